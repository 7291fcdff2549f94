/*
 * Receives transport failures (code -1) and non-success errCode values from ResponseCallback.
 */
package com.talrato.illustration.common.network.callback;

/**
 * 请求失败回调
 */
public interface FailureListener {
    void onFailure(int code, String msg);
}
