/*
 * Fetches projects matching several tag ids from the getProjectsByTids endpoint. execute sets the
 * URL, passes the params field as given, and wires a success listener that parses the response
 * string into a ProjectBean for callback.onSuccess; only after all listeners are set does it build
 * and execute the request.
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
 * 根据多个标签id获取项目列表
 */
public class ProjectsByTidsRequest extends BaseModel<ProjectBean> {

    @Override
    public void execute(final ResultCallback<ProjectBean> callback) {
        RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/project/getProjectsByTids");
        // The params field is handed to the builder unchanged, so how several ids are encoded in
        // it is up to whoever filled the map.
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
        // ErrorListener results also go to onFailure, so this request never invokes
        // callback.onError.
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
