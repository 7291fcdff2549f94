/*
 * Runs the phone-code sign-in flow for a StatusView and refreshes the cached user profile.
 * requestPhoneCode and login each build a LoginLoader model and send it with executeWithTag,
 * passing the endpoint path as the tag. Their failures and errors both end in one view method
 * each, with errors reported as code -1. loadUserInfo posts the caller's params to the user-info
 * endpoint through UserActionLoader. It stores the returned JSON under the user_info preference
 * key and posts a Badge event instead of calling the view.
 */
package com.talrato.illustration.common.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.callback.StatusView;
import com.talrato.illustration.common.event.Badge;
import com.talrato.illustration.common.request.LoginLoader;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.utils.PreferenceUtils;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends MvpPresenter<StatusView> {
    public void requestPhoneCode(String phone) {
        // Here the view is read before the attach check; if either check fails, the method still
        // returns with no request sent.
        final StatusView view = getView();
        if (!isViewAttached()) return;
        if (view  == null) {
            return;
        }

        BaseModel requestBuilder = ModelFactory.create(LoginLoader.class.getName());
        requestBuilder.addParam("phoneNum", phone);
        // The callback is raw, so onSuccess receives an untyped Object that is ignored; the view
        // learns only that the code was sent.
        requestBuilder.executeWithTag(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onPhoneCodeSent();
            }
            @Override
            public void onFailure(int code, String msg) {
                view.onPhoneCodeFailed(code, msg);
            }
            @Override
            public void onError() {
                // An error with no code is reported as -1 with an empty message, so the view
                // handles both cases through onPhoneCodeFailed.
                view.onPhoneCodeFailed(-1, "");
            }
        }, "api/users/requestPhoneCode");
    }

    public void login(String phone, String code) {
        final StatusView view = getView();
        if (!isViewAttached()) return;
        if (view  == null) {
            return;
        }

        BaseModel requestBuilder = ModelFactory.create(LoginLoader.class.getName());
        requestBuilder.addParam("phoneNum", phone);
        requestBuilder.addParam("code", code);
        // The JSON body passed to onSuccess is not read; only the fact of success reaches
        // onLoginSucceeded.
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                view.onLoginSucceeded();
            }
            @Override
            public void onFailure(int code, String msg) {
                view.onLoginFailed(code, msg);
            }

            @Override
            public void onError() {
                view.onLoginFailed(-1, "");
            }
        },  "/api/users/login");
    }
    public void loadUserInfo(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        // The view is checked but never called: results go to preferences and EventBus rather than
        // to the StatusView.
        StatusView view = getView();
        if (view  == null) {
            return;
        }

        BaseModel requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        requestBuilder.setParams(params);
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // The JSON is stored before the Badge event is posted, so any subscriber that
                // reads user_info in response finds the new value.
                PreferenceUtils.putString("user_info", json);
                EventBus.getDefault().post(new Badge());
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
