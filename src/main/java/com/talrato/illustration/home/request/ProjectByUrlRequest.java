/*
 * Loads a ProjectBean from an address chosen by the caller; the work happens in executeWithTag,
 * which takes the url through its second argument. The reply is parsed with JsonUtils and passed
 * to onSuccess. Failures go to onFailure, and errors are shown as a toast before they also reach
 * onFailure.
 */
package com.talrato.illustration.home.request;

import com.talrato.illustration.common.baseview.BaseRequest;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.home.bean.ProjectBean;

public class ProjectByUrlRequest extends BaseRequest<ProjectBean> {
    @Override
    public void execute(ResultCallback<ProjectBean> callback) {

    }

    @Override
    public void executeWithTag(final ResultCallback<ProjectBean> callback, String apiUrl) {
        RequestBuilder requestBuilder = NetworkClient.newRequest();
        // apiUrl is passed through unchanged, so each call may target a different endpoint while
        // sharing this parsing into ProjectBean.
        requestBuilder.setUrl(apiUrl);
        requestBuilder.setParams(params);

        requestBuilder.addSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                // This path has no empty-response guard, unlike ProjectDetailRequest: the string
                // goes straight to fromJson and its result goes to onSuccess.
                ProjectBean bean = JsonUtils.fromJson(responseString, ProjectBean.class);
                callback.onSuccess(bean);
            }
        });
        requestBuilder.addFailureListener(new FailureListener() {
            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
        // Errors show a toast and are also passed to the callback as a failure.
        requestBuilder.addErrorListener(new ErrorListener() {
            @Override
            public void onError(int errorCode, String msg) {
                // The toast shows the error message exactly as the network layer delivered it, and
                // it appears before the callback runs.
                CommonUtils.showToast(msg, false);
                callback.onFailure(errorCode, msg);
            }
        });

        requestBuilder.build().send();
    }
}
