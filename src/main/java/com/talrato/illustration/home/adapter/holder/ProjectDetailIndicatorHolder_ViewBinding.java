/*
 * Binds and clears the eight view fields of a ProjectDetailIndicatorHolder. The constructor
 * resolves each field by id in the source view and stops with an exception at the first id that is
 * missing or has the wrong class. unbind nulls the same fields and may be called only once.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;

public class ProjectDetailIndicatorHolder_ViewBinding implements Unbinder {
    private ProjectDetailIndicatorHolder target;

    public ProjectDetailIndicatorHolder_ViewBinding(ProjectDetailIndicatorHolder target, View source) {
        this.target = target;

        // Lookups run in field order, so when several views are missing, the exception names the
        // first one in this list.
        target.totalCount = Utils.findRequiredViewAsType(source, R.id.project_comment_total_count, "field 'totalCount'", TextView.class);
        target.mLatestContainer = Utils.findRequiredViewAsType(source, R.id.project_detail_latest_comment, "field 'mLatestContainer'", LinearLayout.class);
        target.mLatestDesc = Utils.findRequiredViewAsType(source, R.id.project_detail_latest_comment_desc, "field 'mLatestDesc'", TextView.class);
        target.mLatestIndicator = Utils.findRequiredViewAsType(source, R.id.project_detail_latest_comment_indicator, "field 'mLatestIndicator'", TextView.class);
        target.mHotContainer = Utils.findRequiredViewAsType(source, R.id.project_detail_hot_comment, "field 'mHotContainer'", LinearLayout.class);
        target.mHotDesc = Utils.findRequiredViewAsType(source, R.id.project_detail_hot_comment_desc, "field 'mHotDesc'", TextView.class);
        target.mHotIndicator = Utils.findRequiredViewAsType(source, R.id.project_detail_hot_comment_indicator, "field 'mHotIndicator'", TextView.class);
        // The empty-comment text uses a project_middle id, unlike the project_detail ids above, so
        // the layout must define that exact name.
        target.mEmptyCommentDesc = Utils.findRequiredViewAsType(source, R.id.project_middle_empty_comment_desc, "field 'mEmptyCommentDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectDetailIndicatorHolder target = this.target;
        // The first call clears target, so a second call finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the holder's references are cleared. The views themselves are left untouched.
        target.totalCount = null;
        target.mLatestContainer = null;
        target.mLatestDesc = null;
        target.mLatestIndicator = null;
        target.mHotContainer = null;
        target.mHotDesc = null;
        target.mHotIndicator = null;
        target.mEmptyCommentDesc = null;
    }
}
