/*
 * Holds a tag grid item's cover and cover type icon, author avatar and nickname, star count, and
 * image-group count with its containers. ButterKnife.bind in the constructor fills them from
 * TagViewHolder_ViewBinding.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class TagViewHolder extends RecyclerView.ViewHolder {

    public ImageView cover;
    public CircleImageView avatar;
    public TextView nickname;
    public TextView starCount;
    public TextView imageGroupCount;
    public FrameLayout mContainer;
    public RelativeLayout imageContainer;
    public ImageView coverType;

    public TagViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }


}
