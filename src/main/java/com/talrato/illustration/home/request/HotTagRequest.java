/*
 * Loads recommended tags from /api/tag/getRecommendTagList and hands them to a ResultCallback as a
 * HotTagProjectsBean. execute sends the inherited params and parses each successful reply with
 * JsonUtils. It maps both failures and errors onto onFailure with their code and message, so
 * onError is never called here.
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
import com.talrato.illustration.home.bean.HotTagProjectsBean;

public class HotTagRequest extends BaseRequest<HotTagProjectsBean> {

    @Override
    public void execute(final ResultCallback<HotTagProjectsBean> callback) {

        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/api/tag/getRecommendTagList");
        // The inherited params are handed to the builder at this point, so they must be filled
        // before execute.
        requestBuilder.setParams(params);

        requestBuilder.addSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {

                // Any response string, empty or null included, goes to fromJson without a check,
                // and whatever it returns becomes the onSuccess value.
                HotTagProjectsBean hotTagProjectsBean = JsonUtils.fromJson(responseString, HotTagProjectsBean.class);
                callback.onSuccess(hotTagProjectsBean);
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
    public void executeWithTag(ResultCallback<HotTagProjectsBean> callback, String tag) {

    }
}
