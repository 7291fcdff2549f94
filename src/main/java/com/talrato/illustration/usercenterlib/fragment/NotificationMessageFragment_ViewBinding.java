/*
 * Connects the refresh layout and recycler fields of NotificationMessageFragment to the views with
 * the matching ids, and clears them again in unbind. A second unbind throws, because the first one
 * drops the target.
 */
package com.talrato.illustration.usercenterlib.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationMessageFragment_ViewBinding<T extends NotificationMessageFragment> implements Unbinder {

    protected T target;

    public NotificationMessageFragment_ViewBinding(T target, View source) {

        this.target = target;

        // Throws if the id is absent from source or the view is not of the given class; the quoted
        // field name appears in that message.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.notification_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.notification_recycler, "field 'mRecycler'", RecyclerView.class);

    }

    @Override
    public void unbind() {

        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefresh = null;
        target.mRecycler = null;

        this.target = null;
    }
}
