package com.pelrotix.kalimdor.kalimdor_lib.webview;

/**
 * Runs from the WebView's queue and calls window.KalimdorContainerOnReady in the page, passing no
 * result callback.
 */
class ReadyRunnable implements Runnable {
    final ReadyCallback callback;

    ReadyRunnable(ReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.view.evaluateJavascript("window.KalimdorContainerOnReady()", null);
    }
}
