package com.talrato.illustration.common.presenter;

class SuccessRunnable implements Runnable {
    final HxLoginCallback loginCallback;

    SuccessRunnable(HxLoginCallback hxlogincallback) {
        this.loginCallback = hxlogincallback;
    }

    @Override
    public void run() {
        this.loginCallback.credentialsCallback.view.onHxLoginSucceeded();
    }
}
