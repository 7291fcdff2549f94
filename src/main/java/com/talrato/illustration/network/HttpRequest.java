/*
 * Holds one request's URL, parameters, body, file and callbacks and sends it through the shared
 * HttpApi. execute maps an HttpMethod to one HttpApi call, tells the lifecycle callback the
 * request has started, and enqueues the call to run asynchronously. ResponseHandler then routes
 * the result to the success, failure or error callback. Instances come from
 * HttpRequestBuilder.build(), and send() takes the GET path.
 */
package com.talrato.illustration.network;

import android.content.Context;

import com.talrato.illustration.network.callback.ErrorCallback;
import com.talrato.illustration.network.callback.FailureCallback;
import com.talrato.illustration.network.callback.RequestLifecycleCallback;
import com.talrato.illustration.network.callback.ResponseHandler;
import com.talrato.illustration.network.callback.SuccessCallback;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class HttpRequest {

    private final String url;                           // 请求 url
    private final RequestLifecycleCallback callback;
    private final SuccessCallback successCallback;
    private final FailureCallback failureCallback;
    private final ErrorCallback errorCallback;

    private static WeakHashMap<String, Object> params;  // 请求参数
    private final RequestBody body;
    private File file;
    public HttpRequest(String url, WeakHashMap<String, Object> params,
                       RequestLifecycleCallback callback, String method, String contentType,
                       String keyStore, SuccessCallback successCallback, FailureCallback failureCallback,
                       ErrorCallback errorCallback, RequestBody body, File file, Context context) {
        this.url = url;
        this.params = params;
        this.callback = callback;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.errorCallback = errorCallback;
        this.body = body;
        this.file = file;
    }

    public static HttpRequestBuilder builder() {
        return new HttpRequestBuilder();
    }

    private void execute(HttpMethod method) {
        final HttpApi api = NetworkHelper.getApi();
        // onRequestStart runs on the caller's thread before the call is even created.
        if (callback != null) {
            callback.onRequestStart();
        }
        Call<String> call = null;
        switch (method) {
            case GET:
                call = api.get(url, params);
                break;
            case POST:
                call = api.postForm(url, params);
                break;
            // PUT_RAM sends the prebuilt raw body as a POST through postBody.
            case PUT_RAM:
                call = api.postBody(url, body);
                break;
            case UPLOAD:
                // The file becomes a multipart part named file that keeps its own file name, typed
                // as multipart/form-data.
                RequestBody requestBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                call = NetworkHelper.getApi().uploadFile(url, body);
                break;
            default:
                break;
        }
        if (call != null) {// 响应回调，请求实现了异步
            // enqueue returns at once, and the response or failure reaches ResponseHandler later.
            call.enqueue(createCallback());
        }
    }

    /**
     * A new handler for each call, bound to this request's four callbacks.
     */
    private Callback<String> createCallback() {
        return new ResponseHandler(callback, successCallback, failureCallback, errorCallback);
    }

    public final void send() {
        execute(HttpMethod.GET);
    }
}
