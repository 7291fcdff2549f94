/*
 * Fetches one audio template's details and delivers them as MusicTagBean.TemplateInfo. This is the
 * nested class beside MusicProjects, which ProjectsByTemplateRequest fills. Because the endpoint
 * is fixed, which template is fetched depends only on the inherited params.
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
import com.talrato.illustration.home.bean.MusicTagBean;

/**
 * 获取音频模板信息
 */

public class TemplateInfoRequest extends BaseRequest<MusicTagBean.TemplateInfo> {

    /**
     * Sends params to /api/project/getTemplateInfo. A success, a failure and an error each reach
     * the callback.
     */
    @Override
    public void execute(final ResultCallback<MusicTagBean.TemplateInfo> callback) {

        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/api/project/getTemplateInfo");
        // params must be filled before execute, since this is where they are handed to the
        // builder.
        requestBuilder.setParams(params);

        requestBuilder.addSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {

                // Every success reply, null or empty included, goes to fromJson without a check,
                // and whatever fromJson returns is handed to onSuccess.
                MusicTagBean.TemplateInfo templateInfo = JsonUtils.fromJson(responseString, MusicTagBean.TemplateInfo.class);
                callback.onSuccess(templateInfo);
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
                // The error's code and message are dropped, so the callback gets only the
                // argument-less onError; failures keep their code and message through onFailure.
                callback.onError();
            }
        });

        requestBuilder.build().send();
    }

    @Override
    public void executeWithTag(ResultCallback<MusicTagBean.TemplateInfo> callback, String tag) {

    }
}
