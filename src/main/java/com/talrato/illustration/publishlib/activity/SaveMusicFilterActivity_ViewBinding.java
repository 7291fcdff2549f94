/*
 * Looks up five required views in the source view by id and assigns them to the activity's bound
 * fields; unbind later nulls those fields and the target reference. Each lookup throws if its view
 * is missing or of the wrong type.
 */
package com.talrato.illustration.publishlib.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class SaveMusicFilterActivity_ViewBinding<T extends SaveMusicFilterActivity> implements Unbinder {
  protected T target;

  public SaveMusicFilterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.music_filter_back, "field 'mBack'", ImageView.class);
    target.mTopRecycler = Utils.findRequiredViewAsType(source, R.id.music_filter_top_recycler, "field 'mTopRecycler'", RecyclerView.class);
    target.mBottomRecycler = Utils.findRequiredViewAsType(source, R.id.music_filter_bottom_recycler, "field 'mBottomRecycler'", RecyclerView.class);
    target.mNextStep = Utils.findRequiredViewAsType(source, R.id.music_next_step, "field 'mNextStep'", TextView.class);
    target.mMusicLoading = Utils.findRequiredViewAsType(source, R.id.music_filter_loading, "field 'mMusicLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTopRecycler = null;
    target.mBottomRecycler = null;
    target.mNextStep = null;
    target.mMusicLoading = null;

    // Clearing the target last is what marks this binding as spent for the check above.
    this.target = null;
  }
}
