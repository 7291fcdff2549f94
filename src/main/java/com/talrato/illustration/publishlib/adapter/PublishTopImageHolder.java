/*
 * Holds one ImageView for a publish item, filled from the item view by ButterKnife.bind in the
 * constructor.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class PublishTopImageHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public PublishTopImageHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
