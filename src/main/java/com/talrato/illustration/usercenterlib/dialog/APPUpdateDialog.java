/*
 * Shows an app update prompt from app_update_dialog_layout, with a scrollable message, an optional
 * title, a progress bar, a confirm button and a close icon. The constructor calls show() at once,
 * and in Android's Dialog the first show() runs onCreate, which looks up the views. The setters
 * therefore act on views that are already bound when the constructor returns.
 */
package com.talrato.illustration.usercenterlib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrato.illustration.common.dialog.CustomDialog;
import com.talrato.illustration.usercenterlib.R;

public class APPUpdateDialog extends CustomDialog {

    private TextView contentText;
    private ProgressBar progressBar;
    private TextView confirmButton;
    private TextView titleText;
    private ImageView closeButton;

    /**
     * Showing here lets callers fill in text and listeners right after construction, on a dialog
     * that is already visible.
     */
    public APPUpdateDialog(Context context) {
        super(context);
        show();
    }

    /**
     * Title resource ids are ignored, so the title view is filled only through setTitleText.
     */
    @Override
    public void setTitle(int titleId) {
        return;
    }

    /**
     * Returns the bar found in onCreate, or null if onCreate has not run.
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setConfirmButton(int resId, View.OnClickListener listener) {
        if (confirmButton != null) {
            confirmButton.setText(resId);
            confirmButton.setOnClickListener(listener);
        }
    }

    public void setCloseListener(String text, View.OnClickListener listener) {
        if (closeButton != null) {
            closeButton.setOnClickListener(listener);
        }
    }

    public void setCloseVisible(boolean visible){
        if (closeButton != null) {
            // GONE rather than INVISIBLE, so the hidden icon takes no space in the layout.
            closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setConfirmBackground() {
        if (confirmButton != null) {
            confirmButton.setBackgroundResource(R.mipmap.iv_update_new_bg_defult);
        }
    }

    public void setContentText(String text) {
        if (contentText != null) {
            contentText.setText(text);
        }
    }


    public void setConfirmButtonText(String text, View.OnClickListener listener) {
        if (confirmButton != null) {
            confirmButton.setText(text);
            confirmButton.setOnClickListener(listener);
        }
    }

    /**
     * Forces the title view visible whatever its state in the layout, then sets the text.
     */
    public void setTitleText(String text) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.app_update_dialog_layout);
        contentText = (TextView) findViewById(R.id.dialog_update_layout_tv_content);
        titleText = (TextView) findViewById(R.id.dialog_update_layout_tv_title);
        // Lets the message scroll inside its view when the text is longer than the view.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        progressBar = (ProgressBar) findViewById(R.id.dialog_update_layout_pb);
        confirmButton = (TextView) findViewById(R.id.dialog_update_layout_btn_1);
        closeButton = (ImageView) findViewById(R.id.dialog_update_layout_btn_3);
        super.onCreate(savedInstanceState);
    }

}
