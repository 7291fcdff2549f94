package com.pelrotix.kalimdor.kalimdor_lib.webview;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * Works like ReadyCallback but posts a TimeoutReadyRunnable; it follows the injection in
 * onPageStarted, and the evaluation result is ignored.
 */
class TimeoutReadyCallback implements ValueCallback<String> {
    final WebView view;

    TimeoutReadyCallback(KalimdorWebViewClient kalimdorWebViewClient, WebView webView) {
        this.view = webView;
    }

    @Override
    public void onReceiveValue(String value) {
        this.view.post(new TimeoutReadyRunnable(this));
    }
}
