/*
 * Collects request parameters for subclasses that run the request and deliver a result of type T
 * through a ResultCallback. addParam stores only values that are non-blank after trimming, and
 * params replaces the whole set at once; both record each key in paramKeys as well.
 */
package com.talrato.illustration.common.baseview;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 请求类的基类。
 *
 * @param <T> 请求结果的类型
 */
public abstract class RequestBuilder<T> {
    protected WeakHashMap<String, Object> params = new WeakHashMap<>();
    /**
     * The weakly keyed map drops entries whose keys become unreachable; this set holds the same
     * key objects strongly, so every stored parameter lasts as long as the builder.
     */
    private final Set<String> paramKeys = new HashSet<>();

    public RequestBuilder() {
    }

    public RequestBuilder addParam(String key, String value) {
        // Example: "  " trims to empty and is skipped, as is null, so the key is not added at all.
        if (value != null && !TextUtils.isEmpty(value.trim())) {
            this.paramKeys.add(key);
            this.params.put(key, value);
        }

        return this;
    }

    public abstract void execute(ResultCallback<T> callback);

    public abstract void executeWithTag(ResultCallback<T> callback, String tag);

    public RequestBuilder params(WeakHashMap<String, Object> params) {
        this.params.clear();
        this.paramKeys.clear();
        // Keys are copied before the values so each new entry already has its strong reference.
        this.paramKeys.addAll(params.keySet());
        this.params.putAll(params);
        return this;
    }

    public RequestBuilder setParams(WeakHashMap<String, Object> params) {
        return params(params);
    }
}
