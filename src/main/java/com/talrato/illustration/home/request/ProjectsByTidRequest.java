/*
 * Fetches projects for one tag id from the getProjectsByTid endpoint: execute configures a
 * RequestBuilder from NetworkClient with the URL, the inherited params and three listeners, then
 * builds and runs it. A response string is parsed into a ProjectBean and passed to the callback's
 * onSuccess, while the failure and error listeners both report through the callback's onFailure.
 */
package com.talrato.illustration.home.request;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.home.bean.ProjectBean;

/**
 * 根据标签id获取项目列表
 */
public class ProjectsByTidRequest extends BaseModel<ProjectBean> {

    @Override
    public void execute(final ResultCallback<ProjectBean> callback) {
        RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/project/getProjectsByTid");
        builder.params(params);
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                ProjectBean bean = JsonUtils.fromJson(responseString, ProjectBean.class);
                callback.onSuccess(bean);
            }
        });
        builder.failure(new FailureListener() {
            @Override
            public void onFailure(int statusCode, String failureMessage) {
                callback.onFailure(statusCode, failureMessage);
            }
        });
        // Errors are routed to callback.onFailure with their code and message rather than to
        // onError, so callers receive both kinds of problem through onFailure and never through
        // onError.
        builder.error(new ErrorListener() {
            @Override
            public void onError(int code, String message) {
                callback.onFailure(code, message);
            }
        });
        builder.build().execute();
    }

    @Override
    public void executeWithTag(ResultCallback<ProjectBean> callback, String tag) {

    }
}
