/*
 * Binds the video container and prepare view of a ProjectInfoVideoHolder and clears them on
 * unbind. The holder's thumb field is neither set nor cleared here.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.videolib.component.PrepareView;
import com.talrato.illustration.home.R;

public class ProjectInfoVideoHolder_ViewBinding implements Unbinder {
    private ProjectInfoVideoHolder target;

    public ProjectInfoVideoHolder_ViewBinding(ProjectInfoVideoHolder target, View source) {
        this.target = target;

        target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", FrameLayout.class);
        // The prepare view must be a PrepareView or a subclass of it. The holder reads thumb from
        // this view right after binding returns.
        target.mPrepareView = Utils.findRequiredViewAsType(source, R.id.prepare_view, "field 'mPrepareView'", PrepareView.class);
    }

    @Override
    public void unbind() {
        ProjectInfoVideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // thumb is not nulled, so after unbind it still references its view while the other two
        // fields are null.
        target.mVideoContainer = null;
        target.mPrepareView = null;
    }
}
