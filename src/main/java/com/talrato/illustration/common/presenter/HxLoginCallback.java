/*
 * Bridges the chat login result back to the app by posting each outcome as a runnable onto
 * UserPresenter's shared handler, so the view is called on that handler's thread.
 */
package com.talrato.illustration.common.presenter;

import com.talrato.illustration.easeui.ChatHelper;

class HxLoginCallback implements ChatHelper.LoginCallback {
    final HxCredentialsCallback credentialsCallback;

    HxLoginCallback(HxCredentialsCallback credentialsCallback) {
        this.credentialsCallback = credentialsCallback;
    }

    @Override
    public void onError2(String s) {
        UserPresenter.handler.post(new FailureRunnable(this));
    }

    @Override
    public void onSuccess2() {
        UserPresenter.handler.post(new SuccessRunnable(this));
    }
}
