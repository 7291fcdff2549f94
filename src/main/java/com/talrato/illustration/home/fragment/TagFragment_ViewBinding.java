/*
 * Fills TagFragment's grid and refresh-layout fields from its root view and clears them again. A
 * missing id or a view of the wrong class fails with an exception that names the field, and unbind
 * may run only once per instance.
 */
package com.talrato.illustration.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TagFragment_ViewBinding implements Unbinder {
    private TagFragment target;

    public TagFragment_ViewBinding(TagFragment target, View source) {
        this.target = target;

        // Both lookups search only inside source, so the fragment's layout must already be
        // inflated.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.tag_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TagFragment target = this.target;
        // A second unbind on the same instance throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRefresh = null;
    }
}
