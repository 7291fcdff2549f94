/*
 * Binds the twelve views of SavePublishActivity and clears them again for ButterKnife. The
 * constructor looks up each view by id in the given root view and assigns it, with a type check,
 * to the matching field of the activity. unbind sets those fields and its own target to null, so
 * it can run only once.
 */
package com.talrato.illustration.publishlib.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.publishlib.R;

public class SavePublishActivity_ViewBinding<T extends SavePublishActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from the root view or the view has a
   * different type; the "field '...'" text names the field in that error.
   */
  public SavePublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.publish_projects_back, "field 'mBack'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.publish_projects_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.publish_projects_title, "field 'mTitle'", EditText.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.publish_projects_desc, "field 'mDesc'", EditText.class);
    target.mTagSelectContainer = Utils.findRequiredViewAsType(source, R.id.publish_add_tags, "field 'mTagSelectContainer'", LinearLayout.class);
    target.mTagsExampleContainer = Utils.findRequiredViewAsType(source, R.id.publish_tag_example, "field 'mTagsExampleContainer'", LinearLayout.class);
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.publish_projects, "field 'mPublish'", TextView.class);
    target.mTagsDesc = Utils.findRequiredViewAsType(source, R.id.publish_tag_desc, "field 'mTagsDesc'", TextView.class);
    target.mMusicCover = Utils.findRequiredViewAsType(source, R.id.publish_music_cover, "field 'mMusicCover'", CircleImageView.class);
    target.mMusicDelete = Utils.findRequiredViewAsType(source, R.id.publish_music_delete, "field 'mMusicDelete'", ImageView.class);
    target.mMusicName = Utils.findRequiredViewAsType(source, R.id.publish_music_name, "field 'mMusicName'", TextView.class);
    target.mMusicContainer = Utils.findRequiredViewAsType(source, R.id.publish_music_container, "field 'mMusicContainer'", RelativeLayout.class);
  }

  /**
   * After this runs, the activity's null checks on mTitle, mDesc and mTagsExampleContainer take
   * their skip branches.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mRecycler = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mTagSelectContainer = null;
    target.mTagsExampleContainer = null;
    target.mPublish = null;
    target.mTagsDesc = null;
    target.mMusicCover = null;
    target.mMusicDelete = null;
    target.mMusicName = null;
    target.mMusicContainer = null;

    // Dropping the reference is what lets a repeated unbind be detected above.
    this.target = null;
  }
}
