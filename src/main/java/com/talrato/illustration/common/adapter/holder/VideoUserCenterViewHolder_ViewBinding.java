/*
 * Fills and clears the public view fields of a VideoUserCenterViewHolder. The constructor looks up
 * each view by resource id in the item layout and assigns it. unbind nulls those fields again so
 * the holder stops referencing the views. The two calls pair once: construction first, then at
 * most one unbind.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;

public class VideoUserCenterViewHolder_ViewBinding implements Unbinder {
    private VideoUserCenterViewHolder target;

    public VideoUserCenterViewHolder_ViewBinding(VideoUserCenterViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name appears in that error message.
        target.cover = Utils.findRequiredViewAsType(source, R.id.user_center_item_iv, "field 'cover'", ImageView.class);
        target.starCount = Utils.findRequiredViewAsType(source, R.id.user_center_item_star_count, "field 'starCount'", TextView.class);
        target.coverType = Utils.findRequiredViewAsType(source, R.id.user_center_item_type, "field 'coverType'", ImageView.class);
        target.imageGroupCount = Utils.findRequiredViewAsType(source, R.id.tag_img_group_count, "field 'imageGroupCount'", TextView.class);
        target.rlImageGroupCount = Utils.findRequiredViewAsType(source, R.id.tag_image_container, "field 'rlImageGroupCount'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoUserCenterViewHolder target = this.target;
        // A second unbind fails fast because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.starCount = null;
        target.coverType = null;
        target.imageGroupCount = null;
        target.rlImageGroupCount = null;
    }
}
