/*
 * Fetches an avatar upload token from "/api/oss/getResourceUploadToken" with a GET request.
 * execute builds a request from NetworkClient, sends the params inherited from the base
 * RequestBuilder, and attaches three listeners that relay each outcome to the caller's
 * ResultCallback before sending. executeWithTag does nothing in this class.
 */
package com.talrato.illustration.usercenterlib.api;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;

public class AvatarOssToken extends RequestBuilder<AvatarOssTokenBean> {

    @Override
    public void execute(final ResultCallback<AvatarOssTokenBean> callback) {
        // This type is fully qualified because the simple name RequestBuilder already refers to
        // the imported base class that this class extends.
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/oss/getResourceUploadToken");
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The raw JSON is parsed into AvatarOssTokenBean here, so the callback gets the
                // typed bean and never the response text.
                AvatarOssTokenBean ossTokenBean = JsonUtils.fromJson(response, AvatarOssTokenBean.class);
                callback.onSuccess(ossTokenBean);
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
                // The error path calls the no-argument onError, so the int and message given to
                // this listener are not passed on, unlike the failure path.
                callback.onError();
            }
        });
        builder.build().get();
    }

    @Override
    public void executeWithTag(ResultCallback<AvatarOssTokenBean> callback, String tag) {
    }
}
