/*
 * Looks up each view by id and type in the given root and assigns it to the matching field of
 * EditTagActivity, failing when a view is missing or of the wrong type. unbind clears those fields
 * again.
 */
package com.talrato.illustration.publishlib.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class EditTagActivity_ViewBinding implements Unbinder {
    private EditTagActivity target;

    /**
     * ButterKnife.bind in initView reaches this constructor, and every field must be set here
     * before initView uses them.
     */
    public EditTagActivity_ViewBinding(EditTagActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        target.mSave = Utils.findRequiredViewAsType(source, R.id.common_save, "field 'mSave'", TextView.class);
        target.mEtConent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtConent'", EditText.class);
        target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        // The suggestion list is found under the id notification_recycler.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.notification_recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EditTagActivity target = this.target;
        // unbind works only once, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTvTitle = null;
        target.mSave = null;
        target.mEtConent = null;
        target.mTvAdd = null;
        target.mRecycler = null;
    }
}
