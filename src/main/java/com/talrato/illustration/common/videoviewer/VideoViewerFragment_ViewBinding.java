/*
 * Links VideoViewerFragment's mRecycler and mRefresh fields to views under source, throwing if
 * either id is missing or of the wrong class. unbind nulls both fields and clears target, so a
 * second call throws IllegalStateException.
 */
package com.talrato.illustration.common.videoviewer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoViewerFragment_ViewBinding implements Unbinder {
    private VideoViewerFragment target;

    public VideoViewerFragment_ViewBinding(VideoViewerFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.video_viewer_recycler, "field 'mRecycler'", RecyclerView.class);
        // The refresh view's id is smart_refresh, not a video_viewer name, so the fragment's
        // layout must use exactly that id.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VideoViewerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRefresh = null;
    }
}
