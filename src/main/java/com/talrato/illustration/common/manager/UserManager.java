/*
 * Keeps the signed-in user's state in preferences: the access token decides login, and the user
 * profile is stored as JSON under user_info. Logout clears the stored tokens and profile and signs
 * out of chat through ChatHelper.
 */
package com.talrato.illustration.common.manager;

import android.text.TextUtils;

import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.ChatHelper;

public class UserManager {

    private static UserManager instance;

    private UserManager() {

    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;

    }

    private void cacheUserInfo(UserInfoBean userInfoBean) {
        try {
            // If toJson throws, the exception is swallowed before anything is written, so the
            // previously stored profile stays in place.
            PreferenceUtils.put("user_info", JsonUtils.toJson(userInfoBean));
        } catch (Exception e) {

        }
    }

    public static boolean isLoggedIn() {
        // A token made only of spaces counts as logged out, because it is trimmed before the empty
        // check.
        String accessToken = PreferenceUtils.get("access_token", null);
        return (accessToken != null && !TextUtils.isEmpty(accessToken.trim()));
    }

    /**
     * 退出清除信息
     */
    public static void logout() {
        PreferenceUtils.put("access_token", null);
        PreferenceUtils.put("user_info", null);
        PreferenceUtils.put("html_access_token", null);
        ChatHelper.getInstance().logout();
    }

    /**
     * 得到UserInfo信息
     */
    public UserInfoBean getUserInfo() {
        String userBean = PreferenceUtils.get("user_info", null);
        UserInfoBean userInfoBean = null;
        if (!TextUtils.isEmpty(userBean)) {
            userInfoBean = JsonUtils.fromJson(userBean, UserInfoBean.class);
            // The nickname is cut to its first 8 characters, so "abcdefghij" becomes "abcdefgh";
            // only the returned object changes, and the stored JSON keeps the full name.
            String nickname = userInfoBean.getNickname();
            if (!TextUtils.isEmpty(nickname)) {
                nickname = nickname.length() > 8 ? nickname.substring(0, 8)
                        : nickname;
                userInfoBean.setNickname(nickname);
            }
        }
        return userInfoBean;
    }

    public void saveUserInfo(UserInfoBean user) {
        try {
            cacheUserInfo(user);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
