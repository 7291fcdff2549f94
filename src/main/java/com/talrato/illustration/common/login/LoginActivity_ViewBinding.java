/*
 * Connects LoginActivity's view fields to the views in an inflated layout by id and clears them
 * again on unbind. The constructor looks up each required view and checks its type before
 * assigning it to the activity. unbind then clears the stored target before nulling every field.
 */
package com.talrato.illustration.common.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * findRequiredViewAsType throws when a view with the id is missing or has another type, and
     * its message names the field it was binding.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'back'",
                LinearLayout.class);
        target.mPhoneNumET = Utils.findRequiredViewAsType(source, R.id.login_phone_num,
                "field 'mPhoneNumET'", EditText.class);
        target.mAuthCodeET = Utils.findRequiredViewAsType(source, R.id.login_auth_code,
                "field 'mAuthCodeET'", EditText.class);
        target.mGetCode = Utils.findRequiredViewAsType(source, R.id.login_get_auth_code, "field 'mGetCode'",
                TextView.class);
        target.mLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLogin'", TextView.class);
        target.mWxLogin = Utils.findRequiredViewAsType(source, R.id.login_wechat, "field 'mWxLogin'", ImageView.class);
        target.mQQLogin = Utils.findRequiredViewAsType(source, R.id.login_qq, "field 'mQQLogin'", ImageView.class);
        target.mCheck = Utils.findRequiredViewAsType(source, R.id.login_check_box, "field 'mCheck'", CheckBox.class);
        target.mLoginAgree = Utils.findRequiredViewAsType(source, R.id.login_agree, "field 'mLoginAgree'", TextView.class);
    }

    /**
     * Works only once: it clears the stored target first, so a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.mPhoneNumET = null;
        target.mAuthCodeET = null;
        target.mGetCode = null;
        target.mLogin = null;
        target.mWxLogin = null;
        target.mQQLogin = null;
        target.mCheck = null;
        target.mLoginAgree = null;
    }
}
