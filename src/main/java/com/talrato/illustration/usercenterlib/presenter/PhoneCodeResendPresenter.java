/*
 * Sends a phone verification code request for a CollectView, using LoginLoader with the caller's
 * params and a fixed path through executeWithTag. Success calls onPhoneCodeSent. Server failures
 * pass their code and message to showError, and a callback error passes fixed values to the same
 * method.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.request.LoginLoader;
import com.talrato.illustration.usercenterlib.view.CollectView;

import java.util.WeakHashMap;

/**
 * Requests a phone code for a CollectView screen.
 */
public class PhoneCodeResendPresenter extends MvpPresenter<CollectView> {

    public PhoneCodeResendPresenter() {

    }

    public void requestPhoneCode(WeakHashMap<String, Object> params) {
        // Fetched before isViewAttached(); the request is built only once both checks pass, and
        // the callbacks keep this reference.
        final CollectView view = getView();
        if (!isViewAttached()) {
            return;
        }

        if (view == null) {
            return;
        }

        RequestBuilder builder = ModelFactory.create(LoginLoader.class.getName());
        builder.setParams(params);
        // The raw ResultCallback gives an Object result, which is ignored.
        builder.executeWithTag(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                view.onPhoneCodeSent();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                view.showError(errCode, msg);
            }

            @Override
            public void onError() {
                view.showError(-1, "");
            }
        }, "api/users/requestPhoneCode");
    }
}
