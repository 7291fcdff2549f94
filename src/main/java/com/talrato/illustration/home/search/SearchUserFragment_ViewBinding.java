/*
 * Fills SearchUserFragment's four view fields from the inflated layout by ID and sets them to null
 * again on unbind. The fragment gets this object from ButterKnife.bind and calls unbind in
 * onDestroy.
 */
package com.talrato.illustration.home.search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchUserFragment_ViewBinding implements Unbinder {
    private SearchUserFragment target;

    public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent from the layout or the view has
        // another type, and it names the field in the message.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_user_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_user_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.search_common_empty, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        SearchUserFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecycler = null;
        target.mEmptyIcon = null;
        target.mEmptyView = null;
    }
}
