/*
 * Runs on the UserPresenter handler after a successful chat login and informs the view captured by
 * HxCredentialsCallback.
 */
package com.talrato.illustration.common.presenter;

class SuccessRunnable implements Runnable {
    final HxLoginCallback loginCallback;

    SuccessRunnable(HxLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void run() {
        this.loginCallback.credentialsCallback.view.onHxLoginSucceeded();
    }
}
