/*
 * Two-button message dialog on edit_save_layout. It is shown from its constructor, so onCreate has
 * built the content and button views before the caller sets text and listeners. The setters ignore
 * calls while a view is null, and bottomStyle picks the bottom or the centered window setup.
 */
package com.talrato.illustration.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.talrato.illustration.common.R;

public class EditSaveDialog extends CustomDialog {

    private TextView contentView, leftButton, rightButton;
    /**
     * Assigned before show() so onCreate sees it.
     */
    private boolean bottomStyle = false;

    public EditSaveDialog(Context context, boolean bottomStyle) {
        super(context);
        this.bottomStyle = bottomStyle;
        show();
    }


    /**
     * A tap closes the dialog only if this listener does so.
     */
    public void setRightButtonText(String text, View.OnClickListener listener) {
        if (rightButton != null) {
            rightButton.setText(text);
            rightButton.setOnClickListener(listener);
        }
    }

    public void setContent(String content) {
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    public void setLeftButtonText(String text, View.OnClickListener listener) {
        if (leftButton != null) {
            leftButton.setText(text);
            leftButton.setOnClickListener(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.edit_save_layout);
        findViewById(R.id.custom_dialog_parent_view);
        contentView = (TextView) findViewById(R.id.dialog_tv_content);
        // Lets long content scroll within its TextView.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        leftButton = (TextView) findViewById(R.id.dialog_tv_layout_btn_left);
        rightButton = (TextView) findViewById(R.id.dialog_tv_layout_btn_right);

        findViewById(R.id.dialog_ll_01);
        findViewById(R.id.dialog_ll_02);
        //点击外部消失
        setCanceledOnTouchOutside(true);

        // true runs setupBottomWindow, false runs setupCenteredWindow; both also run
        // Dialog.onCreate.
        if (bottomStyle) {
            super.setupBottomWindow(savedInstanceState);
        } else {
            super.setupCenteredWindow(savedInstanceState);
        }

    }

}
