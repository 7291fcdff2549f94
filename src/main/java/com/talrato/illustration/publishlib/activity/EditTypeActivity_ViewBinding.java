/*
 * Looks up each of the seven views of EditTypeActivity by id and type in the given root and
 * assigns them to its fields; unbind clears them again. The rl_origin and rl_other rows pair with
 * the iv_origin and iv_other markers that the activity toggles.
 */
package com.talrato.illustration.publishlib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class EditTypeActivity_ViewBinding implements Unbinder {
    private EditTypeActivity target;

    /**
     * ButterKnife.bind in initView reaches this constructor, so a missing or wrong-typed view
     * fails there before any listener is set.
     */
    public EditTypeActivity_ViewBinding(EditTypeActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
        target.mSave = Utils.findRequiredViewAsType(source, R.id.common_save, "field 'mSave'", TextView.class);
        target.mRlOrigin = Utils.findRequiredViewAsType(source, R.id.rl_origin, "field 'mRlOrigin'", RelativeLayout.class);
        target.mRlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'mRlOther'", RelativeLayout.class);
        target.mIvOrigin = Utils.findRequiredViewAsType(source, R.id.iv_origin, "field 'mIvOrigin'", ImageView.class);
        target.mIvOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'mIvOther'", ImageView.class);
    }

    @Override
    public void unbind() {
        EditTypeActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mSave = null;
        target.mRlOrigin = null;
        target.mRlOther = null;
        target.mIvOrigin = null;
        target.mIvOther = null;
    }
}
