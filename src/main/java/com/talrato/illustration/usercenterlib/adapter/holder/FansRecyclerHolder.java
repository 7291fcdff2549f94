/*
 * Row holder whose public fields hold an avatar, nickname, bio, notice text, row container and
 * headwear image; the constructor fills them at once by calling ButterKnife.bind on the item view.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class FansRecyclerHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView nickname, bio, notice;
    public RelativeLayout item;
    public ImageView headwear;

    public FansRecyclerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
