/*
 * Binds UserCenterViewHolder's nine fields from a card layout and nulls them on unbind. Each id is
 * resolved inside the passed view with findRequiredViewAsType, which throws IllegalStateException
 * naming the field if the view is missing or has the wrong class. Construction and unbind pair one
 * to one; a second unbind throws.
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

public class UserCenterViewHolder_ViewBinding implements Unbinder {
    private UserCenterViewHolder holder;

    public UserCenterViewHolder_ViewBinding(UserCenterViewHolder holder, View view) {
        this.holder = holder;

        holder.cover = Utils.findRequiredViewAsType(view, R.id.user_center_item_iv, "field 'cover'", ImageView.class);
        holder.starCount = Utils.findRequiredViewAsType(view, R.id.user_center_item_star_count, "field 'starCount'", TextView.class);
        holder.coverType = Utils.findRequiredViewAsType(view, R.id.user_center_item_type, "field 'coverType'", ImageView.class);
        holder.avatar = Utils.findRequiredViewAsType(view, R.id.user_center_item_avatar, "field 'avatar'", CircleImageView.class);
        holder.nickname = Utils.findRequiredViewAsType(view, R.id.user_center_item_nickname, "field 'nickname'", TextView.class);
        // The container id is spelled user_center_anthor_container; the layout must use that exact
        // spelling.
        holder.userContainer = Utils.findRequiredViewAsType(view, R.id.user_center_anthor_container, "field 'userContainer'", RelativeLayout.class);
        // Status comes from user_center_item_status as an ImageView. The video binding reads
        // user_center_item_status1 as a TextView instead, so the two layouts differ there.
        holder.status = Utils.findRequiredViewAsType(view, R.id.user_center_item_status, "field 'status'", ImageView.class);
        // The group count TextView and its RelativeLayout use tag_ ids rather than user_center_
        // ones, and both are required.
        holder.imageGroupCount = Utils.findRequiredViewAsType(view, R.id.tag_img_group_count, "field 'imageGroupCount'", TextView.class);
        holder.rlImageGroupCount = Utils.findRequiredViewAsType(view, R.id.tag_image_container, "field 'rlImageGroupCount'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserCenterViewHolder holder = this.holder;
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
