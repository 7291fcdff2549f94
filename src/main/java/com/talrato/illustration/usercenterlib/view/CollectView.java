package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;

/**
 * Receives notice that the phone code was sent, or an error code and message.
 */
public interface CollectView extends BaseView {
    void showError(int code, String msg);

    void onPhoneCodeSent();
}
