/*
 * Listener that receives a request failure as an integer code and a message.
 */
package com.talrato.illustration.network.callback;

/**
 * 用于返回请求失败的监听器
 */
public interface FailureCallback {
    void onFailure(int code, String message);
}
