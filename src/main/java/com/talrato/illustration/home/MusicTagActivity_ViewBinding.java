/*
 * Links the six MusicTagActivity view fields to their layout views by id, and sets them all to
 * null on unbind, after which the activity must not use them.
 */
package com.talrato.illustration.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicTagActivity_ViewBinding implements Unbinder {
  private MusicTagActivity target;

  public MusicTagActivity_ViewBinding(MusicTagActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another type, so construction fails
    // rather than leaving one of these fields null.
    target.mBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.music_tag_back, "field 'mBack'", ImageView.class);
    target.mRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.music_tag_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mPublishVideo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.music_tag_publish_video, "field 'mPublishVideo'", ImageView.class);
    target.mMusicName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.music_bar_title_name, "field 'mMusicName'", TextView.class);
    target.mPlay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.music_bar_play, "field 'mPlay'", ImageView.class);
    target.mRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.music_tag_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MusicTagActivity target = this.target;
    // Unbinding twice throws, since target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecycler = null;
    target.mPublishVideo = null;
    target.mMusicName = null;
    target.mPlay = null;
    target.mRefresh = null;
  }
}
