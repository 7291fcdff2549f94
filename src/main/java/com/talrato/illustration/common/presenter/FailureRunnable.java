package com.talrato.illustration.common.presenter;

class FailureRunnable implements Runnable {
    final HxLoginCallback loginCallback;

    FailureRunnable(HxLoginCallback hxlogincallback) {
        this.loginCallback = hxlogincallback;
    }

    @Override
    public void run() {
        this.loginCallback.credentialsCallback.view.onHxLoginFailed();
    }
}
