package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;

/**
 * Receives the outcome of a phone code request: success, or an error code and message.
 */
public interface SettingsView extends BaseView {
    void showError(int code, String msg);

    void onPhoneCodeSent();
}
