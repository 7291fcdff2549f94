/*
 * Forwards every RecyclerView adapter callback it overrides to an AdapterDelegatesManager, passing
 * the held data object along with the position for type lookup and binding. getItemCount is not
 * implemented here, so subclasses derive it from data.
 */
package com.talrato.illustration.common.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class DelegateAdapter<T> extends RecyclerView.Adapter {
    protected T data;
    protected AdapterDelegatesManager<T> delegatesManager;

    public DelegateAdapter() {
        this(new AdapterDelegatesManager<T>());
    }

    public DelegateAdapter(AdapterDelegatesManager<T> adapterDelegatesManager) {
        // Rejects null so every forwarding call below can dereference the manager without a check;
        // the no-argument constructor passes a fresh manager and so never throws.
        if (adapterDelegatesManager != null) {
            this.delegatesManager = adapterDelegatesManager;
            return;
        }
        throw new NullPointerException("AdapterDelegatesManager is null");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        this.delegatesManager.onBindViewHolder(this.data, i, holder, list);
    }

    /**
     * Only stores the reference; no notify call is made, so the RecyclerView does not redraw until
     * one of its notify methods is called.
     */
    public void setData(T t) {
        this.data = t;
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return this.delegatesManager.onFailedToRecycleView(holder);
    }

    @Override
    public int getItemViewType(int i) {
        return this.delegatesManager.getItemViewType(this.data, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.delegatesManager.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        this.delegatesManager.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Without payloads this passes null, not an empty list, as the payload argument to the
        // manager.
        this.delegatesManager.onBindViewHolder(this.data, i, holder, null);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        this.delegatesManager.onViewAttached(holder);
    }

    public T getData() {
        return this.data;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        this.delegatesManager.onViewDetached(holder);
    }
}
