/*
 * Loads a ProjectDetailBean from a url that the caller passes as the tag argument of
 * executeWithTag. An empty or null reply ends the success path with no callback at all. A
 * non-empty reply is parsed with JsonUtils and passed to onSuccess, and failures and errors both
 * go to onFailure with their code and message.
 */
package com.talrato.illustration.home.request;

import android.text.TextUtils;

import com.talrato.illustration.common.baseview.BaseRequest;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.home.bean.ProjectDetailBean;

public class ProjectDetailRequest extends BaseRequest<ProjectDetailBean> {
    @Override
    public void execute(ResultCallback<ProjectDetailBean> callback) {

    }

    @Override
    public void executeWithTag(final ResultCallback<ProjectDetailBean> callback, String apiUrl) {
        RequestBuilder requestBuilder = NetworkClient.newRequest();
        // The endpoint is whatever the caller passed, used as is.
        requestBuilder.setUrl(apiUrl);
        requestBuilder.setParams(params);

        requestBuilder.addSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                // TextUtils.isEmpty is true for both null and "", so in either case the method
                // returns and the callback gets no call; a caller that waits for some callback
                // before moving on will keep waiting.
                if (TextUtils.isEmpty(responseString)) {
                    return;
                }
                ProjectDetailBean bean = JsonUtils.fromJson(responseString, ProjectDetailBean.class);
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
                callback.onFailure(errorCode, msg);
            }
        });

        requestBuilder.build().send();
    }
}
