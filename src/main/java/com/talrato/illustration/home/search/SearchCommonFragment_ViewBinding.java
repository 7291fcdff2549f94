/*
 * Created by ButterKnife.bind in initView with the fragment and its root view, and kept by the
 * fragment as its Unbinder until onDestroy.
 */
package com.talrato.illustration.home.search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's four view fields from the search_common layout. The fragment's null checks
 * depend on unbind() clearing them again.
 */
public class SearchCommonFragment_ViewBinding implements Unbinder {
  private SearchCommonFragment target;

  public SearchCommonFragment_ViewBinding(SearchCommonFragment target, View source) {
    this.target = target;

    // The required lookups throw, naming the field, when an id is missing from the layout, so the
    // fields are non-null right after binding.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_common_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_common_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.search_common_empty, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    SearchCommonFragment target = this.target;
    // A second unbind throws rather than passing silently; the fragment calls it once, from
    // onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.mEmptyIcon = null;
    target.mEmptyView = null;
  }
}
