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

/**
 * Sends params to /api/project/categoryList and hands the parsed CategoryBean to the callback.
 */
public class CategoryRequest extends BaseRequest<CategoryBean> {

    @Override
    public void execute(final ResultCallback<CategoryBean> callback) {
        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/api/project/categoryList");
        requestBuilder.setParams(params);

        requestBuilder.addSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                CategoryBean categoryBean = JsonUtils.fromJson(responseString, CategoryBean.class);
                callback.onSuccess(categoryBean);
            }
        });
        // Both the failure and error listeners are empty, so the callback is only ever called on
        // success. A caller waiting for completion gets no signal otherwise.
        requestBuilder.addFailureListener(new FailureListener() {
            @Override
            public void onFailure(int code, String message) {

            }
        });
        requestBuilder.addErrorListener(new ErrorListener() {
            @Override
            public void onError(int errorCode, String msg) {

            }
        });

        requestBuilder.build().send();
    }

    /**
     * Does nothing. This request runs only through execute.
     */
    @Override
    public void executeWithTag(ResultCallback<CategoryBean> callback, String tag) {

    }
}
