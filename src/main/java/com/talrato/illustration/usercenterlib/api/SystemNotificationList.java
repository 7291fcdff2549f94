/*
 * Loads the account's system notifications from
 * "/api/notification/operationActivityListByAccountId" with a GET request and the inherited
 * params, parsing them into SystemBean. Unlike the sibling list requests, parsing and delivery run
 * inside a try, so thrown exceptions become failures. Server failures and errors also go to
 * onFailure. executeWithTag is empty.
 */
package com.talrato.illustration.usercenterlib.api;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.SystemBean;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class SystemNotificationList  extends RequestBuilder<SystemBean>{

    @Override
    public void execute(final ResultCallback<SystemBean> callback) {
        // The network RequestBuilder is fully qualified because its simple name clashes with the
        // imported base class.
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/notification/operationActivityListByAccountId");
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The try covers both parsing and the caller's onSuccess; any exception from
                // either is printed and reported through onFailure.
                try {
                    SystemBean bean = JsonUtils.fromJson(response, SystemBean.class);
                    callback.onSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The code -1 marks an exception caught here rather than a server code.
                    // Because e.getMessage() may be null, the message can be null. If the caller's
                    // own onSuccess throws, that caller sees onSuccess and then onFailure for one
                    // response.
                    callback.onFailure(-1, e.getMessage());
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
                // The error listener's int and message are forwarded to onFailure, so errors share
                // that method with failures.
                callback.onFailure(exception, message);
            }
        });
        builder.build().get();
    }

    @Override
    public void executeWithTag(ResultCallback<SystemBean> callback, String tag) {

    }
}
