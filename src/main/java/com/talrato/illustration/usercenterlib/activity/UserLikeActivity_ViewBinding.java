/*
 * Binds UserLikeActivity's back button, title, ViewPager and CustomSlidingTablayout by id from the
 * given root view, and nulls them in unbind, which throws if run twice. The pager and tab ids must
 * exist with those classes, because the activity connects the tab bar to the pager right after
 * binding.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CustomSlidingTablayout;
import com.talrato.illustration.usercenterlib.R;

public class UserLikeActivity_ViewBinding implements Unbinder {
  private UserLikeActivity target;

  public UserLikeActivity_ViewBinding(UserLikeActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.user_like_pager, "field 'mPager'", ViewPager.class);
    // The tab bar must be a CustomSlidingTablayout, because the activity calls its setViewPager,
    // setCurrentTab and getTitleView methods.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.user_like_indicator, "field 'mTab'", CustomSlidingTablayout.class);
  }

  @Override
  public void unbind() {
    UserLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mPager = null;
    target.mTab = null;
  }
}
