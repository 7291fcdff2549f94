/*
 * Binds and releases the single empty-comment LinearLayout of a VideoVideoEmptyHolder. The
 * constructor throws if the layout lacks that id, and unbind can run only once before it throws.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;

public class VideoVideoEmptyHolder_ViewBinding implements Unbinder {
    private VideoVideoEmptyHolder target;

    public VideoVideoEmptyHolder_ViewBinding(VideoVideoEmptyHolder target, View source) {
        this.target = target;

        target.mEmptycomment = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptycomment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoVideoEmptyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptycomment = null;
    }
}
