/*
 * Binds HomeActivity's pager to its layout view for ButterKnife and clears that field again on
 * unbind.
 */
package com.talrato.illustration.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.R;
import com.talrato.illustration.common.view.CustomViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity activity;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.activity = target;

    // Throws if the layout has no home_viewpager view of type CustomViewPager.
    target.mHomePager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mHomePager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.activity;
    // unbind works only once; a second call throws because the target reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mHomePager = null;
  }
}
