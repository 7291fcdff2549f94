/*
 * Two-button message dialog that shows itself from its constructor. Dialog.show runs onCreate on
 * the first show, so the content and button views exist once construction returns; the setters
 * fill them in afterwards and do nothing while a view is still null. bottomStyle picks between
 * CustomDialog's bottom-sheet and centered window setup.
 */
package com.talrato.illustration.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.talrato.illustration.common.R;

public class CustomTextViewDialog extends CustomDialog {

    private TextView contentView, leftButton, rightButton;
    /**
     * Has to be set before the constructor's show(), because onCreate reads it during that first
     * show.
     */
    private boolean bottomStyle = false;

    public CustomTextViewDialog(Context context) {
        super(context);
        // Showing here creates the views; this constructor leaves the window centered.
        show();
    }

    public CustomTextViewDialog(Context context, boolean bottomStyle) {
        super(context);
        this.bottomStyle = bottomStyle;
        show();
    }

    /**
     * resId is a string resource id. The listener replaces any earlier one, and a tap closes the
     * dialog only if the listener does so.
     */
    public void setRightButton(int resId, View.OnClickListener listener) {
        if (rightButton != null) {
            rightButton.setText(resId);
            rightButton.setOnClickListener(listener);
        }
    }

    public void setRightButtonText(String text, View.OnClickListener listener) {
        if (rightButton != null) {
            rightButton.setText(text);
            rightButton.setOnClickListener(listener);
        }
    }

    public void setLeftButton(int resId, View.OnClickListener listener) {
        if (leftButton != null) {
            leftButton.setText(resId);
            leftButton.setOnClickListener(listener);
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
        setContentView(R.layout.le_hd_dialog_textview_layout);
        findViewById(R.id.custom_dialog_parent_view);
        contentView = (TextView) findViewById(R.id.dialog_tv_content);
        // Lets long content scroll inside its TextView.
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
