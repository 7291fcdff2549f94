/*
 * Row holder whose public fields hold an avatar, name, content, tag, time, red-dot text and
 * headwear image, all filled by ButterKnife.bind in the constructor; its avatar type comes from
 * the easeui widget package.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.easeui.widget.CircleImageView;

public class MessageHolder extends RecyclerView.ViewHolder {
    public CircleImageView mAvatar;
    public TextView mName;
    public TextView mContent;
    public TextView mTag;
    public TextView mTime;
    public TextView mRedDot;
    public ImageView headwear;


    public MessageHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
