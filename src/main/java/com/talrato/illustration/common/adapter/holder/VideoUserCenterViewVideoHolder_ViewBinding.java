/*
 * Connects a VideoUserCenterViewVideoHolder to its layout. The constructor resolves nine views by
 * resource id and stores each in the matching public field, and unbind clears all nine along with
 * its own target reference. The first three and last two lookups use the same ids as
 * VideoUserCenterViewHolder_ViewBinding. The avatar, nickname, author container and status lookups
 * appear only here.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.view.CircleImageView;

public class VideoUserCenterViewVideoHolder_ViewBinding implements Unbinder {
    private VideoUserCenterViewVideoHolder target;

    public VideoUserCenterViewVideoHolder_ViewBinding(VideoUserCenterViewVideoHolder target, View source) {
        this.target = target;

        target.cover = Utils.findRequiredViewAsType(source, R.id.user_center_item_iv, "field 'cover'", ImageView.class);
        target.starCount = Utils.findRequiredViewAsType(source, R.id.user_center_item_star_count, "field 'starCount'", TextView.class);
        target.coverType = Utils.findRequiredViewAsType(source, R.id.user_center_item_type, "field 'coverType'", ImageView.class);
        // The avatar is cast to CircleImageView, so the layout must use that view class for this
        // id or the lookup throws.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.user_center_item_avatar, "field 'avatar'", CircleImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.user_center_item_nickname, "field 'nickname'", TextView.class);
        target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_center_anthor_container, "field 'userContainer'", RelativeLayout.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.user_center_item_status, "field 'status'", TextView.class);
        target.imageGroupCount = Utils.findRequiredViewAsType(source, R.id.tag_img_group_count, "field 'imageGroupCount'", TextView.class);
        target.rlImageGroupCount = Utils.findRequiredViewAsType(source, R.id.tag_image_container, "field 'rlImageGroupCount'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoUserCenterViewVideoHolder target = this.target;
        // The first call sets target to null before clearing the fields, so a repeat call throws
        // instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.starCount = null;
        target.coverType = null;
        target.avatar = null;
        target.nickname = null;
        target.userContainer = null;
        target.status = null;
        target.imageGroupCount = null;
        target.rlImageGroupCount = null;
    }
}
