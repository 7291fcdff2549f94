/*
 * Row holder for a grid item with a cover image, a star count, a cover-type icon and an
 * image-group count inside its container. The constructor hands the public fields to ButterKnife,
 * which fills them through VideoUserCenterViewHolder_ViewBinding.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class VideoUserCenterViewHolder extends RecyclerView.ViewHolder {

    public ImageView cover;
    public TextView starCount;
    public ImageView coverType;
    public TextView imageGroupCount;
    public RelativeLayout rlImageGroupCount;

    public VideoUserCenterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
