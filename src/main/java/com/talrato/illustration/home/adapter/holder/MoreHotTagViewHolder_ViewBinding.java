/*
 * Binds the five view fields of a hot tag cell to ids from the tag item layout and clears them on
 * unbind. ButterKnife fills the fields by running this constructor when the holder is built.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;

public class MoreHotTagViewHolder_ViewBinding implements Unbinder {
    private MoreHotTagViewHolder target;

    public MoreHotTagViewHolder_ViewBinding(MoreHotTagViewHolder target, View source) {
        this.target = target;

        // Each call throws if the id is absent or its view is not of the given class, so the
        // layout must hold all five ids.
        target.cover = Utils.findRequiredViewAsType(source, R.id.tag_item_cover, "field 'cover'", ImageView.class);
        target.floating = Utils.findRequiredViewAsType(source, R.id.tag_item_floating, "field 'floating'", ImageView.class);
        target.imageGroupCount = Utils.findRequiredViewAsType(source, R.id.tag_img_group_count, "field 'imageGroupCount'", TextView.class);
        target.imageGroupDesc = Utils.findRequiredViewAsType(source, R.id.tag_img_group_desc, "field 'imageGroupDesc'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.tag_item_container, "field 'mContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MoreHotTagViewHolder target = this.target;
        // Calling unbind twice fails here instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.floating = null;
        target.imageGroupCount = null;
        target.imageGroupDesc = null;
        target.mContainer = null;
    }
}
