/*
 * Request model that fetches image projects from a fixed endpoint and parses the success body into
 * a ProjectImageBean. It does not fold errors into onFailure the way some sibling request classes
 * do. Failures pass code and message to onFailure, while an error calls the argument-free onError.
 */
package com.talrato.illustration.common.request;

import android.util.Log;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.ProjectImageBean;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class ProjectImageRequest extends BaseModel<ProjectImageBean> {
    @Override
    public void execute(final ResultCallback<ProjectImageBean> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/project/getProjectsByTypeImage");
        builder.setParams(params);
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The raw response is written to the debug log before parsing.
                Log.d("111", "ProjectImageBean:" + response);
                ProjectImageBean model = JsonUtils.fromJson(response, ProjectImageBean.class);
                callback.onSuccess(model);
            }
        });
        builder.failure(new FailureListener() {
            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
        builder.error(new ErrorListener() {
            @Override
            public void onError(int code, String msg) {
                // The error's code and message are dropped; ProjectPresenter.loadProjectImages has
                // an empty onError, so such an error leads to no view call.
                callback.onError();
            }
        });
        builder.build().request();
    }

    @Override
    public void executeWithTag(ResultCallback<ProjectImageBean> callback, String tag) {

    }
}
