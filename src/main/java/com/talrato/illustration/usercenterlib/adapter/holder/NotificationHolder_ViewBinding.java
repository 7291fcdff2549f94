/*
 * Fills NotificationHolder's eight view fields from a notification row and clears them on unbind.
 * Each lookup uses findRequiredViewAsType, so a missing id or a view of another class throws
 * IllegalStateException with the quoted field name in the message. The holder's constructor
 * triggers this through ButterKnife.bind. unbind must follow at most once, since it nulls the
 * holder reference it checks.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.usercenterlib.R;

public class NotificationHolder_ViewBinding implements Unbinder {
    private NotificationHolder holder;

    public NotificationHolder_ViewBinding(NotificationHolder holder, View view) {
        this.holder = holder;

        holder.avatar = Utils.findRequiredViewAsType(view, R.id.notification_item_avatar, "field 'avatar'", CircleImageView.class);
        // The notice field comes from the id notification_item_btn, not an id named notice.
        holder.notice = Utils.findRequiredViewAsType(view, R.id.notification_item_btn, "field 'notice'", TextView.class);
        holder.level = Utils.findRequiredViewAsType(view, R.id.notification_item_level, "field 'level'", TextView.class);
        holder.date = Utils.findRequiredViewAsType(view, R.id.notification_item_date, "field 'date'", TextView.class);
        holder.cover = Utils.findRequiredViewAsType(view, R.id.notification_item_cover, "field 'cover'", ImageView.class);
        holder.nickname = Utils.findRequiredViewAsType(view, R.id.notification_item_nickname, "field 'nickname'", TextView.class);
        holder.item = Utils.findRequiredViewAsType(view, R.id.notification_item, "field 'item'", RelativeLayout.class);
        // Uses the shared iv_wear id rather than a notification_item one.
        // MineCenterHeaderHolder_ViewBinding binds the same id to its own headwear field.
        holder.headwear=Utils.findRequiredViewAsType(view, R.id.iv_wear, "field 'headwear'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotificationHolder holder = this.holder;
        // A second unbind finds null here and throws rather than clearing the fields twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.avatar = null;
        holder.notice = null;
        holder.level = null;
        holder.date = null;
        holder.cover = null;
        holder.nickname = null;
        holder.item = null;
        holder.headwear=null;
    }
}
