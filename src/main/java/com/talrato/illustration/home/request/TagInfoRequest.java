/*
 * Fetches information on one tag from getTagInfo: execute configures the builder with URL, params
 * and listeners, parses the response into a TagInfo for onSuccess, and runs the request.
 */
package com.talrato.illustration.home.request;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.TagInfo;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

/**
 * 获取标签信息
 */
public class TagInfoRequest extends BaseModel<TagInfo> {

    @Override
    public void execute(final ResultCallback<TagInfo> callback) {
        RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/project/getTagInfo");
        builder.params(params);
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                // Unlike the search requests, no empty check comes before parsing, so every
                // response string goes straight to JsonUtils.fromJson.
                TagInfo bean = JsonUtils.fromJson(responseString, TagInfo.class);
                callback.onSuccess(bean);
            }
        });
        builder.failure(new FailureListener() {
            @Override
            public void onFailure(int statusCode, String failureMessage) {
                callback.onFailure(statusCode, failureMessage);
            }
        });
        builder.error(new ErrorListener() {
            @Override
            public void onError(int code, String message) {
                // Here errors call callback.onError with no arguments, so the code and message are
                // dropped, unlike failures, which keep both through onFailure.
                callback.onError();
            }
        });
        builder.build().execute();
    }

    @Override
    public void executeWithTag(ResultCallback<TagInfo> callback, String tag) {

    }
}
