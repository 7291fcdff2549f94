/*
 * Connects the views of the auth-code screen's layout to the fields of an AuthCodeActivity, and
 * later disconnects them. The constructor looks up each view by id inside source and stores it in
 * the matching field. unbind clears every one of those fields along with the held target. A second
 * call to unbind throws, so each binding is undone exactly once.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;

public class AuthCodeActivity_ViewBinding implements Unbinder {
    private AuthCodeActivity target;

    /**
     * Each lookup fails with an exception naming the field, such as field 'mTitle', if source has
     * no view with that id. A layout missing any of these ids therefore fails here instead of
     * leaving a null field for the activity to trip over later.
     */
    public AuthCodeActivity_ViewBinding(AuthCodeActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
        target.mAuthCodeSubTitle = Utils.findRequiredViewAsType(source, R.id.login_auth_code_sub_title1, "field 'mAuthCodeSubTitle'", TextView.class);
        target.mAuthCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'mAuthCodeEditText'", EditText.class);
        target.mAuthCode1 = Utils.findRequiredViewAsType(source, R.id.tv_auth_code1, "field 'mAuthCode1'", TextView.class);
        target.mAuthCode2 = Utils.findRequiredViewAsType(source, R.id.tv_auth_code2, "field 'mAuthCode2'", TextView.class);
        target.mAuthCode3 = Utils.findRequiredViewAsType(source, R.id.tv_auth_code3, "field 'mAuthCode3'", TextView.class);
        target.mAuthCode4 = Utils.findRequiredViewAsType(source, R.id.tv_auth_code4, "field 'mAuthCode4'", TextView.class);
        // The four base-line views are stored as plain View, so no type check is made on them,
        // unlike the TextView and EditText lookups above.
        target.mAuthCodeBaseLine1 = Utils.findRequiredView(source, R.id.view_auth_code_base_line1, "field 'mAuthCodeBaseLine1'");
        target.mAuthCodeBaseLine2 = Utils.findRequiredView(source, R.id.view_auth_code_base_line2, "field 'mAuthCodeBaseLine2'");
        target.mAuthCodeBaseLine3 = Utils.findRequiredView(source, R.id.view_auth_code_base_line3, "field 'mAuthCodeBaseLine3'");
        target.mAuthCodeBaseLine4 = Utils.findRequiredView(source, R.id.view_auth_code_base_line4, "field 'mAuthCodeBaseLine4'");
        target.mResendAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_resend_auth_code, "field 'mResendAuthCode'", TextView.class);
        target.mAuthCodeCountDownTextView = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_count_down, "field 'mAuthCodeCountDownTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local and nulling the field before clearing the views means the
        // null check above catches any later call and throws IllegalStateException.
        AuthCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBack = null;
        target.mAuthCodeSubTitle = null;
        target.mAuthCodeEditText = null;
        target.mAuthCode1 = null;
        target.mAuthCode2 = null;
        target.mAuthCode3 = null;
        target.mAuthCode4 = null;
        target.mAuthCodeBaseLine1 = null;
        target.mAuthCodeBaseLine2 = null;
        target.mAuthCodeBaseLine3 = null;
        target.mAuthCodeBaseLine4 = null;
        target.mResendAuthCode = null;
        target.mAuthCodeCountDownTextView = null;
    }
}
