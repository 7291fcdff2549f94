/*
 * Loads the community list page into the web view when the fragment first becomes visible, and
 * again on VisibilityHolder and Badge events from EventBus. A signed-in user gets a token query
 * parameter. A cached token from preferences is used directly; otherwise one is requested with the
 * user's avatar, nickname and uid, cached on success, and then used to load the page. Guests, and
 * token requests that fail or error, get the page with an empty token.
 */
package com.talrato.illustration.common.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelrotix.kalimdor.kalimdor_lib.KalimdorFragment;
import com.pelrotix.kalimdor.kalimdor_lib.widget.KalidorWebView;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.event.Badge;
import com.talrato.illustration.common.event.VisibilityHolder;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.PreferenceUtils;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityWebFragment extends KalimdorFragment {

    private void loadWeiboList() {
        // A guest skips the token lookup entirely.
        if (UserManager.isLoggedIn()) {
            String access_token = PreferenceUtils.getString("html_access_token", null);
            // A missing or empty cached token triggers a fetch. Once a token is stored, this code
            // only reads it back and never replaces it.
            if (!TextUtils.isEmpty(access_token)) {
                loadUrl("https://community.example/weibo/list?imsi=android&token=" + access_token);
            } else {
                //获取 access_token
                fetchToken();
            }
        } else {
            loadUrl("https://community.example/weibo/list?imsi=android&token=");
        }
    }

    private void fetchToken() {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        // When the user is logged in but no user info is loaded, no page is loaded at all.
        if (userInfoBean == null) {
            return;
        }

        String avatar = userInfoBean.getAvatar_url();
        String nickname = userInfoBean.getNickname();
        String uid = userInfoBean.getUid();

        WeakHashMap<String, Object> jsonParams = new WeakHashMap<>();
        jsonParams.put("avatar", avatar);
        jsonParams.put("name", nickname);
        jsonParams.put("tumengUserId", uid);

        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/tumengCommunity/api/member/getToken");
        requestBuilder.setParams(jsonParams);

        requestBuilder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The raw response string is cached and then appended as the token.
                PreferenceUtils.putString("html_access_token", response);
                loadUrl("https://community.example/weibo/list?imsi=android&token=" + response);
            }
        });
        requestBuilder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int code, String msg) {
                // Failure and error both fall back to the empty-token page, so the list still
                // loads.
                loadUrl("https://community.example/weibo/list?imsi=android&token=");
            }
        });
        requestBuilder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int code, String msg) {
                loadUrl("https://community.example/weibo/list?imsi=android&token=");
            }
        });
        requestBuilder.build().send();
    }


    @Override
    public void onFirstVisible() {
        loadWeiboList();
    }

    @Override
    public KalidorWebView getWebView() {
        return super.getWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is checked here and again in onViewCreated, because onDestroyView
        // unregisters. A fragment whose view is recreated re-registers there, and the isRegistered
        // check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /////////////////////// event bus ////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(VisibilityHolder visibilityHolder) {
        // Both event handlers only reload the list on the main thread, which picks the token or
        // empty-token URL from the login state at that moment.
        loadWeiboList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(Badge badge) {
        // Same reload as for VisibilityHolder.
        loadWeiboList();
    }
}
