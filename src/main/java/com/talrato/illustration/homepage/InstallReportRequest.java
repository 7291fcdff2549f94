/*
 * POSTs the params map to /api/users/install/app and hands the raw response string to the callback
 * without parsing it. HTTP failures and transport errors both end up in callback.onFailure, each
 * with its own code and message. callback.onError is never called from here.
 */
package com.talrato.illustration.homepage;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.HttpRequestBuilder;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class InstallReportRequest extends RequestBuilder<String> {

    @Override
    public void execute(ResultCallback<String> callback) {

    }

    @Override
    public void executeWithTag(final ResultCallback<String> callback, String url) {
        HttpRequestBuilder requestBuilder = NetworkClient.newRequestBuilder();
        requestBuilder.setUrl("/api/users/install/app");
        // params is the inherited map the caller set before calling executeWithTag;
        // HomePresenter.reportInstall passes an empty one.
        requestBuilder.setParams(params);
        requestBuilder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }
        });
        requestBuilder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int statusCode, String msg) {
                callback.onFailure(statusCode, msg);
            }
        });
        requestBuilder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int errorCode, String msg) {
                // Transport errors keep their code and message by going to onFailure. The splash
                // and ad requests drop both by calling onError instead.
                callback.onFailure(errorCode, msg);
            }
        });
        requestBuilder.build().post();
    }
}
