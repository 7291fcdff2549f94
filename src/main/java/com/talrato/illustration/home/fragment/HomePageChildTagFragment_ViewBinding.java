/*
 * Binds HomePageChildTagFragment's five view fields to ids in the like_projects layout that its
 * lazyInit inflates, and clears them on unbind. initArgs creates the binding and onDestroy calls
 * unbind, so the fragment's callbacks check views such as mRefresh for null after that point.
 */
package com.talrato.illustration.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public class HomePageChildTagFragment_ViewBinding implements Unbinder {
  private HomePageChildTagFragment target;

  @UiThread
  public HomePageChildTagFragment_ViewBinding(HomePageChildTagFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.like_projects_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.like_projects_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
    target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageChildTagFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.mEmptyView = null;
    target.mEmptyMsg = null;
    target.mEmptyIcon = null;
  }
}
