/*
 * Defines the base for one kind of list row: subclasses say which items they handle and how to
 * create and bind a view holder, while isRecyclable defaults to false and the three lifecycle
 * hooks do nothing unless overridden.
 */
package com.talrato.illustration.common.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AdapterDelegate<T> {
    protected abstract RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup);

    protected abstract void bindViewHolder(T t, int i, RecyclerView.ViewHolder holder, List<Object> list);

    protected boolean isRecyclable(RecyclerView.ViewHolder holder) {
        return false;
    }

    protected abstract boolean isForViewType(T t, int i);

    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    protected void onViewAttached(RecyclerView.ViewHolder holder) {
    }

    protected void onViewDetached(RecyclerView.ViewHolder holder) {
    }
}
