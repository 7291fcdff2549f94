/*
 * Handler that holds its target only through a weak reference, for subclasses to read.
 */
package com.talrato.illustration.common.utils;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
    protected WeakReference<T> reference;

    public WeakHandler(T t) {
        reference = new WeakReference<>(t);
    }
}
