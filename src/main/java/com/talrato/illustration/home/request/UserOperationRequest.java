/*
 * Sends the inherited params to /api/users/recordUserOperation through sendQuietly instead of
 * send. Nothing from a successful reply reaches the callback. Failures and errors both arrive at
 * onFailure with their code and message.
 */
package com.talrato.illustration.home.request;

import com.talrato.illustration.common.baseview.BaseRequest;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.home.bean.ProjectBean;

public class UserOperationRequest extends BaseRequest<ProjectBean> {

    @Override
    public void execute(final ResultCallback<ProjectBean> callback) {

        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/api/users/recordUserOperation");
        // params comes from BaseRequest and is handed to the builder here, so it must be filled
        // before execute.
        requestBuilder.setParams(params);

        requestBuilder.addSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {

            }
        });
        requestBuilder.addFailureListener(new FailureListener() {
            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
        requestBuilder.addErrorListener(new ErrorListener() {
            @Override
            public void onError(int errorCode, String msg) {
                // Errors are folded into onFailure, as in EvaluateRequest, so a caller sees only
                // one kind of problem.
                callback.onFailure(errorCode, msg);
            }
        });

        requestBuilder.build().sendQuietly();
    }

    @Override
    public void executeWithTag(ResultCallback<ProjectBean> callback, String tag) {

    }
}
