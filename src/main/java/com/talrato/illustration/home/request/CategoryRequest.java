/*
 * Fetches the category list from /api/project/categoryList and reports it to a ResultCallback.
 * execute builds a RequestBuilder, copies in the inherited params, registers the three listeners
 * and only then sends, so every outcome is wired before the request goes out.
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
import com.talrato.illustration.home.bean.CategoryBean;

public class CategoryRequest extends BaseRequest<CategoryBean> {

    @Override
    public void execute(final ResultCallback<CategoryBean> callback) {
        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/api/project/categoryList");
        // params comes from BaseRequest and is handed over at this point, so it must be filled
        // before execute is called.
        requestBuilder.setParams(params);

        requestBuilder.addSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                // The response has no guard: whatever fromJson returns for it is passed straight
                // to onSuccess.
                CategoryBean categoryBean = JsonUtils.fromJson(responseString, CategoryBean.class);
                callback.onSuccess(categoryBean);
            }
        });
        // A failure and an error reach the callback too, so the caller can end its loading state.
        requestBuilder.addFailureListener(new FailureListener() {
            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
        requestBuilder.addErrorListener(new ErrorListener() {
            @Override
            public void onError(int errorCode, String msg) {
                // The error code and message are dropped here; the callback only learns that an
                // error happened, through onError().
                callback.onError();
            }
        });

        requestBuilder.build().send();
    }

    @Override
    public void executeWithTag(ResultCallback<CategoryBean> callback, String tag) {

    }
}
