/*
 * ButterKnife binding for HomeEntranceFragment: the constructor looks up each of the fourteen view
 * fields by id in the inflated layout and casts it to the field's type, and unbind sets them all
 * back to null. lazyInit creates it through ButterKnife.bind, and onDestroy calls unbind.
 */
package com.talrato.illustration.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.R;

public class HomeEntranceFragment_ViewBinding implements Unbinder {
  private HomeEntranceFragment target;

  public HomeEntranceFragment_ViewBinding(HomeEntranceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, and the message names the quoted field, so a mismatched layout fails at binding time
    // in lazyInit rather than at first use.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", LinearLayout.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.home, "field 'mHome'", LinearLayout.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideo'", LinearLayout.class);
    // circle and user_center are bound as RelativeLayout and the other tab containers as
    // LinearLayout, so the view types in the layout must match.
    target.mCircle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'mCircle'", RelativeLayout.class);
    target.mUserCenter = Utils.findRequiredViewAsType(source, R.id.user_center, "field 'mUserCenter'", RelativeLayout.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", LinearLayout.class);
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'mPublish'", LinearLayout.class);
    target.mHomeSrc = Utils.findRequiredViewAsType(source, R.id.home_src, "field 'mHomeSrc'", ImageView.class);
    target.mVideoSrc = Utils.findRequiredViewAsType(source, R.id.video_src, "field 'mVideoSrc'", ImageView.class);
    target.mPublishSrcNew = Utils.findRequiredViewAsType(source, R.id.publish_src_new, "field 'mPublishSrcNew'", ImageView.class);
    target.mCircleSrc = Utils.findRequiredViewAsType(source, R.id.circle_src, "field 'mCircleSrc'", ImageView.class);
    target.mUsercenterSrc = Utils.findRequiredViewAsType(source, R.id.usercenter_src, "field 'mUsercenterSrc'", ImageView.class);
    target.mUsercenterRedDot = Utils.findRequiredViewAsType(source, R.id.usercenter_red_dot, "field 'mUsercenterRedDot'", TextView.class);
    target.mDiscoverRedDot = Utils.findRequiredViewAsType(source, R.id.discover_red_dot, "field 'mDiscoverRedDot'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind reaches the throw. onDestroy only calls
    // this when an unbinder was created.
    HomeEntranceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so any later use of these views in the fragment would
    // fail.
    target.mRadioGroup = null;
    target.mHome = null;
    target.mVideo = null;
    target.mCircle = null;
    target.mUserCenter = null;
    target.mGroup = null;
    target.mPublish = null;
    target.mHomeSrc = null;
    target.mVideoSrc = null;
    target.mPublishSrcNew = null;
    target.mCircleSrc = null;
    target.mUsercenterSrc = null;
    target.mUsercenterRedDot = null;
    target.mDiscoverRedDot = null;
  }
}
