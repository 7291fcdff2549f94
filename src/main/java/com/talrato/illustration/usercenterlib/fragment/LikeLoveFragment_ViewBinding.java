/*
 * ButterKnife binding for LikeLoveFragment. The constructor looks up the refresh layout, recycler,
 * empty view, message and icon in the source view and assigns them to the fragment's fields; it
 * fails if a view is missing or of the wrong type. unbind clears those fields and may be called
 * only once per binding.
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

public class LikeLoveFragment_ViewBinding implements Unbinder {
    private LikeLoveFragment target;

    public LikeLoveFragment_ViewBinding(LikeLoveFragment target, View source) {
        this.target = target;
        // The string names the field in the error thrown when the view is absent or has another
        // type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.like_projects_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.like_projects_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
        target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
        target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        LikeLoveFragment target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are reset, which marks this binding as used.
        this.target = null;

        target.mRefresh = null;
        target.mRecycler = null;
        target.mEmptyView = null;
        target.mEmptyMsg = null;
        target.mEmptyIcon = null;
    }
}
