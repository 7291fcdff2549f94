package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

/**
 * Holds the views of a chat row. Its fields are filled by NotificationChatHolder_ViewBinding, which
 * the constructor's ButterKnife.bind runs.
 */
public class NotificationChatHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView message;
    public TextView date;
    public TextView nickname;
    public RelativeLayout item;

    protected NotificationChatHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
