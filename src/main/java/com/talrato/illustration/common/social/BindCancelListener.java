/*
 * Handles the cancel button of the dialog that BindFailureCallback shows for error code 181. It
 * reports cancellation to the login's callback when one is set, then closes the dialog.
 */
package com.talrato.illustration.common.social;

import android.view.View;

import com.talrato.illustration.common.dialog.CustomTextViewDialog;

class BindCancelListener implements View.OnClickListener {
    final BindFailureCallback callback;
    final CustomTextViewDialog dialog;

    BindCancelListener(BindFailureCallback callback, CustomTextViewDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (callback.login.listener != null) {
            callback.login.listener.onCancel();
        }
        dialog.dismiss();
    }
}
