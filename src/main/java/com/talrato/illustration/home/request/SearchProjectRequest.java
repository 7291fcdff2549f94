/*
 * Runs a project search against /api/search/searchProject with the inherited params and returns a
 * SearchCommonBean. A non-empty reply is parsed and passed to onSuccess, and an empty or null one
 * produces no callback. A failure reaches onFailure with its code and message, and an error
 * reaches onError with neither.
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
import com.talrato.illustration.home.bean.SearchCommonBean;

public class SearchProjectRequest extends BaseRequest<SearchCommonBean> {
    @Override
    public void execute(final ResultCallback<SearchCommonBean> callback) {

        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/api/search/searchProject");
        requestBuilder.setParams(params);

        requestBuilder.addSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                // TextUtils.isEmpty covers both null and "". In those cases the method returns
                // early and none of the callback's methods runs.
                if (TextUtils.isEmpty(responseString)) {
                    return;
                }
                SearchCommonBean bean = JsonUtils.fromJson(responseString, SearchCommonBean.class);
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
                // SearchUserRequest reports errors through onFailure, but this search signals them
                // with the argument-less onError, so code that handles both searches must cover
                // both methods.
                callback.onError();
            }
        });

        requestBuilder.build().send();
    }

    @Override
    public void executeWithTag(ResultCallback<SearchCommonBean> callback, String tag) {

    }
}
