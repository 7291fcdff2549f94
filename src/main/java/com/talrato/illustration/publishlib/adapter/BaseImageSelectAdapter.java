/*
 * Base for the selector grids. It holds the context and the item list, inflates one of two layouts
 * for each view type, and hands each position with its item to the subclass's bindItem.
 */
package com.talrato.illustration.publishlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.publishlib.PublishMarker;

import java.util.List;

/**
 * Grid adapter of the selectors: view type 0 inflates the item layout, type 1 the second layout
 * (the camera cell); each item is bound through bindItem.
 */
public abstract class BaseImageSelectAdapter<T> extends RecyclerView.Adapter<GenericViewHolder> implements PublishMarker {

    protected Context context;
    protected List<T> datas;
    private final int layoutId;
    private final int secondLayoutId;

    public BaseImageSelectAdapter(Context context, List<T> datas, int layoutId) {
        // With a single layout, both view types inflate the same one.
        this(context, datas, layoutId, layoutId);
    }

    public BaseImageSelectAdapter(Context context, List<T> datas, int layoutId, int secondLayoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
        this.secondLayoutId = secondLayoutId;
    }

    protected abstract void bindItem(GenericViewHolder holder, int position, T item);

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 only arises when a subclass overrides getItemViewType, whose default answer
        // is 0.
        View itemView = LayoutInflater.from(context).inflate(viewType == 1 ? secondLayoutId : layoutId, parent, false);
        return new GenericViewHolder(context, viewType, itemView, this);
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position) {
        bindItem(holder, position, datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return datas == null ? 0 : datas.size();
    }
}
