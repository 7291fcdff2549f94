/*
 * Handles a failed bind request from ThirdPartyLogin.bindThirdAccount. It keeps that request's
 * activity, platform type, token and force flag so the follow-up dialogs can retry the same token.
 */
package com.talrato.illustration.common.social;

import android.app.Activity;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.dialog.CustomTextViewDialog;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.utils.CommonUtils;

class BindFailureCallback implements FailureListener {
    final ThirdPartyLogin login;
    final boolean forceBind;
    final Activity activity;
    final int accountType;
    final String token;

    BindFailureCallback(ThirdPartyLogin login, boolean forceBind, Activity activity, int accountType, String token) {
        this.login = login;
        this.forceBind = forceBind;
        this.activity = activity;
        this.accountType = accountType;
        this.token = token;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // Code 181 starts the dialog flow. Any other code shows the server message as a toast and
        // ends the login with onCancel.
        if (errorCode == 181) {
            // A forced bind that fails again with 181 ends in onCancel instead of another dialog.
            // This bounds the confirm path to one retry.
            if (forceBind) {
                if (login.listener != null) {
                    login.listener.onCancel();
                }
                return;
            }
            final CustomTextViewDialog dialog = new CustomTextViewDialog(activity);
            // Fills a string resource with the platform name from platformName and the server's
            // message.
            dialog.setContent(activity.getString(R.string.phone_already_binded_msg1, login.platformName(accountType), message));
            // Not cancelable, so the dialog closes only through its two buttons, and both of them
            // dismiss it.
            dialog.setCancelable(false);
            dialog.setLeftButton(R.string.phone_already_binded_confirm1, new BindConfirmListener(this, message, dialog));
            dialog.setRightButton(R.string.phone_already_binded_cancel1, new BindCancelListener(this, dialog));
            dialog.show();
        } else {
            CommonUtils.showToast(message, false);
            if (login.listener != null) {
                login.listener.onCancel();
            }
        }
    }
}
