/*
 * Looks up user information by name string at "/api/users/getUserInfoByUserNameStr" with a GET
 * request using the inherited params. The response is parsed into MessageBean and delivered
 * through the caller's ResultCallback, with failures and errors sent to onFailure. executeWithTag
 * is empty.
 */
package com.talrato.illustration.usercenterlib.api;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.MessageBean;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class UserInfoByName extends RequestBuilder<MessageBean> {

    @Override
    public void execute(final ResultCallback<MessageBean> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/users/getUserInfoByUserNameStr");
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The response JSON is parsed into MessageBean before any callback is made.
                MessageBean bean = JsonUtils.fromJson(response, MessageBean.class);
                // When fromJson returns null, no callback method is called at all, so the caller
                // gets neither success nor failure for that response.
                if(bean != null) {
                    callback.onSuccess(bean);
                }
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
                // Errors are reported through onFailure with the listener's int as the code, the
                // same method the failure listener uses.
                callback.onFailure(exception, message);
            }
        });
        builder.build().get();
    }

    @Override
    public void executeWithTag(ResultCallback<MessageBean> callback, String tag) {

    }
}
