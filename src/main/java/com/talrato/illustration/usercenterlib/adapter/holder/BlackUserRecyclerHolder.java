/*
 * Row holder that exposes five views of a user entry, including a relieve button and a headwear
 * image, as public fields; its constructor fills them from the item view through ButterKnife.bind.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class BlackUserRecyclerHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public CircleImageView portrait;
    public TextView number;
    public TextView relieve;
    public ImageView headwear;

    public BlackUserRecyclerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
