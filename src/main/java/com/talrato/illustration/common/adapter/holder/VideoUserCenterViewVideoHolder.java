/*
 * Row holder for a grid item that adds author details to the cover layout. Besides cover, star
 * count, cover type and image-group count, it exposes an avatar, a nickname, a container around
 * the author views and a status text, all filled by ButterKnife at construction.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class VideoUserCenterViewVideoHolder extends RecyclerView.ViewHolder {

    public ImageView cover;
    public TextView starCount;
    public ImageView coverType;
    public CircleImageView avatar;
    public TextView nickname;
    public RelativeLayout userContainer;
    public TextView status;
    public TextView imageGroupCount;
    public RelativeLayout rlImageGroupCount;

    public VideoUserCenterViewVideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
