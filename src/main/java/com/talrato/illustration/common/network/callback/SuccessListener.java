package com.talrato.illustration.common.network.callback;

/**
 * 请求成功回调
 */
public interface SuccessListener {
    /**
     * response is the data field as text, or null when data is absent.
     */
    void onSuccess(String response);
}
