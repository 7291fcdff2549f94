/*
 * Base dialog for the sheets in this package. Every instance gets dialog_default_style and a
 * context resolved to the top-level activity. Subclasses call one of the two setup helpers from
 * onCreate; each runs Dialog.onCreate and then sizes the window, either as a full-width bottom
 * sheet or as a window sized to its content.
 */
package com.talrato.illustration.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.talrato.illustration.common.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(resolveContext(context), R.style.dialog_default_style);
    }

    /**
     * Walks up the parent chain while the activity is a child, e.g. a child whose parent is not a
     * child resolves to that parent. Any context that is not an activity is returned unchanged.
     */
    private static Context resolveContext(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isChild()) {
                return  resolveContext(activity.getParent());
            }
            return  activity;
        }
        return  context;
    }

    /**
     * Runs Dialog.onCreate, then sets the slide animation, bottom gravity, full width and content
     * height.
     */
    protected void setupBottomWindow(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置窗口的大小
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopuAnimationDown);
        WindowManager.LayoutParams param = window.getAttributes();
        param.gravity = Gravity.BOTTOM;
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(param);
    }

    /**
     * Like setupBottomWindow, but the window is sized to its content in both directions and
     * gravity is left as the style sets it.
     */
    protected void setupCenteredWindow(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置窗口的大小
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopuAnimationDown);
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.WRAP_CONTENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(param);

    }

}
