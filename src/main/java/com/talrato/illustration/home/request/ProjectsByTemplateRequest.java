/*
 * Fetches the Project items tied to an audio template from /api/project/getProjectsByTemplateid
 * and delivers them as MusicTagBean.MusicProjects. The endpoint is fixed, so the template is
 * chosen only through the inherited params. execute sends them, parses a non-null reply with
 * JsonUtils, and routes failures and errors alike to onFailure.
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
 * 获取音频模板对应的作品
 */

public class ProjectsByTemplateRequest extends BaseRequest<MusicTagBean.MusicProjects> {

    @Override
    public void execute(final ResultCallback<MusicTagBean.MusicProjects> callback) {

        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/api/project/getProjectsByTemplateid");
        // The inherited params are handed over here and are the only thing that selects the
        // template, so they must be filled before execute.
        requestBuilder.setParams(params);

        requestBuilder.addSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {

                // Only null is screened out, and then no callback runs at all. An empty string,
                // which the TextUtils.isEmpty checks in the search requests would stop, still goes
                // on to fromJson.
                if (responseString == null) {
                    return;
                }
                MusicTagBean.MusicProjects projects = JsonUtils.fromJson(responseString, MusicTagBean.MusicProjects.class);
                callback.onSuccess(projects);
            }
        });
        requestBuilder.addFailureListener(new FailureListener() {
            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
        // Errors are forwarded to the callback as failures.
        requestBuilder.addErrorListener(new ErrorListener() {
            @Override
            public void onError(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });

        requestBuilder.build().send();
    }

    @Override
    public void executeWithTag(ResultCallback<MusicTagBean.MusicProjects> callback, String tag) {

    }
}
