/*
 * Binds the five view fields of NotificationChatHolder from a chat row and nulls them on unbind.
 * ButterKnife.bind in the holder's constructor leads here, so every notification_chat_item id must
 * exist in the row with the listed type, or construction throws IllegalStateException. unbind may
 * run only once.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.usercenterlib.R;

public class NotificationChatHolder_ViewBinding implements Unbinder {
    private NotificationChatHolder holder;

    public NotificationChatHolder_ViewBinding(NotificationChatHolder holder, View view) {
        this.holder = holder;

        holder.avatar = Utils.findRequiredViewAsType(view, R.id.notification_chat_item_avatar, "field 'avatar'", CircleImageView.class);
        holder.message = Utils.findRequiredViewAsType(view, R.id.notification_chat_item_msg, "field 'message'", TextView.class);
        holder.date = Utils.findRequiredViewAsType(view, R.id.notification_chat_item_date, "field 'date'", TextView.class);
        holder.nickname = Utils.findRequiredViewAsType(view, R.id.notification_chat_item_nickname, "field 'nickname'", TextView.class);
        // Found by id like the others; the lookup also matches the passed view itself if it
        // carries this id.
        holder.item = Utils.findRequiredViewAsType(view, R.id.notification_chat_item, "field 'item'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NotificationChatHolder holder = this.holder;
        // A repeated unbind finds null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;

            holder.avatar = null;
            holder.message = null;
            holder.date = null;
            holder.nickname = null;
            holder.item = null;
        }
    }
}
