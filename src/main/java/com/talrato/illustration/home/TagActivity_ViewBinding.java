/*
 * Binds TagActivity's view fields to views found by id inside a source view, and wires one click
 * handler. The constructor fills every field through required lookups, which fail at bind time if
 * an id is absent or the view has another type. The tag_join_tag_title view is both a field and a
 * click target, so it is also kept in joinTagTitleView. unbind clears all the fields, detaches
 * that click listener and may run only once.
 */
package com.talrato.illustration.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrato.illustration.common.view.CustomSlidingTablayout;

public class TagActivity_ViewBinding implements Unbinder {
  private TagActivity target;

  /**
   * Held apart from target.mJoinTagTitle because unbind nulls the target's fields but must still
   * reach this view to remove its listener.
   */
  private View joinTagTitleView;

  public TagActivity_ViewBinding(final TagActivity target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.tag_back, "field 'mBack'", ImageView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.tag_background_url, "field 'mBackground'", ImageView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tag_tab, "field 'mTab'", CustomSlidingTablayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.tag_pager, "field 'mPager'", ViewPager.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'mName'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tag_desc, "field 'mDesc'", TextView.class);
    target.mNameTitle = Utils.findRequiredViewAsType(source, R.id.tag_name_title, "field 'mNameTitle'", TextView.class);
    target.mJoinCount = Utils.findRequiredViewAsType(source, R.id.tag_join_count, "field 'mJoinCount'", TextView.class);
    target.mProjectsCount = Utils.findRequiredViewAsType(source, R.id.tag_projects_count, "field 'mProjectsCount'", TextView.class);
    target.mJoinTag = Utils.findRequiredViewAsType(source, R.id.tag_join_tag, "field 'mJoinTag'", LinearLayout.class);
    target.mJoinTagDesc = Utils.findRequiredViewAsType(source, R.id.tag_join_desc, "field 'mJoinTagDesc'", TextView.class);
    target.mJoinIcon = Utils.findRequiredViewAsType(source, R.id.tag_jon_icon, "field 'mJoinIcon'", ImageView.class);
    // Looked up as a plain View and cast in a second step, because the same View is both stored as
    // mJoinTagTitle and given the click listener below.
    view = Utils.findRequiredView(source, R.id.tag_join_tag_title, "field 'mJoinTagTitle' and method 'onViewClicked'");
    target.mJoinTagTitle = Utils.castView(view, R.id.tag_join_tag_title, "field 'mJoinTagTitle'", LinearLayout.class);
    joinTagTitleView = view;
    // A debouncing listener collapses rapid repeated taps, so one burst of taps runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mJoinTagDescTilte = Utils.findRequiredViewAsType(source, R.id.tag_join_desc_title, "field 'mJoinTagDescTilte'", TextView.class);
    target.mJoinIconTitle = Utils.findRequiredViewAsType(source, R.id.tag_jon_icon_title, "field 'mJoinIconTitle'", ImageView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    TagActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mBackground = null;
    target.mTab = null;
    target.mPager = null;
    target.mName = null;
    target.mDesc = null;
    target.mNameTitle = null;
    target.mJoinCount = null;
    target.mProjectsCount = null;
    target.mJoinTag = null;
    target.mJoinTagDesc = null;
    target.mJoinIcon = null;
    target.mJoinTagTitle = null;
    target.mJoinTagDescTilte = null;
    target.mJoinIconTitle = null;
    target.mAppBar = null;

    // Removing the listener drops the view's reference to the anonymous class, which captures
    // target, so the activity is not kept alive through this view.
    joinTagTitleView.setOnClickListener(null);
    joinTagTitleView = null;
  }
}
