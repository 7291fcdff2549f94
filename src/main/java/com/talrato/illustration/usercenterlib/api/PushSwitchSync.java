/*
 * Sends push switch settings to "/api/push/syncSwitchState" as a POST carrying the inherited
 * params. execute sets up a NetworkClient request whose three listeners report to the caller's
 * ResultCallback, then posts it. executeWithTag is empty.
 */
package com.talrato.illustration.usercenterlib.api;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class PushSwitchSync extends RequestBuilder<String> {

    @Override
    public void execute(final ResultCallback<String> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setParams(params);
        builder.setUrl("/api/push/syncSwitchState");
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The response string is passed through as received, with no parsing.
                callback.onSuccess(response);
            }
        });
        builder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int errorCode, String message) {
                callback.onFailure(errorCode, message);
            }
        });
        builder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int exception, String message) {
                // Here errors use onFailure with the listener's int and message, in contrast to
                // PushSwitchCheck, which calls onError.
                callback.onFailure(exception, message);
            }
        });
        builder.build().post();
    }

    @Override
    public void executeWithTag(ResultCallback<String> callback, String tag) {

    }
}
