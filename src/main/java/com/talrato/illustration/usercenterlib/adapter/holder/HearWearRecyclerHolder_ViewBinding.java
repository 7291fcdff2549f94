/*
 * Fills the seven fields of a HearWearRecyclerHolder from the row view by id and clears them again
 * in unbind.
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

public class HearWearRecyclerHolder_ViewBinding implements Unbinder{
    private HearWearRecyclerHolder target;

    public HearWearRecyclerHolder_ViewBinding(HearWearRecyclerHolder target, View source) {
        this.target = target;

        // avatar, nickname, bio and times are read from follower_item ids, the same ids
        // FollowerRecyclerHolder_ViewBinding uses, so the row layout must contain those ids as
        // well as rl_container, iv_pic and tv_wear. Each lookup throws if its id is missing or the
        // view has another type.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.follower_item_avatar, "field 'avatar'", CircleImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.follower_item_nickname, "field 'nickname'", TextView.class);
        target.bio = Utils.findRequiredViewAsType(source, R.id.follower_item_bio, "field 'bio'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'container'", RelativeLayout.class);
        target.times = Utils.findRequiredViewAsType(source,R.id.follower_item_time,"field 'times'",TextView.class);
        target.pic = Utils.findRequiredViewAsType(source,R.id.iv_pic,"field 'pic'",ImageView.class);
        target.wear = Utils.findRequiredViewAsType(source,R.id.tv_wear,"field 'wear'",TextView.class);
    }

    @Override
    public void unbind() {
        HearWearRecyclerHolder target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatar = null;
        target.nickname = null;
        target.bio = null;
        target.container = null;
        target.times = null;
        target.pic = null;
        target.wear = null;
    }
}
