/*
 * Loads the signed-in user's info and the app-wide update configuration for a UserInfoView.
 * getUserInfo posts the access token to "/api/users/info" and caches the raw JSON in preferences.
 * It then shortens the nickname and passes the bean to the view. checkUpdate posts an empty
 * parameter set to "/api/config/update" and hands the parsed UpdateAllInfo to the view. Both skip
 * the request when no view is attached and send failures to handleAction.
 */
package com.talrato.illustration.usercenterlib.presenter;

import android.text.TextUtils;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.usercenterlib.api.PostUrlRequest;
import com.talrato.illustration.usercenterlib.bean.UpdateAllInfo;
import com.talrato.illustration.usercenterlib.view.UserInfoView;

import java.util.WeakHashMap;

/**
 * No constructor is declared, so the implicit no-argument one is used.
 */
public class UserCenterPresenter extends MvpPresenter<UserInfoView> {
    /**
     * 获取用户信息
     */
    public void getUserInfo(String accessToken) {
        if (!isViewAttached()) return;
        final UserInfoView view = getView();
        if (null == view) return;

        RequestBuilder requestBuilder = ModelFactory.create(PostUrlRequest.class.getName());
        requestBuilder.addParam("access_token", accessToken);
        requestBuilder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onSuccess(String resultInfo) {
                // The raw string is stored before parsing and trimming, so the cached "user_info"
                // keeps the full nickname.
                PreferenceUtils.putString("user_info", resultInfo);
                UserInfoBean userInfoBean = JsonUtils.fromJson(resultInfo, UserInfoBean.class);
                String nickName = userInfoBean.getNickname();
                if (!TextUtils.isEmpty(nickName)) {
                    // Only nicknames over 8 chars change. A 12-char name keeps its first 8, and
                    // shorter names pass through.
                    nickName = nickName.length() > 8 ? nickName.substring(0, 8) : nickName;
                    userInfoBean.setNickname(nickName);
                }
                view.onUserInfoLoaded(userInfoBean);
            }

            @Override
            public void onError() {}

            @Override
            public void onFailure(int code, String errMsg) {
                view.handleAction(code, errMsg);
            }
        }, "/api/users/info");
    }

    /**
     * 获取全部更新信息
     */
    public void checkUpdate() {
        if (!isViewAttached()) return;
        final UserInfoView view = getView();
        if (null == view) return;
        RequestBuilder requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        // An empty map is set, so the request carries no parameters and the path alone selects the
        // data.
        requestBuilder.setParams(new WeakHashMap<String, Object>());
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String resultInfo) {
                // A null body ends the callback without calling the view.
                if (null == resultInfo) return;
                // The try covers both the parse and the view call. An exception from either is
                // only printed, and the view gets no other notice.
                try {
                    UpdateAllInfo updateAllInfo = JsonUtils.fromJson(resultInfo, UpdateAllInfo.class);
                    view.onAllInfoUpdated(updateAllInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {}

            @Override
            public void onFailure(int code, String errMsg) {
                view.handleAction(code, errMsg);
            }

        }, "/api/config/update");
    }
}
