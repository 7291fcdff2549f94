/*
 * Sends the params set on this request to /api/users/evaluate through sendQuietly instead of send.
 * Only problems come back to the caller: failures and errors both reach callback.onFailure, and a
 * successful reply is not passed to the callback.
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

public class EvaluateRequest extends BaseRequest<ProjectBean> {

    @Override
    public void execute(final ResultCallback<ProjectBean> callback) {

        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/api/users/evaluate");
        // params comes from BaseRequest and is handed over here, so it must be filled before
        // execute.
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
                // Errors take the same onFailure path as failures and carry their code and
                // message, so the caller cannot tell the two apart.
                callback.onFailure(errorCode, msg);
            }
        });

        requestBuilder.build().sendQuietly();
    }

    @Override
    public void executeWithTag(ResultCallback<ProjectBean> callback, String tag) {

    }
}
