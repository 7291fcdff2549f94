/*
 * Holds an image, its description text and the surrounding frame of one publish item. The
 * constructor fills these public fields from the item view through ButterKnife.bind.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class PublishBottomImageHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView desc;
    public FrameLayout mBottomContainer;

    public PublishBottomImageHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
