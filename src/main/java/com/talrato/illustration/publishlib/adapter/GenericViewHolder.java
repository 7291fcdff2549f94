/*
 * Offers a chained API over one item view. Child views are looked up by id once and cached in a
 * SparseArray, and callers set click handlers, image resources and visibility through them. The
 * holder tags its own item view with itself, so code holding only the view can get back to the
 * holder.
 */
package com.talrato.illustration.publishlib.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.publishlib.PublishMarker;
import com.talrato.illustration.publishlib.holder.BindableHolder;

/**
 * 通用的ViewHolder实现，按视图ID缓存并获取对应的视图控件
 */

public class GenericViewHolder extends RecyclerView.ViewHolder implements BindableHolder<GenericViewHolder>
{
    private int viewType;

    private View itemView;

    /**
     * Maps view id to child view, filled lazily by findViewById.
     */
    private SparseArray<View> views;

    public GenericViewHolder(Context context, int viewType, View itemView,
                             PublishMarker adapter)
    {
        super(itemView);
        views = new SparseArray<>();
        this.viewType = viewType;
        this.itemView = itemView;
        // After this, getTag on the item view returns this holder.
        this.itemView.setTag(this);
    }

    public View getItemView()
    {
        return this.itemView;
    }

    public int getViewType()
    {
        return viewType;
    }

    /**
     * 设置Item点击事件
     */
    public GenericViewHolder setOnClickListener(View.OnClickListener onClickListener)
    {
        itemView.setOnClickListener(onClickListener);
        return this;
    }

    public GenericViewHolder setImageResource(int viewId, int imageResId)
    {
        // An id not found in the item view gives null here, and the next call throws
        // NullPointerException.
        ImageView view = findViewById(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public GenericViewHolder setVisible(int viewId, boolean visible)
    {
        View view = findViewById(viewId);
        // Uses GONE rather than INVISIBLE, so a hidden view gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int viewId)
    {
        View view = views.get(viewId);
        // A miss repeats the search, including for an id that was looked up before and not found.
        // Found views are served from the cache afterwards.
        if (view == null)
        {
            view = this.itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: if the view is not the type the caller expects, the ClassCastException
        // appears at the caller's assignment.
        return (V) view;
    }
}
