/*
 * Model that requests /api/project/video with the parameters held by BaseModel and delivers the
 * result as a ProjectVideoBean. It builds a request through NetworkClient, maps success JSON to
 * the bean with JsonUtils, forwards failures unchanged and ignores errors.
 */
package com.talrato.illustration.photovideolib.mvp.model;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.bean.ProjectVideoBean;

public class VideoListModel extends BaseModel<ProjectVideoBean> {
    
    @Override
    public void execute(final ResultCallback<ProjectVideoBean> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/project/video");
        // params is the field inherited from BaseModel, filled by setParams or addParam before
        // execute.
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String json) {
                // A null payload is dropped, so the caller receives neither onSuccess nor
                // onFailure for that request.
                if (json == null) {
                    return;
                }
                ProjectVideoBean data = JsonUtils.fromJson(json, ProjectVideoBean.class);
                callback.onSuccess(data);
            }
        });
        builder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
        // The error callback is empty, so ResultCallback.onError is never reached from this model.
        builder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int code, String message) {
            }
        });
        // Sent only after all three listeners are set, so every outcome has a handler in place.
        builder.build().send();//发送请求
    }
    @Override
    public void executeWithTag(final ResultCallback<ProjectVideoBean> callback, String tag) {

    }
}
