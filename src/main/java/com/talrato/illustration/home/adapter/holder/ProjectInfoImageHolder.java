/*
 * Holds the single image view of a project info image row. ButterKnife assigns it from the item
 * view when the holder is created.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ProjectInfoImageHolder extends RecyclerView.ViewHolder {

    public ImageView mImg;

    public ProjectInfoImageHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
