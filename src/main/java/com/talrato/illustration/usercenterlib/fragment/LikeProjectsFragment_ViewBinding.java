/*
 * Connects LikeProjectsFragment to the views of its inflated layout. The constructor finds the
 * refresh layout, the list and the three empty-state views by id and writes them into the
 * fragment's package-private fields, and unbind sets those fields back to null.
 * findRequiredViewAsType fails when a view is missing or has another type, and unbind may run only
 * once per binding.
 */
package com.talrato.illustration.usercenterlib.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeProjectsFragment_ViewBinding implements Unbinder {

    private LikeProjectsFragment fragment;

    public LikeProjectsFragment_ViewBinding(LikeProjectsFragment target, View source) {
        this.fragment = target;

        // The quoted field name goes into the error raised when this view cannot be found.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.like_projects_refresh,
                "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.like_projects_recycler,
                "field 'mRecycler'", RecyclerView.class);

        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
        target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
        target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        LikeProjectsFragment target = this.fragment;
        // A second unbind finds the fragment reference already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.mRefresh = null;
        target.mRecycler = null;
        target.mEmptyView = null;
        target.mEmptyMsg = null;
        target.mEmptyIcon = null;
    }

}
