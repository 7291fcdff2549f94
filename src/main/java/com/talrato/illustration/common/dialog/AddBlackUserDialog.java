/*
 * Bottom sheet asking the user to confirm one action. The sure button reports to BlackUserListener
 * and then closes the sheet, and the dismiss button only closes it; the ids are bound in onCreate
 * and the full-width bottom layout is applied again on every show.
 */
package com.talrato.illustration.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.talrato.illustration.common.R;

public class AddBlackUserDialog extends CustomDialog {

    public interface BlackUserListener {
        void onConfirm();
    }

    private BlackUserListener listener;

    /**
     * Shared by both buttons. A tap on sure calls onConfirm first and then falls through to
     * dismiss, a tap on the dismiss button goes straight to dismiss, and any other id returns and
     * leaves the sheet open. The listener given to the constructor must be non-null by the time
     * sure is tapped.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.add_black_user_sure) {
                listener.onConfirm();
            } else if (id != R.id.add_black_user_dismiss) {
                return;
            }
            AddBlackUserDialog.this.dismiss();
        }
    };


    public AddBlackUserDialog(Context context, BlackUserListener l) {
        super(context);
        this.listener = l;
    }



    private void bindClickListeners() {
        findViewById(R.id.add_black_user_sure).setOnClickListener(clickListener);
        findViewById(R.id.add_black_user_dismiss).setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bindClickListeners, since findViewById looks the buttons
        // up inside it.
        setContentView(R.layout.add_black_user_layout);
        bindClickListeners();
        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.PopuAnimationDown);

    }

    @Override
    public void show() {
        super.show();
        // Applied on each show: the window is pinned to the bottom, spans the full width and is as
        // tall as its content; zero decor padding lets the sheet reach the screen edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
