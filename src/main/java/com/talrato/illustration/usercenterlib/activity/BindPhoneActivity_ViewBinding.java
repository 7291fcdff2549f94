/*
 * Fills BindPhoneActivity's back button, title, phone input, delete icon and send button from the
 * layout rooted at source, and clears them in unbind. BindPhoneActivity's click listener tells the
 * buttons apart by the same common_back, bind_phone_send_auth_code and bind_phone_delete_input ids
 * looked up here.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.bind_phone_number_et, "field 'mPhoneEt'", EditText.class);
        target.mDeleteInput = Utils.findRequiredViewAsType(source, R.id.bind_phone_delete_input, "field 'mDeleteInput'", ImageView.class);
        target.mSendAuthCode = Utils.findRequiredViewAsType(source, R.id.bind_phone_send_auth_code, "field 'mSendAuthCode'", TextView.class);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mPhoneEt = null;
        target.mDeleteInput = null;
        target.mSendAuthCode = null;
    }
}
