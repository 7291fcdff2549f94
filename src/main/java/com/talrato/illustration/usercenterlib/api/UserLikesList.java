/*
 * Fetches the list of works a user liked from "/api/users/likes" with a GET request using the
 * inherited params. The result is parsed into UserProjectBean, the same type FavoriteList returns,
 * so one handler can consume both. execute wires three listeners to a NetworkClient request and
 * sends it. executeWithTag is empty.
 */
package com.talrato.illustration.usercenterlib.api;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.UserProjectBean;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class UserLikesList  extends RequestBuilder<UserProjectBean>{

    @Override
    public void execute(final ResultCallback<UserProjectBean> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/users/likes");
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                UserProjectBean bean = JsonUtils.fromJson(response, UserProjectBean.class);
                // The caller receives the parsed UserProjectBean, not the response text.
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
                // Errors are turned into onFailure calls carrying the listener's int and message,
                // the same method failures use.
                callback.onFailure(exception, message);
            }
        });
        builder.build().get();
    }

    @Override
    public void executeWithTag(ResultCallback<UserProjectBean> callback, String tag) {

    }
}
