package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;

/**
 * Callbacks for account bind and rebind results and loading state.
 */
public interface AccountView extends BaseView {
    void showError(int code, String msg);

    void onBindSuccess();

    void onAuthCodeSent();

    void showBindError(int code, String msg);

    void showRebindError(int code, String msg);

    void onRebindSuccess();
}
