/*
 * Assigns the holder's one ImageView from the source view and clears it on unbind. Unbinding is
 * allowed only once.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;

public class ProjectInfoImageHolder_ViewBinding implements Unbinder {
    private ProjectInfoImageHolder target;

    public ProjectInfoImageHolder_ViewBinding(ProjectInfoImageHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if id iv_img is absent from source or is not an ImageView.
        target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProjectInfoImageHolder target = this.target;
        // A repeated unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImg = null;
    }
}
