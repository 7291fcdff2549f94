/*
 * Row holder with the same six public fields as FansRecyclerHolder (avatar, nickname, bio, notice,
 * item container, headwear); the constructor binds them immediately through ButterKnife.bind, so
 * an adapter can use them once the holder exists.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class FollowerRecyclerHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView nickname, bio, notice;
    public RelativeLayout item;
    public ImageView headwear;

    public FollowerRecyclerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
