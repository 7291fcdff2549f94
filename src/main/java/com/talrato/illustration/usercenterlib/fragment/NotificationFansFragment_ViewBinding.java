/*
 * ButterKnife binding for NotificationFansFragment. The constructor finds the refresh layout, the
 * list and the three empty-state views by id in the inflated layout and writes them into the
 * fragment's package-private fields. Utils.findRequiredViewAsType fails when a view is missing or
 * has another type. unbind nulls those fields and the stored target, so it works only once.
 */
package com.talrato.illustration.usercenterlib.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationFansFragment_ViewBinding implements Unbinder {
  private NotificationFansFragment target;

  @UiThread
  public NotificationFansFragment_ViewBinding(NotificationFansFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.notification_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.notification_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NotificationFansFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException rather
    // than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.mEmptyView = null;
    target.mEmptyIcon = null;
    target.mEmptyMsg = null;
  }
}
