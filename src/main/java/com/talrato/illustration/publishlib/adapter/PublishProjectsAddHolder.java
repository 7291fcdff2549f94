/*
 * Holds one SquareRelativeLayout, filled from the item view by ButterKnife.bind when the holder is
 * built.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.SquareRelativeLayout;

public class PublishProjectsAddHolder extends RecyclerView.ViewHolder {

    public SquareRelativeLayout addImage;

    public PublishProjectsAddHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
