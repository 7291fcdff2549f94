package com.talrato.illustration.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talrato.illustration.common.R;

/**
 * A sheet anchored at the bottom of the screen with three choices: dismiss, add the user to the
 * block list, or report the user. The last two call the matching ReportKindListener method before
 * dismissing. onCreate inflates the layout, wires the buttons and enables cancel on outside touch.
 * show then stretches the window across the bottom of the screen.
 */
public class ReportKindDialog extends CustomDialog {

    private ReportKindListener listener;

    public ReportKindDialog(Context context, ReportKindListener listener) {
        super(context);
        // The listener is called without a null check, so it must be non-null whenever the block
        // or report buttons can be tapped.
        this.listener = listener;
    }

    private void bindClickListeners() {
        findViewById(R.id.report_dismiss).setOnClickListener(clickListener);
        findViewById(R.id.add_black_user).setOnClickListener(clickListener);
        findViewById(R.id.report_user).setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.report_dismiss) {
                dismiss();
                return;
            } else if (id == R.id.add_black_user) {
                // The listener runs before dismiss, so it can still act while the dialog is
                // showing.
                listener.onAddBlackUser();
                dismiss();
            } else if (id == R.id.report_user) {
                listener.onReport();
                dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.report_kind_dialog_layout);
        // Listeners are attached after setContentView, because findViewById needs the inflated
        // layout.
        bindClickListeners();
        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.PopuAnimationDown);
    }

    @Override
    public void show() {
        super.show();
        // Changing the params after super.show places the sheet at the bottom, at full width and
        // wrapped height, with no decor padding.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public interface ReportKindListener {
        public void onAddBlackUser();
        public void onReport();
    }
}
