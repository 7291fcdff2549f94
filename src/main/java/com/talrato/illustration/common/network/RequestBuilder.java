/*
 * Collects a relative URL, string parameters and three listeners, then build() turns them into an
 * ApiRequest bound to the API service. Every setter returns this so that calls can be chained.
 * Each set, add or short-named alias stores exactly one listener of its kind, replacing the
 * previous one.
 */
package com.talrato.illustration.common.network;

import android.text.TextUtils;

import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.network.request.ApiRequest;

import java.util.WeakHashMap;

/**
 * 业务接口的请求构建器：url 相对于 AppConfig.getBaseUrl()，经 {@link ApiConfig} 的服务发送，
 * 响应按 errCode 信封分发到各监听（见 ResponseCallback）。各 setter 另有调用方使用的别名。
 */
public class RequestBuilder {
    private String url;
    /**
     * A new builder starts with its own empty map, which setParams can replace.
     */
    private WeakHashMap<String, Object> params = new WeakHashMap<>();
    private SuccessListener successListener;
    private FailureListener failureListener;
    private ErrorListener errorListener;

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder url(String url) {
        return setUrl(url);
    }


    /**
     * The given map itself is sent (not a copy).
     */
    public RequestBuilder setParams(WeakHashMap<String, Object> params) {
        // Later addParam calls write into the caller's map.
        this.params = params;
        return this;
    }

    public RequestBuilder params(WeakHashMap<String, Object> params) {
        return setParams(params);
    }


    /**
     * Null or empty values are not stored.
     */
    public RequestBuilder addParam(String key, String value) {
        // A null or empty value is skipped, so an earlier value stays. For example, after
        // addParam("a","1") and then addParam("a",""), the key "a" still holds "1".
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
        return this;
    }

    public RequestBuilder param(String key, String value) {
        return addParam(key, value);
    }

    public RequestBuilder setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
        return this;
    }

    /**
     * Despite the name, this replaces the listener rather than adding a second one.
     */
    public RequestBuilder addSuccessListener(SuccessListener successListener) {
        return setSuccessListener(successListener);
    }

    public RequestBuilder success(SuccessListener successListener) {
        return setSuccessListener(successListener);
    }


    public RequestBuilder setFailureListener(FailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    /**
     * Replaces any failure listener already set.
     */
    public RequestBuilder addFailureListener(FailureListener failureListener) {
        return setFailureListener(failureListener);
    }

    public RequestBuilder failure(FailureListener failureListener) {
        return setFailureListener(failureListener);
    }


    public RequestBuilder setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    /**
     * Replaces any error listener already set.
     */
    public RequestBuilder addErrorListener(ErrorListener errorListener) {
        return setErrorListener(errorListener);
    }

    public RequestBuilder error(ErrorListener errorListener) {
        return setErrorListener(errorListener);
    }


    /**
     * Each call builds a new request from the current fields, and every request built this way
     * shares the same params map. The arguments passed as null are ones this builder does not set.
     */
    public ApiRequest build() {
        return new ApiRequest(url, params, null, null, null, null, successListener,
                failureListener, errorListener, null, null, null).using(ApiConfig.apiService());
    }

}
