/*
 * Shows a dialog as soon as it is built, with a close image that dismisses it and a start image
 * that opens the notification settings for the stored activity. The constructor calls show only
 * when the activity is non-null and neither finishing nor destroyed. Otherwise the dialog stays
 * hidden and activity remains null.
 */
package com.talrato.illustration.common.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.utils.NotificationUtils;

public class NotifyDialog extends CustomDialog {

    private Activity activity;

    private ImageView closeButton;
    private ImageView startButton;

    public NotifyDialog(Activity a) {
        super(a);
        if (a == null || a.isFinishing() || a.isDestroyed()) {
            return;
        }
        this.activity = a;
        // show triggers onCreate, so the views and listeners are wired during construction.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.notify_dialog_layout);

        closeButton = (ImageView) findViewById(R.id.iv_notify_close);
        startButton = (ImageView) findViewById(R.id.iv_notify_start_button);

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog stays open after opening the settings; only the close image dismisses
                // it.
                NotificationUtils.openNotificationSettings(activity);
            }
        });
        super.onCreate(savedInstanceState);
    }
}
