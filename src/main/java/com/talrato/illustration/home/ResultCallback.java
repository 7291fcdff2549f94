package com.talrato.illustration.home;

import android.view.View;

/**
 * General callback for results, errors, messages, text changes, clicks and refresh requests.
 */
public interface ResultCallback {
    void onResultReady(String key, String value);
    void onError(String errorMsg);
    void onMessage(String message);
    void onTextChanged(String text);
    void onViewClicked(View view);
    void onRefresh();
}
