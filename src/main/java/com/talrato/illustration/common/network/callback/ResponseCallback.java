/*
 * Turns each Retrofit reply into at most one call on the success, failure or error listener.
 * Transport failures go to the failure listener with code -1. Non-2xx statuses and unparsable
 * bodies go to the error listener. Parsed bodies are routed by errCode: 0 or 100 pass the data
 * field on as text, while 152 or 306 either report a failure or lead to login, depending on the
 * path. On a response the end hook fires first; on a failure it fires last.
 */
package com.talrato.illustration.common.network.callback;

import android.os.Handler;
import android.text.TextUtils;

import com.talrato.illustration.common.log.RouteNavigator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 接口返回数据范例
 * {
 * "errCode": 1,
 * "errMessage":"",
 * "data": {}
 * }
 */
public class ResponseCallback implements Callback<String> {

    /**
     * Handler() binds to the Looper of the thread that first initializes this class and throws if
     * that thread has none, so the class must first be touched on a Looper thread such as the main
     * thread.
     */
    private static final Handler handler = new Handler();

    /**
     * These keys are protected so a subclass can read a different envelope layout; optInt,
     * optString and optJSONObject below use them.
     */
    protected String errCodeKey = "errCode";   // 错误码键
    protected String errMessageKey = "errMessage";  // 错误信息
    protected String dataKey = "data";

    private final RequestListener requestListener;
    private final SuccessListener successListener;
    private final FailureListener failureListener;
    private final ErrorListener errorListener;


    public ResponseCallback(RequestListener requestListener, SuccessListener successListener,
                            FailureListener failureListener, ErrorListener errorListener) {

        this.requestListener = requestListener;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.errorListener = errorListener;
    }


    /**
     * 请求结束后延迟 500ms 投递一个空任务
     */
    private void delayFinish() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 500);
    }

    /**
     * Called for transport problems such as a timeout or no connection, never for HTTP error
     * statuses; the message is the exception's class name and message.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (failureListener != null) {
            failureListener.onFailure(-1, t.toString());
        }

        if (requestListener != null) {
            requestListener.onRequestEnd();
        }

        delayFinish();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Fires before anything else, so the end hook runs even when no success listener is set.
        if (requestListener != null) {
            requestListener.onRequestEnd();
        }

        // Without a success listener the body is never read, so the failure and error listeners
        // hear nothing either.
        if (successListener == null) return;
        if (response.isSuccessful()) {
            if (call.isExecuted()) {
                try {
                    // encodedPath is the path alone, without host or query, e.g. /api/users/info.
                    String url = call.request().url().encodedPath();
                    String body = response.body();
                    JSONObject jsonObject = new JSONObject(body);
                    // optInt yields 0 when errCode is absent, so a body like {"data":{}} counts as
                    // success.
                    int errCode = jsonObject.optInt(errCodeKey);

                    if (errCode == 100 || errCode == 0) {
                        // On the token path the data value goes through optString, so a plain
                        // string arrives unwrapped, and a missing one arrives as an empty string.
                        if (!TextUtils.isEmpty(url) && url.contains("tumengCommunity/api/member/getToken")) {
                            String dataJsonStr = jsonObject.optString(dataKey);
                            successListener.onSuccess(dataJsonStr);
                        } else {
                            // optJSONObject returns null when data is missing or is not an object,
                            // e.g. an array, and the listener then gets null.
                            JSONObject dataJson = jsonObject.optJSONObject(dataKey);
                            if (dataJson == null) {
                                successListener.onSuccess(null);
                            } else {
                                successListener.onSuccess(dataJson.toString());
                            }
                        }
                    } else if (errCode == 152 || errCode == 306) {
                        // For 152 or 306, only /api/users/info reports a failure; every other path
                        // goes to RouteNavigator.toLogin() and no listener is told.
                        if (url.equals("/api/users/info")) {
                            String message = jsonObject.optString(errMessageKey);
                            if (failureListener != null) {
                                failureListener.onFailure(errCode, message);
                            }
                        } else {
                           RouteNavigator.toLogin();
                        }
                    } else {
                        // Any other errCode is a business failure; a missing errMessage becomes an
                        // empty string.
                        String message = jsonObject.optString(errMessageKey);
                        if (failureListener != null) {
                            failureListener.onFailure(errCode, message);
                        }
                    }
                } catch (JSONException je) {
                    // Reached with a 2xx status when the body is not a JSON object. The error
                    // listener gets that status, e.g. 200, and the parser's message.
                    je.printStackTrace();
                    if (errorListener == null) return;
                    errorListener.onError(response.code(), je.getMessage());
                }
            }
        } else {
            // A non-2xx status, e.g. 404, reaches the error listener with the status code and the
            // HTTP reason phrase.
            if (errorListener == null) return;
            errorListener.onError(response.code(), response.message());
        }

        delayFinish();
    }

}
