package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;

/**
 * Login callbacks: the phone code was sent or failed, and the login succeeded or failed.
 */
public interface StatusView extends BaseView {
    void onPhoneCodeFailed(int code, String msg);

    void onPhoneCodeSent();

    void onLoginSucceeded();

    void onLoginFailed(int code, String msg);
}
