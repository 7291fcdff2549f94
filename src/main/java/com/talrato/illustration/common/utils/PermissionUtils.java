/*
 * Runtime-permission helpers for three groups: base (phone state and storage), camera, and album.
 * Each group pairs a show*Dialog check with a request* call, and the two share one preference
 * flag. The request methods ask through AndPermission and set the flag when the user chose never
 * to ask again. The show methods read the flag: while any group permission is missing and the flag
 * is set, they show a PermissionDialog and return true. Otherwise they clear the flag and return
 * false.
 */
package com.talrato.illustration.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.talrato.illustration.common.dialog.PermissionDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionUtils {

    /**
     * Write storage appears in both the base and camera groups, so its grant state affects both
     * checks.
     */
    public static final String[] basePermissions = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] cameraPermissions = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] albumPermissions = { Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * 弹出权限回调接口
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * 展示基本的基本的权限对话框
     */
    public static boolean showBasePermissionDialog(Activity activity) {
        // Android 6.0才具有运行时权限管理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检测所有的权限,有一个要被拒绝就要弹出提示
            for (String permission : basePermissions) {
                // checkSelfPermission needs API 23, which the version check above guarantees; a
                // missing permission while the flag is false does not stop the loop.
                if (activity.checkSelfPermission(permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 检测是第一次被拒绝还是点击了禁止询问
                    if (PreferenceUtils.getBoolean("PREF_KEY_PERMISSION_ALWAYS_DENIDE",
                            false)) {
                        // 用户点击了禁止询问
                        PermissionDialog dialog =
                                new PermissionDialog(activity, 1);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        // Type 1 is passed here, 2 by the camera check and 3 by the album check;
                        // true tells the caller a dialog is now showing.
                        return true;
                    }
                }
            }
        }
        // Reached when everything is granted, when the flag is unset, or below API 23; clearing
        // the flag means only a new never-ask-again denial makes this method show the dialog
        // again.
        PreferenceUtils.putBoolean("PREF_KEY_PERMISSION_ALWAYS_DENIDE",
                false);
        return false;
    }

    /**
     * 刚打开App请求基本权限
     */
    public static void requestBasePermission(final Context context,
                                             final PermissionCallback callback) {
          // The callback must not be null: a grant calls onGranted, and every denial calls
          // onDenied after any never-ask-again result is recorded in the preference.
          AndPermission.with(context).permission(basePermissions).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
              // 权限请求成功
              callback.onGranted();
            }
          })
              .onDenied(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                  // 权限请求失败
                  if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                    // 用户点击了禁止询问
                      PreferenceUtils.putBoolean("PREF_KEY_PERMISSION_ALWAYS_DENIDE",
                          true);
                  }
                  // Called even when the denial is permanent, so the caller always gets a result.
                  callback.onDenied();
                }
              })
              .start();
    }

    /**
     * 展示相册权限
     */
    public static boolean showAlbumPermissionDialog(Activity activity) {
        // Android 6.0才具有运行时权限管理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检测所有的权限,有一个要被拒绝就要弹出提示
            for (String permission : albumPermissions) {
                // Same pattern as the base check, but with the album group and its own flag, so a
                // base denial does not trigger the album dialog.
                if (activity.checkSelfPermission(permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 检测是第一次被拒绝还是点击了禁止询问
                    if (PreferenceUtils.getBoolean("PREF_KEY_PERMISSION_OPEN_ALBUM",
                            false)) {
                        // 用户点击了禁止询问
                        PermissionDialog dialog =
                                new PermissionDialog(activity, 3);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        return true;
                    }
                }
            }
        }
        // Cleared on every return that shows no dialog, as in the base check.
        PreferenceUtils.putBoolean("PREF_KEY_PERMISSION_OPEN_ALBUM", false);
        return false;
    }

    /**
     * 请求相册权限
     */
    public static void requestAlbumPermission(final Context context,
            final PermissionCallback callback) {
        // Unlike the base request, a never-ask-again denial here only records the flag and returns
        // without calling onDenied.
        AndPermission.with(context).permission(albumPermissions).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // 权限请求成功
                callback.onGranted();
            }
        })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 权限请求失败
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            // 用户点击了禁止询问
                            PreferenceUtils.putBoolean("PREF_KEY_PERMISSION_OPEN_ALBUM", true);
                            return;
                        }
                        callback.onDenied();
                    }
                })
                .start();
    }

    /**
     * 展示相机和存储权限
     */
    public static boolean showCameraPermissionDialog(Activity activity) {
        // Android 6.0才具有运行时权限管理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检测所有的权限,有一个要被拒绝就要弹出提示
            for (String permission : cameraPermissions) {
                // Camera variant: a missing camera or write-storage permission, with the camera
                // flag set, shows the dialog.
                if (activity.checkSelfPermission(permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 检测是第一次被拒绝还是点击了禁止询问
                    if (PreferenceUtils.getBoolean("PREF_KEY_PERMISSION_PHOTO_NEED",
                            false)) {
                        // 用户点击了禁止询问
                        PermissionDialog dialog =
                                new PermissionDialog(activity, 2);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        return true;
                    }
                }
            }
        }
        PreferenceUtils.putBoolean("PREF_KEY_PERMISSION_PHOTO_NEED", false);
        return false;
    }

    /**
     * 请求拍照权限
     */
    public static void requestCameraPermission(final Context context,
            final PermissionCallback callback) {
            // Same flow as the album request but with the camera flag; never-ask-again denials
            // skip onDenied.
            AndPermission.with(context).permission(cameraPermissions).onGranted(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                    // 权限请求成功
                    callback.onGranted();
                }
            })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // 权限请求失败
                            if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                // 用户点击了禁止询问
                                PreferenceUtils.putBoolean("PREF_KEY_PERMISSION_PHOTO_NEED",
                                        true);
                                return;
                            }
                            callback.onDenied();
                        }
                    })
                    .start();
    }

    /**
     * 跳转到应用设置界面
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's own details page in system settings, where the user
        // can grant permissions that were denied for good.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }

}
