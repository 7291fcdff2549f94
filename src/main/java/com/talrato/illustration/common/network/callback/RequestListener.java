/*
 * Brackets a request: ApiRequest calls the start hook before sending, and ResponseCallback calls
 * the end hook.
 */
package com.talrato.illustration.common.network.callback;

/**
 * 网络请求回调
 */
public interface RequestListener {
    void onRequestStart();
    void onRequestEnd();
}
