/*
 * Listener for a successful response's JSON payload; ResponseHandler may pass null.
 */
package com.talrato.illustration.network.callback;

/**
 * 用于返回请求成功的监听器
 */
public interface SuccessCallback {
    void onSuccess(String json);
}
