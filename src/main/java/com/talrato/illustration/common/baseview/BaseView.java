package com.talrato.illustration.common.baseview;

/**
 * Implemented by the base activity and fragments in this package, whose versions are empty or only
 * check attachment.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void handleAction(int actionId, String msg);
}
