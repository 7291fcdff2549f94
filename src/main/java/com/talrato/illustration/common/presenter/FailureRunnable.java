/*
 * Runs on the UserPresenter handler after a failed chat login and tells the view that was captured
 * at request time.
 */
package com.talrato.illustration.common.presenter;

class FailureRunnable implements Runnable {
    final HxLoginCallback loginCallback;

    FailureRunnable(HxLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void run() {
        this.loginCallback.credentialsCallback.view.onHxLoginFailed();
    }
}
