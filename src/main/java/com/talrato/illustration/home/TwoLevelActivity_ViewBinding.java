/*
 * Looks up TwoLevelActivity's nine view fields by id in the source view and clears them again in
 * unbind. Each lookup requires the view to exist with the stated type and fails at bind time
 * otherwise. mAddComment is bound to comment_publish_container, the id that publishClickListener
 * checks before opening the reply dialog. No listeners are attached here; TwoLevelActivity adds
 * its own in bindListeners after binding.
 */
package com.talrato.illustration.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TwoLevelActivity_ViewBinding implements Unbinder {
  private TwoLevelActivity target;

  public TwoLevelActivity_ViewBinding(TwoLevelActivity target, View source) {
    this.target = target;

    target.mCommentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'mCommentRecycler'", RecyclerView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.comment_total_count, "field 'totalCount'", TextView.class);
    target.mAddComment = Utils.findRequiredViewAsType(source, R.id.comment_publish_container, "field 'mAddComment'", LinearLayout.class);
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.comment_publish, "field 'mPublish'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
    target.mEmptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMessage'", TextView.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    // The SmartRefreshLayout bound here is the one whose refresh and load-more events drive page
    // loading in TwoLevelActivity.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    TwoLevelActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared on the first call.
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
    target.mBack = null;
  }
}
