/*
 * Fetches the user profile from the user-info endpoint for a UserInfoView. loadUserInfo sends the
 * caller's params through a UserActionLoader model with the path as tag. It caches the raw JSON
 * under the user_info preference key, then parses it into a UserInfoBean and passes that to
 * showUserInfo.
 */
package com.talrato.illustration.common.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.callback.UserInfoView;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.utils.PreferenceUtils;

import java.util.WeakHashMap;

public class UserInfoPresenter extends MvpPresenter<UserInfoView> {
    public void loadUserInfo(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        UserInfoView view = getView();
        if (view  == null) {
            return;
        }

        BaseModel requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        requestBuilder.setParams(params);
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // The raw JSON is stored before parsing, under the same key that
                // LoginPresenter.loadUserInfo writes, so either presenter refreshes the one cached
                // profile.
                PreferenceUtils.putString("user_info", json);
                // The bean comes from JsonUtils.fromJson and is passed to showUserInfo without any
                // check of its own.
                UserInfoBean model = JsonUtils.fromJson(json, UserInfoBean.class);
                view.showUserInfo(model);
            }
            @Override
            public void onFailure(int code, String msg) {

            }
            @Override
            public void onError() {

            }
        }, "/api/users/info");
    }
}
