/*
 * Binds the activity's mPager field to the CustomViewPager with id video_viewer_pager and clears
 * it on unbind. A missing or mistyped view throws, and a second unbind throws because target is
 * already null.
 */
package com.talrato.illustration.common.videoviewer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.view.CustomViewPager;

public class VideoViewerActivity_ViewBinding implements Unbinder {
    private VideoViewerActivity target;

    public VideoViewerActivity_ViewBinding(VideoViewerActivity target, View source) {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(source, R.id.video_viewer_pager, "field 'mPager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        VideoViewerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
    }
}
