package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;

/**
 * Status callbacks: an error or warning with a type and message, plus cancel and retry.
 */
public interface StatusView extends BaseView {
    void showError(int type, String msg);

    void onCancel();

    void onRetry();

    void showWarning(int type, String msg);
}
