/*
 * A dialog that asks for a code and cannot be cancelled. When the typed text, lowercased, equals a
 * fixed string, it sets the KEY_DEBUG_GREEN_CHANNEL preference to true, opens DebugActivity and
 * closes itself. The close icon dismisses it without checking the text.
 */
package com.talrato.illustration.usercenterlib.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.talrato.illustration.common.DebugActivity;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.usercenterlib.R;

public class DebugConfirmDialogFragment extends DialogFragment {

    public static DebugConfirmDialogFragment newInstance() {
        return new DebugConfirmDialogFragment();
    }

    public DebugConfirmDialogFragment() {
        // Back presses and outside touches don't dismiss it, so only a matching code or the close
        // icon ends it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.debug_confirm_dialog_fragment_layout, container, false);
        final EditText et = v.findViewById(R.id.et_debug_pwd);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string = editable.toString();
                // Checked after every edit, so a match fires as soon as the last character is
                // typed, in any letter case.
                if ("tm".equals(string.toLowerCase())) {
                    PreferenceUtils.putBoolean("KEY_DEBUG_GREEN_CHANNEL", true);
                    startActivity(new Intent(DebugConfirmDialogFragment.this.getActivity(), DebugActivity.class));
                    dismiss();
                }
            }
        });

        v.findViewById(R.id.iv_debug_confirm_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        return v;
    }
}
