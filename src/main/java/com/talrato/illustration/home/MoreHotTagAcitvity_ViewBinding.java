/*
 * Links MoreHotTagAcitvity's list, refresh layout and back button to their views in the layout,
 * and clears those references again on unbind.
 */
package com.talrato.illustration.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreHotTagAcitvity_ViewBinding implements Unbinder {
  private MoreHotTagAcitvity target;

  public MoreHotTagAcitvity_ViewBinding(MoreHotTagAcitvity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so a
    // successful construction leaves all three fields set.
    target.mRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tag_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreHotTagAcitvity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mBack = null;
  }
}
