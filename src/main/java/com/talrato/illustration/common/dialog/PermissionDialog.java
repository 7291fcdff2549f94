/*
 * A dialog that tells the user which permissions to enable in the system settings. Its message
 * text is chosen by the type passed to the constructor. The settings button opens the app settings
 * through PermissionUtils and dismisses; the close button only dismisses.
 */
package com.talrato.illustration.common.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.utils.PermissionUtils;

public class PermissionDialog extends CustomDialog {

    private Activity activity;
    private int permissionType;

    private TextView settingButton;
    private TextView closeButton;
    private TextView contentText;

    public PermissionDialog(Activity a, int type) {
        super(a);

        // The activity and type are stored only for a usable activity. Otherwise permissionType
        // stays 0, so setupViews leaves the layout's own text, and activity stays null for
        // openAppSettings.
        if (a != null && !a.isFinishing() && !a.isDestroyed()) {
            this.activity = a;
            this.permissionType = type;
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.setting) {
                // The settings screen opens first, and the dialog is dismissed afterwards.
                PermissionUtils.openAppSettings(activity);
                dismiss();
            } else if (id == R.id.close) {
                dismiss();
            }
        }
    };

    private void setupViews() {
        settingButton = (TextView) findViewById(R.id.setting);
        closeButton = (TextView) findViewById(R.id.close);
        contentText = findViewById(R.id.tv_content);

        settingButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);

        // 1: storage and phone, 2: storage and camera, 3: storage only
        if (permissionType == 1) {
            contentText.setText("请在系统设置-应用-涂檬-权限管理中开启存储与电话权限");
        } else if (permissionType == 2) {
            contentText.setText("请在系统设置-应用-涂檬-权限管理中开启存储与相机权限");
        } else if (permissionType == 3) {
            contentText.setText("请在系统设置-应用-涂檬-权限管理中开启存储权限");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);

        // setupViews must follow setContentView, so that its findViewById calls resolve against
        // the inflated layout.
        setupViews();
    }
}
