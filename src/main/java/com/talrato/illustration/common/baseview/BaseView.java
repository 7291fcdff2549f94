package com.talrato.illustration.common.baseview;

/**
 * View contract whose loading and action callbacks all default to doing nothing.
 */
public interface BaseView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void handleAction(int actionId, String msg) {
    }
}
