/*
 * Searches hot tags through the searchHotTag endpoint: execute builds a NetworkClient request with
 * the params field, parses a non-empty response into a SearchTagBean for onSuccess, and forwards
 * both failure and error listener results to onFailure.
 */
package com.talrato.illustration.home.request;

import android.text.TextUtils;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.home.bean.SearchTagBean;

/**
 * 搜索标签
 */
public class SearchTagRequest extends BaseModel<SearchTagBean> {

    @Override
    public void execute(final ResultCallback<SearchTagBean> callback) {
        RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/search/searchHotTag");
        builder.params(params);
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                // TextUtils.isEmpty is true for null or zero length; the listener then returns
                // without calling the callback at all, so the caller gets neither success nor
                // failure for that response.
                if (TextUtils.isEmpty(responseString)) {
                    return;
                }
                SearchTagBean bean = JsonUtils.fromJson(responseString, SearchTagBean.class);
                callback.onSuccess(bean);
            }
        });
        builder.failure(new FailureListener() {
            @Override
            public void onFailure(int statusCode, String failureMessage) {
                callback.onFailure(statusCode, failureMessage);
            }
        });
        // The error code and message are kept by passing them on to onFailure.
        builder.error(new ErrorListener() {
            @Override
            public void onError(int code, String message) {
                callback.onFailure(code, message);
            }
        });
        // build() is called only after all three listeners are set, so they are attached before
        // execute runs.
        builder.build().execute();
    }

    @Override
    public void executeWithTag(ResultCallback<SearchTagBean> callback, String tag) {

    }
}
