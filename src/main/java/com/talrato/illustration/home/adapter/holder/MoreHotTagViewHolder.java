/*
 * Holds the views of one hot tag cell: its frame container, cover and floating images, and the
 * image group count and description texts. ButterKnife sets them in the constructor.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MoreHotTagViewHolder extends RecyclerView.ViewHolder {

    public FrameLayout mContainer;
    public ImageView cover;
    public ImageView floating;
    public TextView imageGroupCount;
    public TextView imageGroupDesc;

    public MoreHotTagViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
