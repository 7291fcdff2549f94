/*
 * Binds ChangeBioActivity's six view fields to their views by id within the given source view.
 * Each lookup uses ButterKnife's required-view helper with a field label. unbind clears the target
 * reference and nulls every bound field. A second call to unbind throws IllegalStateException,
 * because the target is already gone.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;

public class ChangeBioActivity_ViewBinding implements Unbinder {
    private ChangeBioActivity target;

    public ChangeBioActivity_ViewBinding(ChangeBioActivity target, View source) {
        // The reference is kept so that unbind can clear the same activity's fields later.
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
        target.mSave = Utils.findRequiredViewAsType(source, R.id.common_save, "field 'mSave'", TextView.class);
        target.mLimit = Utils.findRequiredViewAsType(source, R.id.tv_desc_limit, "field 'mLimit'", TextView.class);
        target.mEt = Utils.findRequiredViewAsType(source, R.id.nick_bio_et, "field 'mEt'", EditText.class);
        target.mClear = Utils.findRequiredViewAsType(source, R.id.nickname_bio_clear, "field 'mClear'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChangeBioActivity target = this.target;
        // Guards against a second unbind: the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object lives on.
        target.mBack = null;
        target.mTitle = null;
        target.mSave = null;
        target.mLimit = null;
        target.mEt = null;
        target.mClear = null;
    }
}
