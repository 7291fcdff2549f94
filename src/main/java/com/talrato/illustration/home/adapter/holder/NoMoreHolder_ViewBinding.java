/*
 * Sets the holder's one text field from the view with id tv1 and clears it on unbind. Construction
 * throws if that id is missing or is not a TextView.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;

public class NoMoreHolder_ViewBinding implements Unbinder {
    private NoMoreHolder target;

    public NoMoreHolder_ViewBinding(NoMoreHolder target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        NoMoreHolder target = this.target;
        // Prevents the same binding from being unbound twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
    }
}
