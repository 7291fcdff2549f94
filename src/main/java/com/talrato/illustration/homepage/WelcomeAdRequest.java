/*
 * Requests the welcome ad with a GET to /api/appHomePage/getAppHomePage, using the params set
 * before the call. The JSON body is turned into a WelcomeAdBean for the callback. Status failures
 * keep their code and message in onFailure, while transport errors reach onError with neither.
 */
package com.talrato.illustration.homepage;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.WelcomeAdBean;
import com.talrato.illustration.common.network.HttpRequestBuilder;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class WelcomeAdRequest extends RequestBuilder<WelcomeAdBean> {

    @Override
    public void execute(ResultCallback<WelcomeAdBean> callback) {

    }

    @Override
    public void executeWithTag(final ResultCallback<WelcomeAdBean> callback, String url) {
        HttpRequestBuilder requestBuilder = NetworkClient.newRequestBuilder();
        requestBuilder.setUrl("/api/appHomePage/getAppHomePage");
        requestBuilder.setParams(params);
        requestBuilder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String result) {
                // The parsed bean goes on unchecked. In HomePresenter.loadWelcomeAd a null bean
                // shows nothing and, unlike a failure, does not hide the splash.
                WelcomeAdBean welcomeAdBean = JsonUtils.fromJson(result, WelcomeAdBean.class);
                callback.onSuccess(welcomeAdBean);
            }
        });
        requestBuilder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int statusCode, String msg) {
                callback.onFailure(statusCode, msg);
            }
        });
        requestBuilder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int errorCode, String msg) {
                callback.onError();
            }
        });
        requestBuilder.build().get();
    }
}
