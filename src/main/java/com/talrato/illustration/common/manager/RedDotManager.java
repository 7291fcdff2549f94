package com.talrato.illustration.common.manager;

import android.text.TextUtils;

import com.talrato.illustration.common.bean.RedDot;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.event.RedDotHolder;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.ChatHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Fetches red-dot badge info, caches the raw JSON under "RED_DOT_INFO" and posts the list on
 * EventBus.
 */
public class RedDotManager {

    private static final RedDotManager instance = new RedDotManager();

    /**
     * Sums latestCount over all entries, returning 0 for a null redDot or an empty list. For
     * example, counts 2, 0 and 3 give 5.
     */
    public static int getTotalCount(RedDot redDot) {
        if (redDot == null) {
            return 0;
        }
        List<RedDot.RedDotInfo> redDotList = redDot.getList();
        if (redDotList == null || redDotList.size() == 0) {
            return 0;
        }
        int total = 0;
        for (int i = 0, n = redDotList.size(); i < n; i++) {
            total += redDotList.get(i).getLatestCount();
        }
        return total;
    }

    /**
     * @return the entry whose type matches, or null when none does
     */
    public static RedDot.RedDotInfo findRedDotInfo(List<RedDot.RedDotInfo> redDotList,
                                                   String type) {
        // Entries with an empty type are skipped and the first match wins. A null type never
        // matches.
        if (redDotList == null || redDotList.size() == 0) {
            return null;
        }
        for (int i = 0, n = redDotList.size(); i < n; i++) {
            String currType = redDotList.get(i).getType();
            if (TextUtils.isEmpty(currType)) {
                continue;
            }
            if (currType.equals(type)) {
                return redDotList.get(i);
            }
        }
        return null;
    }

    /**
     * Sets the first entry whose type equals type to the sum of all entries plus the current
     * user's chat unread count. The chat count is added only when user info exists. The sum
     * includes that entry's own old count, so entries of 2 and 3 with 4 unread give 9.
     */
    public static void updateRedDotCount(RedDot redDot, String type) {
        int count = getTotalCount(redDot);
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        if (userInfoBean != null) {
            String currHxUnsername = userInfoBean.getHx_username();
            int hxUnreadCount = ChatHelper.getInstance().getUnreadCount(
                    currHxUnsername);
            count += hxUnreadCount;
        }
        if (redDot == null) {
            return;
        }
        List<RedDot.RedDotInfo> list = redDot.getList();
        if (list == null || list.size() == 0) {
            return;
        }
        int n = list.size();
        if (n == 0) {
            return;
        }
        for (int i = 0; i < n; i++) {
            // Every entry checked here needs a non-null type, because getType().equals would throw
            // on null.
            if (list.get(i).getType()
                    .equals(type)) {
                list.get(i).setLatestCount(count);
                return;
            }
        }
    }

    private void postRedDotEvent(List<RedDot.RedDotInfo> redDotInfoList) {
        RedDotHolder event = new RedDotHolder();
        event.setRedDots(redDotInfoList);
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Active only when status is exactly 1; null is inactive.
     */
    public static boolean isActive(RedDot.RedDotInfo redDotInfo) {
        if (redDotInfo == null) {
            return false;
        }
        return redDotInfo.getStatus() == 1;
    }

    /**
     * Order matters. "4-1" is updated first, so the total used for "4" already includes its new
     * count. Both updates happen in place before the post, so subscribers receive the updated
     * list.
     */
    private void handleRedDot(final RedDot redDot) {
        if (redDot == null) {
            return;
        }
        updateRedDotCount(redDot, "4-1");
        updateRedDotCountForChat(redDot, "4");
        postRedDotEvent(redDot.getList());
    }

    /**
     * Same as updateRedDotCount, but adds the total unread count over all chats instead of the
     * user's own. It is still added only when user info exists.
     */
    public static void updateRedDotCountForChat(RedDot redDot, String type) {


        int hxUnreadCount;
        int count = getTotalCount(redDot);
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        if (userInfoBean != null) {
            String currHxUnsername = userInfoBean.getHx_username();
            hxUnreadCount = ChatHelper.getInstance()
                    .getTotalUnreadCount();
            count += hxUnreadCount;
        }
        if (redDot == null) {
            return;
        }
        List<RedDot.RedDotInfo> list = redDot.getList();
        if (list == null || list.size() == 0) {
            return;
        }
        int n = list.size();
        if (n == 0) {
            return;
        }
        for (int i = 0; i < n; i++) {
            if (list.get(i).getType()
                    .equals(type)) {
                list.get(i).setLatestCount(count);
                return;
            }
        }
    }

    public static final RedDotManager getInstance() {
        return instance;
    }


    /**
     * Returns null, not an empty list, when nothing is cached, parsing yields null or the list is
     * empty, so callers must null-check.
     */
    public static List<RedDot.RedDotInfo> loadCachedRedDot() {
        String raw = PreferenceUtils.get("RED_DOT_INFO", null);
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        RedDot redDot = JsonUtils.fromJson(raw, RedDot.class);
        if (redDot == null) {
            return null;
        }
        List<RedDot.RedDotInfo> list = redDot.getList();
        if (list == null || list.size() == 0) {
            return null;
        }
        return list;
    }

    public void fetchRedDots() {
        // When logged out, no request is sent and the cached red dots stay as they are.
        if (!UserManager.isLoggedIn()) {
            return;
        }
        String activityId = PreferenceUtils.get("LAST_READ_ACTIVITY_ID");
        WeakHashMap<String, Object> params = new WeakHashMap<String, Object>();
        params.put("activityId", activityId);
        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/api/reddot/GetRedDotInfoList");
        requestBuilder.setParams(params);
        requestBuilder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                if (TextUtils.isEmpty(responseString)) {
                    return;
                }
                // Cached before parsing, so loadCachedRedDot returns the latest response even if
                // handleRedDot ignores it. Failure and error leave both the cache and the counts
                // unchanged.
                PreferenceUtils.put("RED_DOT_INFO", responseString);
                RedDot redDot = JsonUtils.fromJson(responseString, RedDot.class);
                handleRedDot(redDot);
            }
        });
        requestBuilder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int type, String errorMessage) {

            }
        });
        requestBuilder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int type, String errorMessage) {

            }
        });
        requestBuilder.build().send();
    }

    public void refresh() {
        fetchRedDots();
    }
}
