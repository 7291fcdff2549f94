/*
 * Handles account requests for an AccountView: sending a verification code to a phone number,
 * logging in with caller-built params and changing the bound phone number. Each method requires an
 * attached, non-null view, builds a RequestBuilder from a model class and maps the callback
 * outcomes onto the view's success and error methods. login goes through LoginLoader with an
 * explicit path via executeWithTag, while the other two use execute with their own model classes.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.request.LoginLoader;
import com.talrato.illustration.usercenterlib.api.ChangePhoneNumber;
import com.talrato.illustration.usercenterlib.api.RequestPhoneCode;
import com.talrato.illustration.usercenterlib.view.AccountView;

import java.util.WeakHashMap;

public class LoginPresenter extends MvpPresenter<AccountView> {
    public LoginPresenter() {
    }

    /**
     * 获取验证码
     */
    public void requestAuthCode(final String phoneNum) {
        if (!isViewAttached()) {
            return;
        }

        final AccountView aView = getView();
        if (aView == null) {
            return;
        }
        // Only the phone number is sent. The raw ResultCallback makes the result a plain Object
        // that is ignored, so any success simply triggers onAuthCodeSent.
        RequestBuilder builder = ModelFactory.create(RequestPhoneCode.class.getName());
        builder.addParam("phoneNum", phoneNum);
        builder.execute(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                aView.onAuthCodeSent();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                aView.showError(errCode, msg);
            }

            @Override
            public void onError() {
                // onError carries no code or message, so fixed values are passed to the same
                // showError used for server failures.
                aView.showError(-1, "");
            }
        });
    }

    public void login(WeakHashMap<String, Object> params) {
        // Here the view is fetched before the attachment check, but both checks still run before
        // any request is built.
        final AccountView aView = getView();
        if (!isViewAttached()) {
            return;
        }

        if (aView == null) {
            return;
        }

        RequestBuilder builder = ModelFactory.create(LoginLoader.class.getName());
        builder.setParams(params);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                aView.onBindSuccess();

            }

            @Override
            public void onFailure(int errCode, String msg) {
                aView.showBindError(errCode, msg);
            }

            @Override
            public void onError() {
                // As in requestAuthCode, a callback error is reported through the bind-error
                // method with fixed values instead of a server code.
                aView.showBindError(-1, "");
            }
        }, "/api/users/login");
    }

    public void changePhoneNumber(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }

        final AccountView aView = getView();
        if (aView == null) {
            return;
        }

        RequestBuilder builder = ModelFactory.create(ChangePhoneNumber.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                aView.onRebindSuccess();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                aView.showRebindError(errCode, msg);
            }

            @Override
            public void onError() {

            }
        });
    }
}
