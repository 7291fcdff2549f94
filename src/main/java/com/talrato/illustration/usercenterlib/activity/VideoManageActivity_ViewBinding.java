/*
 * Connects VideoManageActivity to its layout: the constructor looks up six views by id and writes
 * them into the activity's package-visible fields, and unbind sets those fields back to null.
 * ButterKnife.bind in the activity's initView returns this object, which the activity keeps and
 * unbinds in onDestroy.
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

public class VideoManageActivity_ViewBinding implements Unbinder {
    private VideoManageActivity target;

    public VideoManageActivity_ViewBinding(VideoManageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another type, naming
        // the field in its message, so a layout mismatch fails at bind time.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.like_projects_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.like_projects_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
        target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
        target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoManageActivity target = this.target;
        // A second unbind throws; target is cleared first so this binding cannot be used again.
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
