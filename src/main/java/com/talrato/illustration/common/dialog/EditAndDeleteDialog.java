/*
 * Bottom sheet with two actions reported to EditAndDeleteListener; it closes after either one. The
 * layout's report_user view triggers onEdit and its add_black_user view triggers onDelete.
 */
package com.talrato.illustration.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.talrato.illustration.common.R;

/**
 * Bottom sheet offering to edit or delete a work.
 */
public class EditAndDeleteDialog extends CustomDialog {

    private EditAndDeleteListener listener;

    public interface EditAndDeleteListener {
        void onEdit();
        void onDelete();
    }

    /**
     * After either listener call the dialog dismisses; taps on other views return and leave it
     * open. The listener must be non-null when either action is tapped.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.report_user) {
                listener.onEdit();
            } else if (id == R.id.add_black_user) {
                listener.onDelete();
            } else {
                return;
            }
            EditAndDeleteDialog.this.dismiss();
        }
    };

    public EditAndDeleteDialog(Context context, EditAndDeleteListener l) {
        super(context);
        this.listener = l;
    }

    private void bindClickListeners() {
        findViewById(R.id.add_black_user).setOnClickListener(clickListener);
        findViewById(R.id.report_user).setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bindClickListeners looks up the two views.
        setContentView(R.layout.edit_and_delete_dialog_layout);
        bindClickListeners();
        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.PopuAnimationDown);

    }

    @Override
    public void show() {
        super.show();
        // Applied on each show: bottom gravity, full width, content height and zero decor padding
        // so the sheet reaches the screen edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
