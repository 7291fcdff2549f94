package com.pelrotix.kalimdor.kalimdor_lib.webview;

import com.tencent.smtt.sdk.ValueCallback;

class TimeoutReadyRunnable implements Runnable {
    final TimeoutReadyCallback callback;

    TimeoutReadyRunnable(TimeoutReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.view.evaluateJavascript(" setTimeout(() => {\n" +
                "      window.KalimdorContainerOnReady()\n" +
                "    }, 0);", (ValueCallback<String>) null);
    }
}
