/*
 * Binds PhoneRebindActivity's header and phone-number views from a root view and releases them
 * again. The constructor fills five target fields by id. unbind() drops the activity reference and
 * nulls those same fields, and may run only once per binding.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;

@SuppressWarnings("all")
public class PhoneRebindActivity_ViewBinding implements Unbinder {

    private PhoneRebindActivity target;
    public PhoneRebindActivity_ViewBinding(PhoneRebindActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when source lacks the id or the view
        // has the wrong type, so a mismatched layout fails here at bind time. mNextBtn is only
        // needed as a plain View.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
        target.mOldNumEditText = Utils.findRequiredViewAsType(source, R.id.et_rebind_phone_old_number, "field 'mOldNumEditText'", EditText.class);
        target.mNewNumEditText = Utils.findRequiredViewAsType(source, R.id.et_rebind_phone_new_number, "field 'mNewNumEditText'", EditText.class);
        target.mNextBtn = Utils.findRequiredView(source, R.id.tv_rebind_next, "field 'mNextBtn'");
    }

    @Override
    public void unbind() {
        PhoneRebindActivity target = this.target;
        // target is cleared just below, so a second unbind() finds null here and throws rather
        // than nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBack = null;
        target.mTitle = null;
        target.mOldNumEditText = null;
        target.mNewNumEditText = null;
        target.mNextBtn = null;



    }
}
