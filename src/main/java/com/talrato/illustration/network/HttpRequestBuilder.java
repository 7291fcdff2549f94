/*
 * Collects a request's settings through chained setters, each of which returns the builder, and
 * turns them into an HttpRequest with build(). Parameters gather in the builder's own map through
 * addParam.
 */
package com.talrato.illustration.network;

import android.content.Context;
import android.text.TextUtils;

import com.talrato.illustration.network.callback.ErrorCallback;
import com.talrato.illustration.network.callback.FailureCallback;
import com.talrato.illustration.network.callback.RequestLifecycleCallback;
import com.talrato.illustration.network.callback.SuccessCallback;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class HttpRequestBuilder {

    private String url;
    private RequestLifecycleCallback callback;
    private FailureCallback failureCallback;
    private SuccessCallback successCallback;
    private ErrorCallback errorCallback;
    private RequestBody body;
    private String tag;
    private String version;
    private String token;
    private File file;
    private Context context;
    /**
     * Starts as a fresh map owned by this builder, so each request carries only its own parameters.
     */
    private WeakHashMap<String, Object> params = new WeakHashMap<>();

    /**
     * The request receives this builder's map itself, not a copy, so addParam calls made after
     * build still change the parameters that request sends.
     */
    public final HttpRequest build() {
        return new HttpRequest(url, params, callback, tag, token,
                version, successCallback, failureCallback, errorCallback, body, file, context);
    }

    public final HttpRequestBuilder setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }

    public final HttpRequestBuilder setFailureCallback(FailureCallback failureCallback) {
        this.failureCallback = failureCallback;
        return this;
    }

    public final HttpRequestBuilder setSuccessCallback(SuccessCallback success) {
        this.successCallback = success;
        return this;
    }

    public final HttpRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Repeated keys are replaced: adding page twice with non-empty values keeps the second value.
     */
    public final HttpRequestBuilder addParam(String key, String value) {
        if (params == null) {
            params = new WeakHashMap<>();
        }
        // Null or empty values are not stored, so an earlier value under the same key stays in the
        // map.
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
        return this;
    }
}
