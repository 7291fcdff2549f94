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

/**
 * Five views are required; a layout missing any of these ids fails when binding.
 */
public class NotificationCommentFragment_ViewBinding implements Unbinder {
    private NotificationCommentFragment target;

    public NotificationCommentFragment_ViewBinding(NotificationCommentFragment target,
                                                   View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.notification_refresh, "field 'mRefresh'",
                SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.notification_recycler, "field 'mRecycler'",
                RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'mEmptyView'", LinearLayout.class);
        target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
        target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationCommentFragment target = this.target;
        // A second unbind throws. Nulling the fields is what makes the fragment's null checks on
        // mRefresh and mEmptyView skip work after teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecycler = null;
        target.mEmptyView = null;
        target.mEmptyIcon = null;
        target.mEmptyMsg = null;
    }
}
