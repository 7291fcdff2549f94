/*
 * Shows a bottom-window dialog whose picture, video and cancel buttons all share one click
 * listener. The listener branches on the clicked view's id and opens the image selector in
 * "create" mode or the video selector. Cancel matches neither id, so it only closes the dialog.
 */
package com.talrato.illustration.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talrato.illustration.R;
import com.talrato.illustration.common.dialog.CustomDialog;
import com.talrato.illustration.common.log.RouteNavigator;

/**
 * The publish chooser of the home tab bar: pictures open the image selector for a new project,
 * video opens the video selector.
 */
public class PublishPicOrVideoDialog extends CustomDialog {

    /**
     * Any click ends in dismiss(), so the dialog closes after a route has been started or, for
     * cancel, on its own.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.publish_pic) {
                RouteNavigator.openImageSelector("create", null);
            } else if (id == R.id.publish_video) {
                RouteNavigator.openVideoSelector();
            }
            dismiss();
        }
    };

    public PublishPicOrVideoDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupBottomWindow(savedInstanceState);
        setContentView(R.layout.dialog_publish_pic_or_video);
        // Each of the three ids must exist in dialog_publish_pic_or_video, because findViewById
        // returning null would throw here.
        findViewById(R.id.publish_pic).setOnClickListener(clickListener);
        findViewById(R.id.publish_video).setOnClickListener(clickListener);
        findViewById(R.id.publish_cancel).setOnClickListener(clickListener);
    }
}
