/*
 * Binds ChangeNickOrBioActivity's five view fields from the source view by resource id, using
 * ButterKnife's required-view lookup. unbind nulls those fields and drops the target reference.
 * Calling unbind a second time throws, because the reference is already cleared.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;

public class ChangeNickOrBioActivity_ViewBinding implements Unbinder {
    private ChangeNickOrBioActivity target;

    public ChangeNickOrBioActivity_ViewBinding(ChangeNickOrBioActivity target, View source) {
        // Kept only so that unbind can reach the same activity's fields later.
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
        target.mSave = Utils.findRequiredViewAsType(source, R.id.common_save, "field 'mSave'", TextView.class);
        target.mEt = Utils.findRequiredViewAsType(source, R.id.nick_bio_et, "field 'mEt'", EditText.class);
        target.mClear = Utils.findRequiredViewAsType(source, R.id.nickname_bio_clear, "field 'mClear'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChangeNickOrBioActivity target = this.target;
        // The first unbind sets target to null, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to its views.
        target.mBack = null;
        target.mTitle = null;
        target.mSave = null;
        target.mEt = null;
        target.mClear = null;
    }
}
