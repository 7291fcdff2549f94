/*
 * Handles the confirm button of the dialog that BindFailureCallback shows for error code 181. It
 * opens ThirdPartyLogin's second conflict dialog with the server message and the same activity,
 * platform and token, then closes the first dialog.
 */
package com.talrato.illustration.common.social;

import android.view.View;

import com.talrato.illustration.common.dialog.CustomTextViewDialog;

class BindConfirmListener implements View.OnClickListener {
    final BindFailureCallback callback;
    final String message;
    final CustomTextViewDialog dialog;

    BindConfirmListener(BindFailureCallback callback, String message, CustomTextViewDialog dialog) {
        this.callback = callback;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        callback.login.showBindConflictDialog(callback.activity, callback.accountType, message, callback.token);
        dialog.dismiss();
    }
}
