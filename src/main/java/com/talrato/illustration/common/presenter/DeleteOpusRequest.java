/*
 * Request model that posts its params to the fixed owner delete-opus endpoint and relays the raw
 * response string to the ResultCallback. execute builds a NetworkClient request, wires success,
 * failure and error listeners to the callback, then sends it with build().request().
 */
package com.talrato.illustration.common.presenter;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class DeleteOpusRequest extends BaseModel<String> {
    @Override
    public void execute(final ResultCallback<String> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/users/deleteOpusByOwner");
        // params is the inherited field; ProjectPresenter.deleteOpus calls setParams on this model
        // before calling execute.
        builder.setParams(params);
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }
        });
        builder.failure(new FailureListener() {
            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
        builder.error(new ErrorListener() {
            @Override
            public void onError(int code, String msg) {
                // Some sibling request classes fold errors into onFailure; here the error's code
                // and message are dropped and only onError is called.
                callback.onError();
            }
        });
        builder.build().request();
    }

    @Override
    public void executeWithTag(ResultCallback<String> callback, String tag) {

    }
}
