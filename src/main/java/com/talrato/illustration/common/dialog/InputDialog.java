/*
 * A Dialog subclass whose only member is a protected constructor passing the context to Dialog.
 */
package com.talrato.illustration.common.dialog;

import android.app.Dialog;
import android.content.Context;

public class InputDialog extends Dialog {

    protected InputDialog(Context context) {
        super(context);
    }
}
