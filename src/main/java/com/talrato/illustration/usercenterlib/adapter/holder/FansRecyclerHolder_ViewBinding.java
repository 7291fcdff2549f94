/*
 * Fills the six fields of a FansRecyclerHolder from the row view by id and clears them again in
 * unbind.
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

public class FansRecyclerHolder_ViewBinding implements Unbinder {
    private FansRecyclerHolder target;

    public FansRecyclerHolder_ViewBinding(FansRecyclerHolder target, View source) {
        this.target = target;

        // The row's own views use the fans_item ids, while headwear uses the shared iv_wear id
        // that the other holders in this package also look up. Any missing id or wrong view type
        // makes the lookup throw while the holder is being built.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.fans_item_avatar, "field 'avatar'", CircleImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.fans_item_nickname, "field 'nickname'", TextView.class);
        target.bio = Utils.findRequiredViewAsType(source, R.id.fans_item_bio, "field 'bio'", TextView.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.fans_item_notice, "field 'notice'", TextView.class);
        target.item = Utils.findRequiredViewAsType(source, R.id.fans_item, "field 'item'", RelativeLayout.class);
        target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_wear, "field 'headwear'", ImageView.class);
    }

    @Override
    public void unbind() {
        FansRecyclerHolder target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.nickname = null;
        target.bio = null;
        target.notice = null;
        target.item = null;
        target.headwear = null;
    }
}
