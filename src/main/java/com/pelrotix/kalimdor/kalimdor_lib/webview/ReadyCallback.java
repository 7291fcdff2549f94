package com.pelrotix.kalimdor.kalimdor_lib.webview;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * Receives the injected script's evaluation result, ignores it, and posts a ReadyRunnable to the
 * WebView's message queue to signal readiness.
 */
class ReadyCallback implements ValueCallback<String> {
    final WebView view;

    ReadyCallback(KalimdorWebViewClient kalimdorWebViewClient, WebView webView) {
        this.view = webView;
    }

    @Override
    public void onReceiveValue(String value) {
        this.view.post(new ReadyRunnable(this));
    }
}
