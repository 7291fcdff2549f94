/*
 * Assigns SystemRecyclerHolder's six view fields by id and releases them in unbind. Any id the row
 * lacks, or a view of another class, makes findRequiredViewAsType throw IllegalStateException
 * during the holder's construction. unbind is meant to run once; it nulls the stored holder and
 * every field set here.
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

public class SystemRecyclerHolder_ViewBinding implements Unbinder {
    private SystemRecyclerHolder holder;

    public SystemRecyclerHolder_ViewBinding(SystemRecyclerHolder holder, View view) {
        this.holder = holder;

        // The ids carry the follower_item prefix, so the row layout inflated for this holder must
        // define them.
        holder.avatar = Utils.findRequiredViewAsType(view, R.id.follower_item_avatar, "field 'avatar'", CircleImageView.class);
        holder.nickname = Utils.findRequiredViewAsType(view, R.id.follower_item_nickname, "field 'nickname'", TextView.class);
        holder.bio = Utils.findRequiredViewAsType(view, R.id.follower_item_bio, "field 'bio'", TextView.class);
        holder.container = Utils.findRequiredViewAsType(view, R.id.rl_container, "field 'container'", RelativeLayout.class);
        holder.times = Utils.findRequiredViewAsType(view, R.id.follower_item_time, "field 'times'", TextView.class);
        holder.pic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'pic'", ImageView.class);
    }

    @Override
    public void unbind() {
        SystemRecyclerHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes any later unbind hit the null check
        // above.
        this.holder = null;

        holder.avatar = null;
        holder.nickname = null;
        holder.bio = null;
        holder.container = null;
        holder.times = null;
        holder.pic = null;
    }
}
