/*
 * Looks up SearchImageGroupFragment's refresh layout, list, empty icon and empty view by id and
 * stores them in its fields, and clears those fields again on unbind. ButterKnife.bind in the
 * fragment's initViews creates this class with the inflated root view, and the fragment's
 * onDestroy calls unbind.
 */
package com.talrato.illustration.home.search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchImageGroupFragment_ViewBinding implements Unbinder {
    private SearchImageGroupFragment target;

    public SearchImageGroupFragment_ViewBinding(SearchImageGroupFragment target, View source) {
        this.target = target;

        // The required lookups throw if a view with that id is missing from the layout, or if the
        // view has the wrong type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_image_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_image_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.search_common_empty, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        SearchImageGroupFragment target = this.target;
        // A second unbind throws, because the first one dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecycler = null;
        target.mEmptyIcon = null;
        target.mEmptyView = null;
    }
}
