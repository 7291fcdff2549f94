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
    private FailureCallback parser;
    private SuccessCallback parseListener;
    private ErrorCallback errorListener;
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
     * Arguments are passed positionally: tag, token and version land in the method, content type
     * and key store slots.
     */
    public final HttpRequest build() {
        return new HttpRequest(url, params, callback, tag, token,
                version, parseListener, parser, errorListener, body, file, context);
    }

    public final HttpRequestBuilder setErrorCallback(ErrorCallback errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    /**
     * This stores a FailureCallback despite the name. setCallback below stores the
     * SuccessCallback.
     */
    public final HttpRequestBuilder setParseCallback(FailureCallback parser) {
        this.parser = parser;
        return this;
    }

    public final HttpRequestBuilder setCallback(SuccessCallback success) {
        this.parseListener = success;
        return this;
    }

    public final HttpRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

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
