/*
 * Opens this app's notification settings screen, or its app details screen on systems that have no
 * notification settings screen.
 */
package com.talrato.illustration.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class NotificationUtils {

    /**
     * 打开本应用的通知设置页；系统没有该页时打开应用详情页
     */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package extra tells the settings screen which app's notifications to show.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
