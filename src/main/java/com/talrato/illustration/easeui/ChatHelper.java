package com.talrato.illustration.easeui;

import android.app.Application;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.talrato.illustration.common.utils.AppConfig;

/**
 * The app's door to the chat client: login, logout and unread counts.
 */
public class ChatHelper {

    private static final ChatHelper instance = new ChatHelper();

    /** The client version tag that requests carry; set at start-up. */
    private static String versionTag = "";

    /**
     * Callers implement one pair: onSuccess/onError or onSuccess2/onError2. Both pairs are told.
     */
    public interface LoginCallback {
        default void onSuccess() {
        }

        default void onError(String error) {
        }

        default void onSuccess2() {
        }

        default void onError2(String error) {
        }
    }

    public static ChatHelper getInstance() {
        return instance;
    }

    public static void setVersionTag(String tag) {
        versionTag = tag;
    }

    public static String getVersionTag() {
        return versionTag;
    }

    public void init(Application application) {
        EMClient.getInstance().init(application, new EMOptions());
    }

    public void login(String name, String password, final LoginCallback callback) {
        EMClient.getInstance().login(name, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onSuccess2();
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(error);
                callback.onError2(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** The API host that requests go to. */
    public String getBaseUrl() {
        return AppConfig.getBaseUrl();
    }

    /*
     * The debug screen's server switches. The chat client here keeps its one server in memory, so
     * they leave it as it is; the API host follows the flags that the debug screen stores.
     */
    public void useHttp() {
    }

    public void useTestServer() {
    }

    public void useOnlineServer() {
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void logout() {
        EMClient.getInstance().logout(true);
    }

    /** The unread count of the chat account user; 0 unless that account is the one logged in. */
    public int getUnreadCount(String user) {
        if (user == null || !user.equals(EMClient.getInstance().getCurrentUser())) {
            return 0;
        }
        return getTotalUnreadCount();
    }

    public int getTotalUnreadCount() {
        if (!isLoggedIn()) {
            return 0;
        }
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }
}
