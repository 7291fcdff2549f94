/*
 * Request model that posts its params to the video resource list endpoint and parses the success
 * body into a PicSourceBean for the callback. Failures and errors both reach callback.onFailure
 * with their code and message, so callers handle a single failure path.
 */
package com.talrato.illustration.common.request;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.PicSourceBean;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class PicSourceRequest extends BaseModel<PicSourceBean> {
    @Override
    public void execute(final ResultCallback<PicSourceBean> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/project/videoResourceList");
        builder.setParams(params);
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Unlike CommentListRequest, the body is not checked for emptiness before parsing,
                // so what the callback gets for an empty body depends on JsonUtils.fromJson.
                PicSourceBean model = JsonUtils.fromJson(response, PicSourceBean.class);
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
                // The error's code and message are forwarded as a failure, so onError is never
                // called by this request.
                callback.onFailure(code, msg);
            }
        });
        builder.build().request();
    }

    @Override
    public void executeWithTag(ResultCallback<PicSourceBean> callback, String tag) {

    }
}
