/*
 * Receives non-2xx responses and unparsable bodies from ResponseCallback, with the HTTP status as
 * code.
 */
package com.talrato.illustration.common.network.callback;

/**
 * 错误回调
 */
public interface ErrorListener {
    void onError(int code, String msg);
}
