/*
 * Holds a user-center grid item's views, all filled by ButterKnife.bind in the constructor. These
 * are the cover and cover type, the star control with count and icon, and the author avatar,
 * nickname, headwear and container. There is also a status icon and the image-group count with its
 * container.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class UserCenterTagViewHolder extends RecyclerView.ViewHolder {

    public ImageView cover;

    public TextView starCount;
    public LinearLayout star;
    public ImageView starImg;
    public ImageView coverType;

    public CircleImageView avatar;
    public TextView nickname;
    public RelativeLayout userContainer;
    public ImageView status;
    public TextView imageGroupCount;
    public RelativeLayout rlImageGroupCount;
    public ImageView headwear;

    public UserCenterTagViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
