/*
 * ButterKnife binding that fills NotificationSystemFragment's mRefresh and mRecycler by id from
 * the inflated layout, failing if either is missing or has another type. unbind clears both fields
 * and the target, so it works only once.
 */
package com.talrato.illustration.usercenterlib.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationSystemFragment_ViewBinding implements Unbinder {
  private NotificationSystemFragment target;

  @UiThread
  public NotificationSystemFragment_ViewBinding(NotificationSystemFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.notification_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.notification_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NotificationSystemFragment target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
  }
}
