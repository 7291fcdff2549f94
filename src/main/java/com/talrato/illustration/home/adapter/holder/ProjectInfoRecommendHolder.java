/*
 * Holds the views of a recommended-project tile: a cover image, a cover type icon, and an
 * image-count label with its container. ButterKnife assigns them from the item view in the
 * constructor.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ProjectInfoRecommendHolder extends RecyclerView.ViewHolder {
    public ImageView cover;
    public ImageView coverType;
    public TextView imageGroupCount;
    public RelativeLayout rlImageGroupCount;
    public ProjectInfoRecommendHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
