/*
 * Binds the nine view fields of VideoPublishActivity to views in a given layout and clears them
 * again on unbind. ButterKnife.bind in initView creates this binding, so the fields are set before
 * bindListeners and fillProjectInfo use them.
 */
package com.talrato.illustration.publishlib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class VideoPublishActivity_ViewBinding implements Unbinder {
  private VideoPublishActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or holds another view type,
   * naming the field in its message. The activity's layout must therefore contain every id below.
   */
  public VideoPublishActivity_ViewBinding(VideoPublishActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.publish_projects_back, "field 'mBack'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.publish_projects_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_bios, "field 'mDesc'", TextView.class);
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.publish_projects, "field 'mPublish'", TextView.class);
    target.mRlTags = Utils.findRequiredViewAsType(source, R.id.rl_tags, "field 'mRlTags'", RelativeLayout.class);
    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
    target.mRlTitles = Utils.findRequiredViewAsType(source, R.id.rl_titles, "field 'mRlTitles'", RelativeLayout.class);
    target.mRlBios = Utils.findRequiredViewAsType(source, R.id.rl_bios, "field 'mRlBios'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoPublishActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecycler = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mPublish = null;
    target.mRlTags = null;
    target.mTvTags = null;
    target.mRlTitles = null;
    target.mRlBios = null;
  }
}
