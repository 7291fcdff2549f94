/*
 * Loads the following list from "/api/follow/following" with a GET request and the inherited
 * params. execute configures a NetworkClient request whose success, failure and error listeners
 * each call into the caller's ResultCallback, then sends it. executeWithTag is empty.
 */
package com.talrato.illustration.usercenterlib.api;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.usercenterlib.bean.FollowBean;

public class FollowingList extends RequestBuilder<FollowBean>{

    @Override
    public void execute(final ResultCallback<FollowBean> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/follow/following");
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The success response is parsed into FollowBean, and that bean is handed to the
                // caller.
                FollowBean bean = JsonUtils.fromJson(response, FollowBean.class);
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
                // This error path reuses onFailure, passing the int and message through. The
                // caller cannot tell an error from a failure by the method called.
                callback.onFailure(exception, message);
            }
        });
        builder.build().get();
    }

    @Override
    public void executeWithTag(ResultCallback<FollowBean> callback, String tag) {

    }
}
