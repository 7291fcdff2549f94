/*
 * Collects a request's URL, JSON body and outcome listeners through chained setters and turns them
 * into an ApiRequest with build().
 */
package com.talrato.illustration.common.network.request;

import android.content.Context;

import com.talrato.illustration.common.network.ApiConfig;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.RequestListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBuilder {
    private String url;

    /**
     * Starts as the process-wide ApiConfig.cache() map rather than a new one, so every builder
     * hands the same map to its ApiRequest.
     */
    private WeakHashMap<String, Object> params = ApiConfig.cache();
    private SuccessListener successListener;
    private FailureListener failureListener;
    private ErrorListener errorListener;
    private RequestListener requestListener;
    private File file;
    private String extraOne;
    private String extraTwo;
    private String extraThree;
    private RequestBody body;
    private Context context;

    /**
     * build HttpRequest
     */
    public final ApiRequest build() {
        // Each call makes a new ApiRequest. Because ApiRequest.params is static, this also points
        // every existing request at this map. Requests built from the same builder share one body
        // object.
        return new ApiRequest(url, params, requestListener, extraOne, extraTwo, extraThree, successListener,
               failureListener, errorListener, body, file, context);
    }


    public final RequestBuilder setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public final RequestBuilder setFailureListener(FailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    public final RequestBuilder setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
        return this;
    }


    /**
     * The text is encoded with the media type's UTF-8 charset. Setting any body makes send() use
     * the raw-body POST and clear the params map.
     */
    public final RequestBuilder setBody(String bodyJson) {
        body = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), bodyJson);
        return this;
    }

    /**
     * Stored as given and passed unchanged to whichever HttpApi method is chosen when the request
     * is sent.
     */
    public final RequestBuilder setUrl(String url){
        this.url = url;
        return this;
    }
}
