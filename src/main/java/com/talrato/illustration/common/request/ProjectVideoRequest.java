/*
 * Request model that fetches video projects from a fixed endpoint and parses the success body into
 * a ProjectVideoBean. execute sets the url and inherited params on a NetworkClient builder,
 * attaches success, failure and error listeners and sends with build().request(). Failures and
 * errors both reach callback.onFailure with their code and message.
 */
package com.talrato.illustration.common.request;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.ProjectVideoBean;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class ProjectVideoRequest extends BaseModel<ProjectVideoBean> {
    @Override
    public void execute(final ResultCallback<ProjectVideoBean> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/project/getProjectsByTypeVideo");
        builder.setParams(params);
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The body goes to JsonUtils.fromJson without an emptiness check, and the parsed
                // bean is passed on unexamined.
                ProjectVideoBean model = JsonUtils.fromJson(response, ProjectVideoBean.class);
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
                callback.onFailure(code, msg);
            }
        });
        builder.build().request();
    }

    @Override
    public void executeWithTag(ResultCallback<ProjectVideoBean> callback, String tag) {

    }
}
