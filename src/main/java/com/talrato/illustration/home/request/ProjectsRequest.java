/*
 * Fetches projects from /api/project/projects with the inherited params and returns them to a
 * ResultCallback as a ProjectBean. Success replies are parsed by JsonUtils without any emptiness
 * check. Failures and errors both end in onFailure with a code and a message, and onError is not
 * used.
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
import com.talrato.illustration.home.bean.ProjectBean;

public class ProjectsRequest extends BaseRequest<ProjectBean> {
    @Override
    public void execute(final ResultCallback<ProjectBean> callback) {

        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/api/project/projects");
        // params comes from BaseRequest and is handed over here, so it must be set before execute
        // runs.
        requestBuilder.setParams(params);

        requestBuilder.addSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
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
        requestBuilder.addErrorListener(new ErrorListener() {
            @Override
            public void onError(int errorCode, String msg) {
                // The error code and message are kept, so the caller sees the same two values it
                // would get from a failure.
                callback.onFailure(errorCode, msg);
            }
        });

        requestBuilder.build().send();
    }

    @Override
    public void executeWithTag(ResultCallback<ProjectBean> callback, String tag) {

    }
}
