/*
 * Requests a phone verification code for a SettingsView. It sends the caller's params through
 * LoginLoader to a fixed path with executeWithTag, then calls onPhoneCodeSent on success and
 * showError otherwise.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.request.LoginLoader;
import com.talrato.illustration.usercenterlib.view.SettingsView;

import java.util.WeakHashMap;

public class PhoneCodePresenter extends MvpPresenter<SettingsView> {
    public void requestPhoneCode(WeakHashMap<String, Object> params) {
        // The view is read before the attachment check. Both checks pass before the request is
        // built, and the callback uses this captured reference.
        final SettingsView settingsView = getView();
        if (!isViewAttached()) {
            return;
        }

        if (settingsView == null) {
            return;
        }

        RequestBuilder builder = ModelFactory.create(LoginLoader.class.getName());
        builder.setParams(params);
        builder.executeWithTag(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                settingsView.onPhoneCodeSent();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                settingsView.showError(errCode, msg);
            }

            @Override
            public void onError() {
                // onError has no code or message, so fixed values reach showError.
                settingsView.showError(-1, "");
            }
        }, "api/users/requestPhoneCode");
    }
}
