/*
 * Finds the pager and progress bar by id under source and stores them on the activity.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls both
 * fields and may run once, since a second call throws IllegalStateException.
 */
package com.talrato.illustration.home;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProjectInfoActivity_ViewBinding implements Unbinder {
  private ProjectInfoActivity target;

  public ProjectInfoActivity_ViewBinding(ProjectInfoActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProjectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mProgressBar = null;
  }
}
