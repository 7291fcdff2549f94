/*
 * Queries the push switch state from "/api/push/checkSwitchState" with a GET request using the
 * inherited params. execute wires a NetworkClient request's listeners to the caller's
 * ResultCallback and sends it, delivering the response unparsed. executeWithTag is empty.
 */
package com.talrato.illustration.usercenterlib.api;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class PushSwitchCheck extends RequestBuilder<String> {

    @Override
    public void execute(final ResultCallback<String> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/push/checkSwitchState");
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The caller receives the raw response string and must parse the switch state
                // itself.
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
                // Errors call the no-argument onError, so the listener's int and message are
                // dropped, unlike the failure path.
                callback.onError();
            }
        });
        builder.build().get();
    }

    @Override
    public void executeWithTag(ResultCallback<String> callback, String tag) {
    }
}
