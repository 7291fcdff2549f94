/*
 * Asks the server for a phone verification code at "api/users/requestPhoneCode" with a GET request
 * and the inherited params. execute configures a NetworkClient request whose listeners relay
 * outcomes to the caller's ResultCallback, then sends it. executeWithTag is empty.
 */
package com.talrato.illustration.usercenterlib.api;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class RequestPhoneCode extends RequestBuilder<String> {

    @Override
    public void execute(final ResultCallback<String> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("api/users/requestPhoneCode");
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The unparsed response string is what the caller receives on success.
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
                // On error only the no-argument onError is called. The listener's int and message
                // do not reach the caller, while failures do carry both.
                callback.onError();
            }
        });
        builder.build().get();
    }

    @Override
    public void executeWithTag(ResultCallback<String> callback, String tag) {
    }
}
