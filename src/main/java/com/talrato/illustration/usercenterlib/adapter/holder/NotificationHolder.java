/*
 * Holds the views of a notification row: avatar, headwear, notice, level, date, cover and
 * nickname. ButterKnife.bind in the constructor fills every public field through
 * NotificationHolder_ViewBinding, so none is null once construction returns.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class NotificationHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView notice;
    public TextView level;
    public TextView date;
    public ImageView cover;
    public TextView nickname;
    public RelativeLayout item;
    public ImageView headwear;

    public NotificationHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
