package com.talrato.illustration.common.dialog;

import android.app.Dialog;

public class InputDialog extends Dialog {

    /**
     * Protected, so only subclasses or same-package code can construct it.
     */
    protected InputDialog() {
        super(null);
    }
}
