/*
 * Connects BottomCommentFragment's package-private view fields to the views in its inflated
 * layout, and clears them again on unbind. ButterKnife.bind creates this object and returns it as
 * the Unbinder the fragment keeps. Every lookup is required, so a missing id or a view of the
 * wrong type fails during binding, and the failure message names the field.
 */
package com.talrato.illustration.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BottomCommentFragment_ViewBinding implements Unbinder {
    private BottomCommentFragment target;

    public BottomCommentFragment_ViewBinding(BottomCommentFragment target, View source) {
        // The fragment is held so unbind can reach it later.
        this.target = target;

        target.mCommentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'mCommentRecycler'", RecyclerView.class);
        target.totalCount = Utils.findRequiredViewAsType(source, R.id.comment_total_count, "field 'totalCount'", TextView.class);
        target.mAddComment = Utils.findRequiredViewAsType(source, R.id.comment_publish_container, "field 'mAddComment'", LinearLayout.class);
        target.mPublish = Utils.findRequiredViewAsType(source, R.id.comment_publish, "field 'mPublish'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
        target.mEmptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMessage'", TextView.class);
        target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
        target.mCloseIcon = Utils.findRequiredViewAsType(source, R.id.notice_close, "field 'mCloseIcon'", ImageView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mCommentInput = Utils.findRequiredViewAsType(source, R.id.comment_input, "field 'mCommentInput'", TextView.class);
    }

    /**
     * Can run only once: target is nulled first, so a second call throws IllegalStateException.
     * Afterwards all ten view fields are null, which the fragment's result callbacks check for.
     */
    @Override
    public void unbind() {
        BottomCommentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCommentRecycler = null;
        target.totalCount = null;
        target.mAddComment = null;
        target.mPublish = null;
        target.mEmptyView = null;
        target.mEmptyMessage = null;
        target.mEmptyIcon = null;
        target.mCloseIcon = null;
        target.mRefresh = null;
        target.mCommentInput = null;
    }
}
