/*
 * Binds the fragment's view fields to views in the inflated layout by resource id and clears them
 * again, so the fragment has to null-check them after unbind.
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

/**
 * Looks up the seven view fields of the fragment by id. Calling unbind() drops them again.
 */
public class FavoritePersonFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Its being null is how a repeated unbind is detected.
   */
  private FavoritePersonFragment target;

  public FavoritePersonFragment_ViewBinding(FavoritePersonFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails at bind time with the
    // quoted field name in the error.
    target.mCommentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'mCommentRecycler'", RecyclerView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.comment_total_count, "field 'totalCount'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
    target.mEmptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMessage'", TextView.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mCloseIcon = Utils.findRequiredViewAsType(source, R.id.notice_close, "field 'mCloseIcon'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavoritePersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call throws even though the fields are
    // already null.
    this.target = null;

    target.mCommentRecycler = null;
    target.totalCount = null;
    target.mEmptyView = null;
    target.mEmptyMessage = null;
    target.mEmptyIcon = null;
    target.mCloseIcon = null;
    target.mRefresh = null;
  }
}
