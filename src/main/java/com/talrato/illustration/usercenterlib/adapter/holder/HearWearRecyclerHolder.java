/*
 * Row holder with public fields for an avatar, nickname, bio, time text, wear label, container and
 * picture; the constructor fills them by calling ButterKnife.bind on the item view, so they are
 * usable right after construction.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class HearWearRecyclerHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView nickname, bio, times,wear;
    public RelativeLayout container;
    public ImageView pic;

    public HearWearRecyclerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
