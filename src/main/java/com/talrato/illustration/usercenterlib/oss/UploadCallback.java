/*
 * Receives the outcome of one upload: the public URL on success, or a plain failure signal.
 */
package com.talrato.illustration.usercenterlib.oss;

public interface UploadCallback {
    void onSuccess(String url);
    void onFailure();
}
