package com.talrato.illustration.common.baseview;

/**
 * Receives a request outcome: data on success, a bare error, or a failure with code and message.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError();

    void onFailure(int errcode, String errmsg);
}
