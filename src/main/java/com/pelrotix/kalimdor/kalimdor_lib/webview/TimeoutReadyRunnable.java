package com.pelrotix.kalimdor.kalimdor_lib.webview;

/**
 * Calls window.KalimdorContainerOnReady inside setTimeout with a zero delay, so the page runs it
 * only after its current script task finishes.
 */
class TimeoutReadyRunnable implements Runnable {
    final TimeoutReadyCallback callback;

    TimeoutReadyRunnable(TimeoutReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.view.evaluateJavascript(" setTimeout(() => {\n" +
                "      window.KalimdorContainerOnReady()\n" +
                "    }, 0);", null);
    }
}
