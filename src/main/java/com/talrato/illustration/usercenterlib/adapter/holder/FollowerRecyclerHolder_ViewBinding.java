/*
 * Fills the six fields of a FollowerRecyclerHolder from the row view by id, and unbind sets them
 * back to null.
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

public class FollowerRecyclerHolder_ViewBinding implements Unbinder{
    private FollowerRecyclerHolder target;

    public FollowerRecyclerHolder_ViewBinding(FollowerRecyclerHolder target, View source) {
        this.target = target;

        // Ids use the follower_item prefix except the container, which comes from follow_item, and
        // headwear, which comes from the shared iv_wear id. A missing id or a view of another type
        // makes the lookup throw while the holder is built.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.follower_item_avatar, "field 'avatar'", CircleImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.follower_item_nickname, "field 'nickname'", TextView.class);
        target.bio = Utils.findRequiredViewAsType(source, R.id.follower_item_bio, "field 'bio'", TextView.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.follower_item_notice, "field 'notice'", TextView.class);
        target.item = Utils.findRequiredViewAsType(source, R.id.follow_item, "field 'item'", RelativeLayout.class);
        target.headwear = Utils.findRequiredViewAsType(source,R.id.iv_wear,"field 'headwear'",ImageView.class);
    }

    @Override
    public void unbind() {
        FollowerRecyclerHolder target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatar = null;
        target.nickname = null;
        target.bio = null;
        target.notice = null;
        target.item = null;
        target.headwear = null;
    }
}
