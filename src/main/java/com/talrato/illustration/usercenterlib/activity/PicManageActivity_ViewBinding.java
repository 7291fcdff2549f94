/*
 * Binds PicManageActivity's refresh layout, grid, empty-state views and back button from a root
 * view. ButterKnife.bind(this) in the activity creates this binding. unbind(), called from the
 * activity's onDestroy, drops the activity reference and nulls the same six fields. It may run
 * only once.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public class PicManageActivity_ViewBinding implements Unbinder {

    private PicManageActivity target;
    public PicManageActivity_ViewBinding(PicManageActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException if the id is missing from source or the view
        // has another type, so the activity never sees a null view after binding.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.like_projects_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.like_projects_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
        target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
        target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        PicManageActivity target = this.target;
        // The reference is cleared just below, so a repeated unbind() reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRefresh = null;
        target.mRecycler = null;
        target.mEmptyView = null;
        target.mEmptyMsg = null;
        target.mEmptyIcon = null;
        target.mBack = null;



    }
}
