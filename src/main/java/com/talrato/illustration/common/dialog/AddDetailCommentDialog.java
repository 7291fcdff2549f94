/*
 * Bottom sheet for writing a comment. Publish hands non-empty text to DetailCommentSubmitListener
 * and closes the sheet, empty text shows a toast and keeps it open, and a logged-out user is sent
 * to login instead. show pins the sheet to the bottom at full width and toggles the keyboard 300
 * ms later; dismiss hides the keyboard unless a publish already did.
 */
package com.talrato.illustration.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;

public class AddDetailCommentDialog extends CustomDialog {


    public interface DetailCommentSubmitListener {
        void onCommentSubmit(String comment);
    }

    private EditText inputEditText;
    private TextView publishButton;
    private DetailCommentSubmitListener submitListener;
    /**
     * Set by a successful publish and cleared by show; dismiss reads it.
     */
    private boolean submitted;
    /**
     * Static Handler shared by all instances, bound to the looper of the thread that first loads
     * the class.
     */
    private static Handler handler = new Handler();
    private String hintText;
    /**
     * hintText and initialText are read only once, in initViews during onCreate, so they must be
     * set before the first show.
     */
    private String initialText;


    /**
     * With a null, finishing or destroyed activity, submitListener stays null. A logged-in publish
     * tap then skips the call.
     */
    public AddDetailCommentDialog(Activity activity, DetailCommentSubmitListener listener) {
        super(activity);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        this.submitListener = listener;
    }


    //隐藏软键盘
    private void hideKeyboard() {
        // Hides the keyboard for this dialog's window. dismiss() skips it after a submit.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void initViews() {
        inputEditText = (EditText) findViewById(R.id.add_comment_et);
        publishButton = (TextView) findViewById(R.id.add_comment_publish);
        if (!TextUtils.isEmpty(hintText)) {
            inputEditText.setHint(hintText);
        }
        if (!TextUtils.isEmpty(initialText)) {
            inputEditText.setText(initialText);
            // Puts the cursor after the prefilled text, e.g. "abc" gives position 3.
            inputEditText.setSelection(initialText.length());
        }
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a logged-in tap the order is: the listener gets the text, then the keyboard
                // is hidden and the sheet closed. Text made only of spaces is not empty and
                // passes.
                if (inputEditText != null) {
                    if (UserManager.isLoggedIn()) {
                        String comment = inputEditText.getText().toString();
                        if (comment == null || TextUtils.isEmpty(comment)) {
                            // Empty input keeps the sheet open so the user can keep typing.
                            CommonUtils.showToast("发布内容不能为空", false);
                            return;
                        }
                        if (submitListener != null) {
                            submitListener.onCommentSubmit(comment);
                        }
                        // submitted is set before dismiss() so that dismiss does not hide the
                        // keyboard again.
                        submitted = true;
                        hideKeyboard();
                        AddDetailCommentDialog.this.dismiss();
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }
        });
    }

    /**
     * Returns the trimmed text; inputEditText exists only after onCreate has run.
     */
    public String getInputText() {
        return inputEditText.getText().toString().trim();
    }

    public void setInitialText(String initialText) {
        this.initialText = initialText;
    }

    @Override
    public void dismiss() {
        // Closes that do not come from publish, such as a tap outside, hide the keyboard here.
        if (!submitted) {
            hideKeyboard();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout must be set before initViews so its findViewById calls find the views.
        setContentView(R.layout.add_detail_comment_layout);
        initViews();
        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.PopuAnimationDown);

    }

    @Override
    public void show() {
        // Cleared on every show so a later cancel hides the keyboard again.
        submitted = false;
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        // 300 ms after showing, toggles the soft keyboard, which brings it up when it is hidden.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
    }

}
