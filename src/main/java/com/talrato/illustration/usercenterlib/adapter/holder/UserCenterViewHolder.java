/*
 * Holds a work card's cover, type icon, star count, author avatar, nickname, status image and
 * image-group count. ButterKnife.bind fills them in the constructor. Here status is an ImageView,
 * while UserCenterViewVideoHolder declares it as a TextView.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class UserCenterViewHolder extends RecyclerView.ViewHolder {
    public ImageView cover;
    public TextView starCount;
    public ImageView coverType;
    public CircleImageView avatar;
    public TextView nickname;
    public RelativeLayout userContainer;
    public ImageView status;
    public TextView imageGroupCount;
    public RelativeLayout rlImageGroupCount;

    public UserCenterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
