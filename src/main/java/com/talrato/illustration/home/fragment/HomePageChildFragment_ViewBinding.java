/*
 * Connects HomePageChildFragment's view fields to the views in its inflated layout, and
 * disconnects them again. The constructor looks up each id under source and casts it to the
 * field's type, and fails at once if an id is missing or has another type. unbind must then be
 * called once, after which the fragment holds none of these views.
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
public class HomePageChildFragment_ViewBinding implements Unbinder {
  private HomePageChildFragment target;

  /**
   * All seven views must exist in the layout. The description string names the field in the error
   * raised when one does not.
   */
  @UiThread
  public HomePageChildFragment_ViewBinding(HomePageChildFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.home_page_child_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.home_page_child_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
    target.mRefreshNoticeView = Utils.findRequiredViewAsType(source, R.id.ll_refresh_notice, "field 'mRefreshNoticeView'", LinearLayout.class);
    target.mTvRefreshCount = Utils.findRequiredViewAsType(source, R.id.tv_refresh_count, "field 'mTvRefreshCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageChildFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.mEmptyView = null;
    target.mEmptyIcon = null;
    target.mEmptyMsg = null;
    target.mRefreshNoticeView = null;
    target.mTvRefreshCount = null;
  }
}
