/*
 * Sends one request for music templates. Its success, failure and error outcomes are passed on to
 * the ResultCallback as a parsed bean, a code with a message, and a bare onError.
 */
package com.talrato.illustration.publishlib.mvp.model;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.publishlib.bean.MusicTemplateBean;

/**
 * Loads a page of music templates (page, size) from /api/project/getTemplateList.
 */
public class MusicTemplateModel extends BaseModel<MusicTemplateBean> {

    @Override
    public void execute(final ResultCallback<MusicTemplateBean> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/project/getTemplateList");
        // Page and size travel in params, inherited from BaseModel, as they stand when execute is
        // called.
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String json) {
                // The JSON body is turned into MusicTemplateBean before it reaches the callback.
                callback.onSuccess(JsonUtils.fromJson(json, MusicTemplateBean.class));
            }
        });
        builder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int code, String message) {
                // A failure keeps the code and message, so the caller can tell one failure from
                // another.
                callback.onFailure(code, message);
            }
        });
        builder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int code, String message) {
                // Unlike a failure, an error reaches the callback without its code or message.
                callback.onError();
            }
        });
        // The request is built and sent only after all three handlers are in place.
        builder.build().send();
    }

    @Override
    public void executeWithTag(final ResultCallback<MusicTemplateBean> callback, String tag) {

    }
}
