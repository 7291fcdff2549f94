/*
 * A bottom-sheet dialog that offers album, camera and cancel as sources for a new avatar. Tapping
 * album or camera first lets PermissionUtils show its own permission dialog. Only if it shows none
 * is the permission requested, and on grant the matching listener method is called and the dialog
 * closes. The host activity and listener are stored only for a non-null activity, so with a null
 * activity both choices do nothing.
 */
package com.talrato.illustration.usercenterlib.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.talrato.illustration.common.dialog.CustomDialog;
import com.talrato.illustration.common.utils.PermissionUtils;
import com.talrato.illustration.usercenterlib.R;

public class UpdateAvatarDialog extends CustomDialog {

    private Activity activity;
    private OnAvatarSelectedListener callback;

    public UpdateAvatarDialog(Activity context, OnAvatarSelectedListener callback) {
        super(context);
        if (context == null) {
            return;
        }
        this.callback = callback;
        this.activity = context;
    }

    private void pickFromAlbum() {
        if (activity == null) {
            return;
        }
        // A true result ends this tap without requesting the permission or calling the listener.
        boolean shown = PermissionUtils.showAlbumPermissionDialog(activity);
        if (shown) {
            return;
        }
        PermissionUtils.requestAlbumPermission(activity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                callback.onAlbumChosen();
                // The dialog closes only after a grant; a denial leaves it open for another
                // choice.
                dismiss();
            }

            @Override
            public void onDenied() {
                // do nothing
            }
        });
    }

    private void takePhoto() {
        if (activity == null) {
            return;
        }
        boolean shown = PermissionUtils.showCameraPermissionDialog(activity);
        if (shown) {
            return;
        }
        PermissionUtils.requestCameraPermission(activity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                callback.onCameraChosen();
                dismiss();
            }

            @Override
            public void onDenied() {
                // do nothing
            }
        });
    }

    /**
     * One listener serves all three buttons and branches on the id of the tapped view.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.update_avatar_album) {
                pickFromAlbum();
            } else if (id == R.id.update_avatar_photo) {
                takePhoto();
            } else if (id == R.id.update_avatar_cancel) {
                dismiss();
            }
        }
    };

    private void bindClickListeners() {
        findViewById(R.id.update_avatar_album).setOnClickListener(clickListener);
        findViewById(R.id.update_avatar_photo).setOnClickListener(clickListener);
        findViewById(R.id.update_avatar_cancel).setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindClickListeners, because findViewById searches this
        // content.
        setContentView(R.layout.update_avatar_layout);
        bindClickListeners();
        // A touch outside the sheet cancels the dialog, the same as the cancel button.
        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.PopuAnimationDown);
    }

    // Shows the dialog as a full-width sheet at the bottom of the screen
    @Override
    public void show() {
        // super.show() runs first so that the window exists before its attributes are changed.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view's padding lets the MATCH_PARENT width reach both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * Implemented by the host to start the chosen flow; a method is called once for each granted
     * choice, just before the dialog dismisses.
     */
    public interface OnAvatarSelectedListener {
        void onCameraChosen();

        void onAlbumChosen();
    }
}
