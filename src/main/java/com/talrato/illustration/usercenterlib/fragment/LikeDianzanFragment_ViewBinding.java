/*
 * Connects the five @BindView fields of LikeDianzanFragment to views in its layout and later
 * clears them. The constructor looks each view up by id under the given root and casts it to the
 * field's type. unbind sets those fields to null and drops the target, so it works only once.
 */
package com.talrato.illustration.usercenterlib.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeDianzanFragment_ViewBinding<T extends LikeDianzanFragment> implements Unbinder {

    protected T target;

    public LikeDianzanFragment_ViewBinding(T target, View source) {

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted field name goes into that error message.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.like_projects_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.like_projects_recycler, "field 'mRecycler'", RecyclerView.class);

        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
        target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
        target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target null and fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefresh = null;
        target.mRecycler = null;
        target.mEmptyView = null;
        target.mEmptyMsg = null;
        target.mEmptyIcon = null;

        this.target = null;
    }
}
