/*
 * Binds the four recommend tile fields by id in the source view and nulls them on unbind. The
 * cover and type views use user_center_item ids, so the tile layout must define those names.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;

public class ProjectInfoRecommendHolder_ViewBinding implements Unbinder {
    private ProjectInfoRecommendHolder target;

    public ProjectInfoRecommendHolder_ViewBinding(ProjectInfoRecommendHolder target, View source) {
        this.target = target;

        target.cover = Utils.findRequiredViewAsType(source, R.id.user_center_item_iv, "field 'cover'", ImageView.class);
        target.coverType = Utils.findRequiredViewAsType(source, R.id.user_center_item_type, "field 'coverType'", ImageView.class);

        // The count label and its container come from tag_ ids. The container must be a
        // RelativeLayout, or findRequiredViewAsType throws.
        target.imageGroupCount = Utils.findRequiredViewAsType(source, R.id.tag_img_group_count, "field 'imageGroupCount'", TextView.class);
        target.rlImageGroupCount = Utils.findRequiredViewAsType(source, R.id.tag_image_container, "field 'rlImageGroupCount'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProjectInfoRecommendHolder target = this.target;
        // The first unbind clears target, and any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.coverType = null;
        target.imageGroupCount = null;
        target.rlImageGroupCount = null;
    }
}
