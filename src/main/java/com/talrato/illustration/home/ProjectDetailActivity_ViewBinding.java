/*
 * Binds the ten view fields of ProjectDetailActivity to views found by id in the given source
 * view, and unbind clears them again. The constructor stores the target and looks up each view
 * with a type check. unbind nulls its own target reference first and then each field, so a second
 * call is detected.
 */
package com.talrato.illustration.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
    target.mTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.mRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.project_detail_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.project_detail_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mInput = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.project_detail_input, "field 'mInput'", TextView.class);
    target.mLike = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.project_detail_like, "field 'mLike'", ImageView.class);
    target.mLikeCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.project_detail_like_count, "field 'mLikeCount'", TextView.class);
    target.mStar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.project_detail_star, "field 'mStar'", ImageView.class);
    target.mStarCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.project_detail_star_count, "field 'mStarCount'", TextView.class);
    target.mShare = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.project_detail_share, "field 'mShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which hideRefresh checks for mRefresh.
    target.mBack = null;
    target.mTitle = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mInput = null;
    target.mLike = null;
    target.mLikeCount = null;
    target.mStar = null;
    target.mStarCount = null;
    target.mShare = null;
  }
}
