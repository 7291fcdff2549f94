/*
 * Fills the view fields of a PicSourceFragment from its inflated layout and clears them again.
 * ButterKnife.bind creates this binding in onCreateView, and the fragment calls unbind in
 * onDestroy.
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

public class PicSourceFragment_ViewBinding implements Unbinder {
  private PicSourceFragment target;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws an error that names
   * the field, so the layout ids and these fields must stay in step.
   */
  public PicSourceFragment_ViewBinding(PicSourceFragment target, View source) {
    this.target = target;

    target.mCommentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'mCommentRecycler'", RecyclerView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.comment_total_count, "field 'totalCount'", TextView.class);
    target.mAddComment = Utils.findRequiredViewAsType(source, R.id.comment_publish_container, "field 'mAddComment'", LinearLayout.class);
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.comment_publish, "field 'mPublish'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
    target.mEmptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMessage'", TextView.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_pic_source_close, "field 'mIvClose'", ImageView.class);
  }

  /**
   * Can run only once. The target is cleared first, so a second call throws IllegalStateException.
   * Afterwards every view field is null, which is why finishRefresh checks mRefresh for null.
   */
  @Override
  public void unbind() {
    PicSourceFragment target = this.target;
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
    target.mIvClose = null;
  }
}
