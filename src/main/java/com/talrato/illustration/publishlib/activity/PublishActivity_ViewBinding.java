/*
 * Connects each view field of a PublishActivity to its view in the layout by ID, and clears them
 * again on unbind. Each lookup requires the view to exist with the given type; the field name in
 * each call is used to describe a failure. A binding can be cleared only once.
 */
package com.talrato.illustration.publishlib.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class PublishActivity_ViewBinding implements Unbinder {

  private PublishActivity activity;

  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.activity = target;
    // 初始化界面参数
    target.mBack = Utils.findRequiredViewAsType(source, R.id.publish_projects_back, "field 'mBack'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.publish_projects_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.publish_projects, "field 'mPublish'", TextView.class);
    target.mIvCopyright = Utils.findRequiredViewAsType(source, R.id.iv_copyright, "field 'mIvCopyright'", ImageView.class);
    target.mIvWatermarkDesc = Utils.findRequiredViewAsType(source, R.id.iv_watermark_desc, "field 'mIvWatermarkDesc'", ImageView.class);
    // 添加标题
    target.mRlTitles = Utils.findRequiredViewAsType(source, R.id.rl_titles, "field 'mRlTitles'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'mTitle'", TextView.class);
    // 添加简介文字
    target.mRlBios = Utils.findRequiredViewAsType(source, R.id.rl_bios, "field 'mRlBios'", RelativeLayout.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_bios, "field 'mDesc'", TextView.class);
    // 添加标签
    target.mRlTags = Utils.findRequiredViewAsType(source, R.id.rl_tags, "field 'mRlTags'", RelativeLayout.class);
    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
    // 添加类型
    target.mRlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'mRlType'", RelativeLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mCbWatermark = Utils.findRequiredViewAsType(source, R.id.cb_watermark, "field 'mCbWatermark'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PublishActivity target = this.activity;
    // A second unbind finds the activity reference already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what lets a repeated unbind be detected; the view fields are
    // then nulled so the activity no longer holds its views.
    this.activity = null;
    target.mBack = null;
    target.mRecycler = null;
    target.mPublish = null;
    target.mIvCopyright = null;
    target.mIvWatermarkDesc = null;
    target.mRlTitles = null;
    target.mTitle = null;
    target.mRlBios = null;
    target.mDesc = null;
    target.mRlTags = null;
    target.mTvTags = null;
    target.mRlType = null;
    target.mTvType = null;
    target.mCbWatermark = null;
  }

}
