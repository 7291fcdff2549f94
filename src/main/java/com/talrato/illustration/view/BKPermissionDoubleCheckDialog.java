/*
 * A full-screen confirm-or-cancel dialog. Each button reports to an optional DoubleCheckCallback
 * and then dismisses. Back presses are consumed and outside touches don't cancel it. onStart
 * stretches the window to full screen on a transparent background.
 */
package com.talrato.illustration.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talrato.illustration.R;
import com.talrato.illustration.common.dialog.CustomDialog;

public class BKPermissionDoubleCheckDialog extends CustomDialog {
    private DoubleCheckCallback callback;

    public BKPermissionDoubleCheckDialog(Activity c) {
        super(c);
        if (c != null && !c.isFinishing() && c.isDestroyed()) {
        }
    }

    /**
     * The callback runs before dismiss; an unknown view id returns without dismissing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.csf_btn_cancel:
                    if (callback != null) {
                        callback.onCancel();
                    }
                    break;
                case R.id.csf_btn_confirm:
                    if (callback != null) {
                        callback.onConfirm();
                    }
                    break;
                default:
                    return;
            }
            dismiss();
        }
    };

    /**
     * Called from onCreate after setContentView, since the buttons come from that layout.
     */
    private void setupButtons() {
        findViewById(R.id.csf_btn_cancel).setOnClickListener(clickListener);
        findViewById(R.id.csf_btn_confirm).setOnClickListener(clickListener);

    }

    public interface DoubleCheckCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Read at click time, so it can be set at any point before a button is pressed; with none set,
     * the buttons only dismiss.
     */
    public void setCallback(DoubleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_double_check_describe);
        setupButtons();
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Swallows Back so the dialog stays open until a button is chosen.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        return true;
                }
                return false;
            }
        });

        // Done in onStart, once the window exists, to make the dialog fill the screen without the
        // default frame.
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);
    }
}
