/*
 * Requests follower notifications from "/api/notification/followers" with a GET request using the
 * inherited params. execute wires a NetworkClient request's success, failure and error listeners
 * to the caller's ResultCallback, then sends it. executeWithTag is empty.
 */
package com.talrato.illustration.usercenterlib.api;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.usercenterlib.bean.NotFollowBean;

public class NotFollowList extends RequestBuilder<NotFollowBean>{

    @Override
    public void execute(final ResultCallback<NotFollowBean> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/notification/followers");
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The success listener parses the response into NotFollowBean and delivers that
                // typed bean.
                NotFollowBean bean = JsonUtils.fromJson(response, NotFollowBean.class);
                callback.onSuccess(bean);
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
                // An error is reported as onFailure with the listener's int and message. Callers
                // handle it in the same place as failures.
                callback.onFailure(exception, message);
            }
        });
        builder.build().get();
    }

    @Override
    public void executeWithTag(ResultCallback<NotFollowBean> callback, String tag) {

    }
}
