/*
 * Searches users through the searchUser endpoint with the same flow as the tag search: params go
 * to the builder, a null or empty response is dropped, any other is parsed into a SearchUserBean
 * for onSuccess, and the failure and error listeners both report through onFailure.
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
import com.talrato.illustration.home.bean.SearchUserBean;

/**
 * 搜索用户
 */
public class SearchUserRequest2 extends BaseModel<SearchUserBean> {

    @Override
    public void execute(final ResultCallback<SearchUserBean> callback) {
        RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/search/searchUser");
        builder.params(params);
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                // With a null or zero-length body no callback method runs, so a caller waiting on
                // this request receives no signal in that case.
                if (TextUtils.isEmpty(responseString)) {
                    return;
                }
                SearchUserBean bean = JsonUtils.fromJson(responseString, SearchUserBean.class);
                callback.onSuccess(bean);
            }
        });
        builder.failure(new FailureListener() {
            @Override
            public void onFailure(int statusCode, String failureMessage) {
                callback.onFailure(statusCode, failureMessage);
            }
        });
        // Because errors map to onFailure, this request never calls a caller's onError.
        builder.error(new ErrorListener() {
            @Override
            public void onError(int code, String message) {
                callback.onFailure(code, message);
            }
        });
        builder.build().execute();
    }

    @Override
    public void executeWithTag(ResultCallback<SearchUserBean> callback, String tag) {

    }
}
