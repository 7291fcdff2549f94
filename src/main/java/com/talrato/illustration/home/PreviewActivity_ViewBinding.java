/*
 * Links PreviewActivity's pager to the photo_view_pager view and clears it on unbind. Construction
 * throws if that view is missing or is not a ViewPager, and a second unbind also throws.
 */
package com.talrato.illustration.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    target.mPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
