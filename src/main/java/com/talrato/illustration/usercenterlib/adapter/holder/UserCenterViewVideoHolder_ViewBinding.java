/*
 * Binds UserCenterViewVideoHolder's nine fields from a card layout and clears them on unbind.
 * Lookups go through findRequiredViewAsType, so a missing id or a mismatched view class throws
 * IllegalStateException carrying the field name. unbind may run only once after construction,
 * because it nulls the holder reference it checks first.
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

public class UserCenterViewVideoHolder_ViewBinding implements Unbinder {
    private UserCenterViewVideoHolder holder;

    public UserCenterViewVideoHolder_ViewBinding(UserCenterViewVideoHolder holder, View view) {
        this.holder = holder;

        // These ids match the ones UserCenterViewHolder_ViewBinding uses, so the two bindings
        // differ only in the status line below.
        holder.cover = Utils.findRequiredViewAsType(view, R.id.user_center_item_iv, "field 'cover'", ImageView.class);
        holder.starCount = Utils.findRequiredViewAsType(view, R.id.user_center_item_star_count, "field 'starCount'", TextView.class);
        holder.coverType = Utils.findRequiredViewAsType(view, R.id.user_center_item_type, "field 'coverType'", ImageView.class);
        holder.avatar = Utils.findRequiredViewAsType(view, R.id.user_center_item_avatar, "field 'avatar'", CircleImageView.class);
        holder.nickname = Utils.findRequiredViewAsType(view, R.id.user_center_item_nickname, "field 'nickname'", TextView.class);
        holder.userContainer = Utils.findRequiredViewAsType(view, R.id.user_center_anthor_container, "field 'userContainer'", RelativeLayout.class);
        // Reads user_center_item_status1 as a TextView. A layout that provides only
        // user_center_item_status, as an ImageView, fails here.
        holder.status = Utils.findRequiredViewAsType(view, R.id.user_center_item_status1, "field 'status'", TextView.class);

        holder.imageGroupCount = Utils.findRequiredViewAsType(view, R.id.tag_img_group_count, "field 'imageGroupCount'", TextView.class);
        holder.rlImageGroupCount = Utils.findRequiredViewAsType(view, R.id.tag_image_container, "field 'rlImageGroupCount'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserCenterViewVideoHolder holder = this.holder;
        // A second unbind finds null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.cover = null;
        holder.starCount = null;
        holder.coverType = null;
        holder.avatar = null;
        holder.nickname = null;
        holder.userContainer = null;
        holder.status = null;
        holder.imageGroupCount = null;
        holder.rlImageGroupCount = null;
    }
}
