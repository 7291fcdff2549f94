/*
 * Listener that receives a request error as an integer code and a message.
 */
package com.talrato.illustration.network.callback;

/**
 * 用于返回请求异常的监听器
 */
public interface ErrorCallback {
    void onError(int code, String message);
}
