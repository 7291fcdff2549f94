/*
 * Holds a liked-tag row's icon, name, project count, join count, join label and container.
 * ButterKnife.bind in the constructor fills them through UserLikeTagsViewHolder_ViewBinding.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class UserLikeTagsViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView name;
    public TextView projectCount;
    public TextView joinCount;

    public TextView join;
    public RelativeLayout item;


    public UserLikeTagsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
