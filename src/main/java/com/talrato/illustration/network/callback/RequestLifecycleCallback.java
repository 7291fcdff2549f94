/*
 * Listener told when a network request starts and when it ends.
 */
package com.talrato.illustration.network.callback;

/**
 * 网络请求的生命周期回调
 */
public interface RequestLifecycleCallback {

    void onRequestStart();

    void onRequestEnd();
}
