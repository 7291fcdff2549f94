/*
 * Generic request model whose endpoint comes from the caller: executeWithTag treats its tag
 * argument as the url, posts the inherited params there and returns the raw response string.
 * Failures and errors are both reported through callback.onFailure with their code and message.
 */
package com.talrato.illustration.common.request;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class UrlRequest extends BaseModel<String> {
    @Override
    public void execute(ResultCallback<String> callback) {

    }

    @Override
    public void executeWithTag(final ResultCallback<String> callback, String url) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.builder();
        // The tag string is used as the url without change, so callers must pass the full endpoint
        // path.
        builder.url(url);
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
                callback.onFailure(code, msg);
            }
        });
        builder.build().request();
    }
}
