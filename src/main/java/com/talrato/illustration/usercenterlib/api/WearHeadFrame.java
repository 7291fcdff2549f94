/*
 * Sets the user's head picture frame by sending a POST to "/api/users/wearHeadPictureFrame" with
 * the inherited params. execute wires a NetworkClient request's listeners to the caller's
 * ResultCallback, then posts it. CancelWearFrame is its counterpart, built the same way.
 * executeWithTag is empty.
 */
package com.talrato.illustration.usercenterlib.api;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class WearHeadFrame extends RequestBuilder<String> {

    @Override
    public void execute(final ResultCallback<String> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/users/wearHeadPictureFrame");
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // No parsing happens here; the raw response string is what the caller receives.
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
                // Errors go through onFailure with the listener's int as the code, so callers
                // handle both outcomes in one method.
                callback.onFailure(exception, message);
            }
        });
        builder.build().post();
    }

    @Override
    public void executeWithTag(ResultCallback<String> callback, String tag) {
    }
}
