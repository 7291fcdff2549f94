/*
 * Retrofit callback that turns a String response into calls on four optional listeners. A
 * transport failure goes to the failure listener with code -1. An HTTP error status or an
 * unparsable body goes to the error listener with the HTTP status code. A successful body is
 * parsed as JSON, and its error-code field chooses between success (0 or 100), no callback (152 or
 * 306) and failure with the server's message. On the response path onRequestEnd runs before any
 * result listener; on the transport-failure path it runs after the failure listener.
 */
package com.talrato.illustration.network.callback;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseHandler implements Callback<String> {

    private final RequestLifecycleCallback lifecycleListener;
    private final SuccessCallback successListener;
    private final FailureCallback failureListener;
    private final ErrorCallback errorListener;

    // 延迟500毫秒投递一个空任务
    private static final Handler handler = new Handler();
    private void delayBriefly() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
    }

    // 以下字段定义了服务器返回的JSON中errCode、errMessage和data所对应的键
    protected String errCodeKey = "errCode";
    protected String errMessageKey = "errMessage";
    protected String dataKey = "data";

    public ResponseHandler(RequestLifecycleCallback lifecycleListener,
                           SuccessCallback successListener,
                           FailureCallback failureListener,
                           ErrorCallback errorListener) {
        this.lifecycleListener = lifecycleListener;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.errorListener = errorListener;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (failureListener != null) {
            failureListener.onFailure(-1, t.toString());
        }
        if (lifecycleListener != null) {
            lifecycleListener.onRequestEnd();
        }
        delayBriefly();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (lifecycleListener != null) {
            lifecycleListener.onRequestEnd();
        }
        // Without a success listener the method returns before looking at the response, so the
        // failure and error listeners are not called for any received response either.
        if (successListener == null) {
            return;
        }
        if (response.isSuccessful()) {
            // If the call reports it was not executed, no listener beyond onRequestEnd is called.
            if (call.isExecuted()) {
                try {
                    String resString = response.body();
                    // A null body becomes an empty string, which JSONObject rejects with
                    // JSONException, so it reaches the error listener with the HTTP status code.
                    JSONObject jsonObject = new JSONObject(resString == null ? "" : resString);
                    // optInt yields 0 when the key is missing or not numeric, so a body such as
                    // {"data":{}} with no error code is treated as success.
                    int errCode = jsonObject.optInt(errCodeKey);
                    if (errCode == 100 || errCode == 0) {
                        // optJSONObject yields null when data is missing or is not an object (for
                        // example an array or a string), and then onSuccess receives null.
                        JSONObject dataObj = jsonObject.optJSONObject(dataKey);
                        if (dataObj != null){
                            successListener.onSuccess(dataObj.toString());
                        }else {
                            successListener.onSuccess(null);
                        }
                    } else if(errCode == 152){
                        // 不做处理
                    } else if(errCode == 306){
                        // 不做处理
                    } else {
                        // optString yields an empty string when the message key is absent.
                        String message = jsonObject.optString(errMessageKey);
                        if (failureListener != null) {
                            failureListener.onFailure(errCode, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (errorListener == null) {
                        return;
                    }
                    errorListener.onError(response.code(), e.getMessage());
                }
            }
        } else {
            if (errorListener == null) {
                return;
            }
            errorListener.onError(response.code(), response.message());
        }
        delayBriefly();
    }
}
