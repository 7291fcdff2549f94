/*
 * Sends the inherited params to /api/search/searchUserInfoByKeyWords and delivers a
 * SearchNewUserBean, whose list is read with getCartoonAuthorVO. Non-empty replies are parsed and
 * passed on, while empty or null replies stop without a callback. Failures and errors both reach
 * onFailure.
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
import com.talrato.illustration.home.bean.SearchNewUserBean;

public class SearchUserRequest extends BaseRequest<SearchNewUserBean> {
    @Override
    public void execute(final ResultCallback<SearchNewUserBean> callback) {

        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/api/search/searchUserInfoByKeyWords");
        // The search input comes only from the inherited params, handed over here, so they must be
        // filled before execute.
        requestBuilder.setParams(params);

        requestBuilder.addSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                // A null or "" reply returns early, so the callback gets no call for an empty
                // reply.
                if (TextUtils.isEmpty(responseString)) {
                    return;
                }
                SearchNewUserBean bean = JsonUtils.fromJson(responseString, SearchNewUserBean.class);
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
                // Errors carry their code and message into onFailure, so the caller sees them the
                // same way as failures.
                callback.onFailure(errorCode, msg);
            }
        });

        requestBuilder.build().send();
    }

    @Override
    public void executeWithTag(ResultCallback<SearchNewUserBean> callback, String tag) {

    }
}
