package com.talrato.illustration.usercenterlib.adapter.holder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.view.CircleImageView;

/**
 * Holds the views of a chat row. Its fields are filled by NotificationChatHolder_ViewBinding, not
 * by this class.
 */
public class NotificationChatHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView message;
    public TextView date;
    public TextView nickname;
    public RelativeLayout item;

    protected NotificationChatHolder() {
        super(null);
    }
}
