package com.talrato.illustration.common.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the delegates of a DelegateAdapter. A delegate's view type is its index in the order added;
 * each call is passed to the delegate of the holder's or item's view type.
 */
public class AdapterDelegatesManager<T> {
    private final List<AdapterDelegate<T>> delegates = new ArrayList<>();

    public AdapterDelegatesManager<T> addDelegate(AdapterDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    /**
     * The first delegate, in the order added, that handles the item decides the type.
     */
    public int getItemViewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No AdapterDelegate for the item at position " + position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).createViewHolder(parent);
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        delegates.get(holder.getItemViewType()).bindViewHolder(items, position, holder, payloads);
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        delegates.get(holder.getItemViewType()).onViewRecycled(holder);
    }

    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return delegates.get(holder.getItemViewType()).isRecyclable(holder);
    }

    public void onViewAttached(RecyclerView.ViewHolder holder) {
        delegates.get(holder.getItemViewType()).onViewAttached(holder);
    }

    public void onViewDetached(RecyclerView.ViewHolder holder) {
        delegates.get(holder.getItemViewType()).onViewDetached(holder);
    }
}
