/*
 * One-button message dialog on ip_dialog_textview_layout. It is shown from its constructor, which
 * runs onCreate, so the content view and the left button exist for setContent and
 * setLeftButtonText. bottomStyle selects the bottom or the centered window setup.
 */
package com.talrato.illustration.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.talrato.illustration.common.R;

public class CustomTextViewIpDialog extends CustomDialog {

    private TextView contentView, leftButton;
    /**
     * Assigned before show() so onCreate reads the caller's value.
     */
    private boolean bottomStyle = false;

    public CustomTextViewIpDialog(Context context, boolean bottomStyle) {
        super(context);
        this.bottomStyle = bottomStyle;
        show();
    }

    /**
     * Does nothing while leftButton is null; the constructor's show has already created it.
     */
    public void setLeftButtonText(String text, View.OnClickListener listener) {
        if (leftButton != null) {
            leftButton.setText(text);
            leftButton.setOnClickListener(listener);
        }
    }

    public void setContent(String content) {
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ip_dialog_textview_layout);
        findViewById(R.id.custom_dialog_parent_view);
        contentView = (TextView) findViewById(R.id.dialog_tv_content);
        // Lets long content scroll within its TextView.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        leftButton = (TextView) findViewById(R.id.dialog_tv_layout_btn_left);
        TextView rightButton = (TextView) findViewById(R.id.dialog_tv_layout_btn_right);

        findViewById(R.id.dialog_ll_01);
        findViewById(R.id.dialog_ll_02);

        // true runs setupBottomWindow, false runs setupCenteredWindow.
        if (bottomStyle) {
            super.setupBottomWindow(savedInstanceState);
        } else {
            super.setupCenteredWindow(savedInstanceState);
        }

    }

}
