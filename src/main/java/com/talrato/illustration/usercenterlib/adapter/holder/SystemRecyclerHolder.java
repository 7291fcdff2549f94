/*
 * Holds the avatar, nickname, bio, time, picture and container views of a row. The constructor's
 * ButterKnife.bind fills them through SystemRecyclerHolder_ViewBinding, which finds them by
 * follower_item ids plus rl_container and iv_pic.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class SystemRecyclerHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView nickname;
    public TextView bio;
    public RelativeLayout container;
    public TextView times;
    public ImageView pic;

    public SystemRecyclerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
