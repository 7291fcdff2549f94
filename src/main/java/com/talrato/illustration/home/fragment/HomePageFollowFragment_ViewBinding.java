/*
 * Sets HomePageFollowFragment's seven view fields from the views under source, including a second
 * list in mFollowRecycler and the mLlFollow container, and sets them back to null on unbind. A
 * missing id or a view of the wrong type makes the constructor fail, so the layout must contain
 * all seven views.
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
public class HomePageFollowFragment_ViewBinding implements Unbinder {
  private HomePageFollowFragment target;

  @UiThread
  public HomePageFollowFragment_ViewBinding(HomePageFollowFragment target, View source) {
    this.target = target;

    // These refresh and main list ids are the same ones HomePageChildFragment_ViewBinding uses, so
    // both fragments expect layouts that contain them.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.home_page_child_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.home_page_child_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mFollowRecycler = Utils.findRequiredViewAsType(source, R.id.home_page_follow_recycler, "field 'mFollowRecycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
    target.mLlFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'mLlFollow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFollowFragment target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.mFollowRecycler = null;
    target.mEmptyView = null;
    target.mEmptyIcon = null;
    target.mEmptyMsg = null;
    target.mLlFollow = null;
  }
}
