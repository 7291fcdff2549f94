package com.talrato.illustration.publishlib.holder;

/**
 * A view holder that an adapter binds items into.
 */
public interface BindableHolder<T> {
}
