/*
 * Binds MusicFilterActivity's five view fields to views found by id under a source view, and sets
 * them back to null on unbind. The constructor must run before the activity uses those fields.
 * Because unbind clears target first, a second call finds it null and throws
 * IllegalStateException.
 */
package com.talrato.illustration.publishlib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class MusicFilterActivity_ViewBinding implements Unbinder {
  private MusicFilterActivity target;

  public MusicFilterActivity_ViewBinding(MusicFilterActivity target, View source) {
    this.target = target;

    // Fails when the id is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.music_filter_back, "field 'mBack'", ImageView.class);
    target.mTopRecycler = Utils.findRequiredViewAsType(source, R.id.music_filter_top_recycler, "field 'mTopRecycler'", RecyclerView.class);
    target.mBottomRecycler = Utils.findRequiredViewAsType(source, R.id.music_filter_bottom_recycler, "field 'mBottomRecycler'", RecyclerView.class);
    target.mNextStep = Utils.findRequiredViewAsType(source, R.id.music_next_step, "field 'mNextStep'", TextView.class);
    target.mMusicLoading = Utils.findRequiredViewAsType(source, R.id.music_filter_loading, "field 'mMusicLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MusicFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTopRecycler = null;
    target.mBottomRecycler = null;
    target.mNextStep = null;
    target.mMusicLoading = null;
  }
}
