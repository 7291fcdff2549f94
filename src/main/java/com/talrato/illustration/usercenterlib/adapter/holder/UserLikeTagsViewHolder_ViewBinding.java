/*
 * Fills UserLikeTagsViewHolder's six view fields from a tag row and nulls them on unbind. A
 * missing id or a view of the wrong class makes findRequiredViewAsType throw IllegalStateException
 * naming the field, while the holder is being constructed. unbind must run at most once, since the
 * holder reference it checks is cleared on the first call.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;

public class UserLikeTagsViewHolder_ViewBinding implements Unbinder {
    private UserLikeTagsViewHolder holder;

    public UserLikeTagsViewHolder_ViewBinding(UserLikeTagsViewHolder holder, View view) {
        this.holder = holder;

        holder.icon = Utils.findRequiredViewAsType(view, R.id.like_tags_icon, "field 'icon'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, R.id.like_tags_name, "field 'name'", TextView.class);
        holder.projectCount = Utils.findRequiredViewAsType(view, R.id.like_tags_projects_count, "field 'projectCount'", TextView.class);
        // The ids mix the like_tags_ and like_tag_ prefixes, as here and for item, so each must
        // match the layout exactly.
        holder.joinCount = Utils.findRequiredViewAsType(view, R.id.like_tag_join_count, "field 'joinCount'", TextView.class);
        holder.join = Utils.findRequiredViewAsType(view, R.id.like_tags_join, "field 'join'", TextView.class);
        holder.item = Utils.findRequiredViewAsType(view, R.id.like_tag_item, "field 'item'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserLikeTagsViewHolder holder = this.holder;
        if (holder == null) {
            // Reached on any unbind after the first, because the reference was set to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;

            holder.icon = null;
            holder.name = null;
            holder.projectCount = null;
            holder.joinCount = null;
            holder.join = null;
            holder.item = null;
        }
    }
}
