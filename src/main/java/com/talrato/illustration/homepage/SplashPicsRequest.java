/*
 * Fetches the splash image list with a GET to /api/appHomePage/getAppHomePageUrlList, sending the
 * params set before the call. The JSON body is parsed into a HomeSplashAllPicBean before it
 * reaches the callback. HTTP failures go to callback.onFailure with status and message. Transport
 * errors go to callback.onError, which carries neither.
 */
package com.talrato.illustration.homepage;

import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.HomeSplashAllPicBean;
import com.talrato.illustration.common.network.HttpRequestBuilder;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class SplashPicsRequest extends RequestBuilder<HomeSplashAllPicBean> {

    @Override
    public void execute(ResultCallback<HomeSplashAllPicBean> callback) {

    }

    @Override
    public void executeWithTag(final ResultCallback<HomeSplashAllPicBean> callback, String url) {
        HttpRequestBuilder requestBuilder = NetworkClient.newRequestBuilder();
        requestBuilder.setUrl("/api/appHomePage/getAppHomePageUrlList");
        requestBuilder.setParams(params);
        requestBuilder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String result) {
                // Whatever JsonUtils.fromJson returns is passed straight on;
                // HomePresenter.loadSplashPics drops a null bean without telling the view.
                HomeSplashAllPicBean homeSplashAllPicBean = JsonUtils.fromJson(result, HomeSplashAllPicBean.class);
                callback.onSuccess(homeSplashAllPicBean);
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
