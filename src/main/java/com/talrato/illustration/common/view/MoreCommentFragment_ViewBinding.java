/*
 * Binds the fragment's view fields from its inflated layout in the ButterKnife style: the
 * constructor looks up each view by id and stores it, cast to the expected type, in the fragment's
 * package-private field. unbind nulls every one of those fields and drops the target. It must sit
 * in the fragment's package to reach those fields.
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

public class MoreCommentFragment_ViewBinding implements Unbinder {
  private MoreCommentFragment target;

  public MoreCommentFragment_ViewBinding(MoreCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.mCommentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'mCommentRecycler'", RecyclerView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.comment_total_count, "field 'totalCount'", TextView.class);
    target.mAddComment = Utils.findRequiredViewAsType(source, R.id.comment_publish_container, "field 'mAddComment'", LinearLayout.class);
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.comment_publish, "field 'mPublish'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
    target.mEmptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMessage'", TextView.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptytext = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptytext'", TextView.class);
    target.mCommentInput = Utils.findRequiredViewAsType(source, R.id.comment_input, "field 'mCommentInput'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreCommentFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentRecycler = null;
    target.totalCount = null;
    target.mAddComment = null;
    target.mPublish = null;
    target.mEmptyView = null;
    target.mEmptyMessage = null;
    target.mEmptyIcon = null;
    target.mRefresh = null;
    target.mEmptytext = null;
    target.mCommentInput = null;
  }
}
