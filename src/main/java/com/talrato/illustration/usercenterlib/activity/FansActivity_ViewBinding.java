/*
 * Links FansActivity's six view fields to views found by id under a given root, and clears them
 * again on unbind.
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

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws, and the message
   * carries the quoted field name. The layout therefore must contain all six ids.
   */
  public FansActivity_ViewBinding(FansActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.fans_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.fans_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
  }

  /**
   * Only one unbind is allowed. target is cleared first, so a second call finds it null and
   * throws.
   */
  @Override
  public void unbind() {
    FansActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBack = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mEmptyView = null;
    target.mEmptyIcon = null;
    target.mEmptyMsg = null;
  }
}
