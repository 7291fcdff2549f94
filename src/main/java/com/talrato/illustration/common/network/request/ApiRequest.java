/*
 * Carries one request's URL, parameters, body, file and listeners, and sends it asynchronously
 * through an HttpApi service. send() and its aliases choose a form POST, or a raw-body POST when a
 * body is set; get() sends the parameters as a query. execute(HttpMethod) fires the start hook,
 * strips null parameter values, picks the matching service method and enqueues the call with a
 * ResponseCallback holding the listeners. Because params is static, every instance works on the
 * map given to the most recently constructed one, so build and send one request before building
 * the next.
 */
package com.talrato.illustration.common.network.request;

import android.content.Context;

import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.RequestListener;
import com.talrato.illustration.common.network.callback.ResponseCallback;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.network.HttpApi;
import com.talrato.illustration.network.HttpMethod;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class ApiRequest {
    private final String url;
    /**
     * Static, so each constructor overwrites it for all instances. Through RequestBuilder it is
     * always the shared ApiConfig.cache() map, so the removals and clear() below change what later
     * requests send.
     */
    private static WeakHashMap<String, Object> params;
    private final File file;
    private final RequestListener requestListener;
    private final SuccessListener successListener;
    private final FailureListener failureListener;
    private final ErrorListener errorListener;
    private final RequestBody body;
    /**
     * The service that sends this request; unset, the report host's ({@link ApiFactory}).
     */
    private HttpApi service;

    public ApiRequest(String url,
                      WeakHashMap<String, Object> params,
                      RequestListener requestListener,
                      String ex1, String ex2, String ex3,
                      SuccessListener successListener,
                      FailureListener failureListener,
                      ErrorListener errorListener,
                      RequestBody body,
                      File file,
                      Context context) {
        this.url = url;
        // Assigns the static field, replacing the map that any earlier instance will use.
        this.params = params;
        this.requestListener = requestListener;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.errorListener = errorListener;
        this.body = body;
        this.file = file;

    }

    /**
     * service is read here, so using() must be called before send() or get() to take effect.
     */
    private void execute(HttpMethod method) {
        // 1、拿到ApiService
        final HttpApi apiService = service != null ? service : ApiFactory.apiService();
        // 2、调用对应的请求方法
        Call<String> call = null;
        // Fires before the call is built; the matching end hook comes from ResponseCallback.
        if (requestListener != null) {
            requestListener.onRequestStart();
        }

        // Retrofit refuses a form or query map with a null value: callers leave unset filters null.
        if (params != null) {
            // Removes entries from the shared map itself; e.g. {page=1, tag=null} becomes {page=1}
            // for this request and later ones.
            params.values().removeIf(java.util.Objects::isNull);
        }
        // 3、Call
        switch (method) {
            case GET:
                call = apiService.get(url, params);
                break;
            case POST:

                call = apiService.postForm(url, params);
                break;
            case POST_RAW:
            // PUT_RAM goes through postBody, exactly like POST_RAW.
            case PUT_RAM:
                call = apiService.postBody(url, body);
                break;
            case UPLOAD: {
                // The whole file becomes one part named file, sent under the file's own name with
                // type multipart/form-data.
                final RequestBody requestBody =
                        RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
                final MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                call = apiService.uploadFile(url, body);
                break;
            }
            default:
                break;
        }
        // 4、异步请求
        if (call != null) {
            // enqueue returns at once; the listeners are called later from Retrofit's callback.
            call.enqueue(createCallback());
        }
    }


    /**
     * Typical chain: builder().setUrl(...).setSuccessListener(...).build().send().
     */
    public static RequestBuilder builder() {
        return new RequestBuilder();
    }

    /**
     * 构建 Callback
     *
     * @return Callback
     */
    private Callback<String> createCallback() {
        // A new ResponseCallback per call, holding this request's listeners.
        return new ResponseCallback(requestListener,
                successListener, failureListener, errorListener);
    }


    /**
     * 请求入口
     */
    public final void send() {
        HttpMethod method;

        // Any body, even one made from an empty string, selects the raw POST; otherwise the params
        // map is sent as a form.
        if (body == null) {
            method = HttpMethod.POST;
        } else {
            method = HttpMethod.POST_RAW;
            // Clears the shared map, so parameters put in it are not sent with a raw-body request
            // and are also gone for the next request.
            params.clear();
        }

        execute(method);
    }

    /**
     * Sends through the given service (the API host's, from {@link com.talrato.illustration.common.network.RequestBuilder}).
     */
    public final ApiRequest using(HttpApi service) {
        // Returns this so the call chains between build() and send().
        this.service = service;
        return this;
    }

    /**
     * Sends the params as the query of a GET.
     */
    public final void get() {
        // Unlike send(), ignores the body and leaves the map uncleared.
        execute(HttpMethod.GET);
    }

    // The other names callers send with: all are send().
    public final void post() {
        send();
    }

    /**
     * A public no-argument overload, separate from the private execute(HttpMethod).
     */
    public final void execute() {
        send();
    }

    public final void executeAsync() {
        send();
    }

    public final void request() {
        send();
    }

    /**
     * Notifies every listener just as send() does.
     */
    public final void sendQuietly() {
        send();
    }
}
