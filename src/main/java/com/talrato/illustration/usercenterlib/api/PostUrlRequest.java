/*
 * Sends a request to a caller-chosen path and returns the raw response string. Only executeWithTag
 * does any work; execute has an empty body, so callers must use executeWithTag. The inherited
 * params are attached, each listener is wired to the callback, and the request is sent with get(),
 * not post().
 */
package com.talrato.illustration.usercenterlib.api;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class PostUrlRequest extends RequestBuilder<String> {

    @Override
    public void execute(final ResultCallback<String> callback) {
    }

    /**
     * Sends a request to the url given as tag.
     */
    @Override
    public void executeWithTag(final ResultCallback<String> callback, String tag) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        // The tag is used directly as the request URL, with no prefix added or check made here.
        builder.setUrl(tag);
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The response goes back unparsed as a String, so this class works for any
                // endpoint regardless of response shape.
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
                // Errors reach the caller through onFailure, with the listener's int used as the
                // code.
                callback.onFailure(exception, message);
            }
        });
        builder.build().get();
    }
}
