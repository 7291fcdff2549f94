/*
 * Holds the same card views as UserCenterViewHolder, except that status is a TextView.
 * ButterKnife.bind in the constructor fills all nine fields through
 * UserCenterViewVideoHolder_ViewBinding, so each is set once construction returns.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class UserCenterViewVideoHolder extends RecyclerView.ViewHolder {
    public ImageView cover;
    public TextView starCount;
    public ImageView coverType;
    public CircleImageView avatar;
    public TextView nickname;
    public RelativeLayout userContainer;
    public TextView status;

    public TextView imageGroupCount;
    public RelativeLayout rlImageGroupCount;

    public UserCenterViewVideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
