/*
 * Binds the seven views that NotificationActivity uses, looking them up by id under a root view,
 * and nulls them again on unbind. The constructor fills the target's fields, and unbind clears
 * them once.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Each lookup throws if its id is missing under source or is not of the expected type. The
   * refresh layout comes from follow_refresh and the list from system_recycler, and the
   * empty-state container, icon and text are bound separately.
   */
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.system_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.follow_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mEmptyView = null;
    target.mEmptyIcon = null;
    target.mEmptyMsg = null;
  }
}
