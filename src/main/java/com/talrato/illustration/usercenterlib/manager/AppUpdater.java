/*
 * Runs an in-app upgrade. checkUpdate decides whether to show the update dialog, and its confirm
 * button starts one of two downloads. A forced update downloads under a blocking progress dialog
 * (startUpgradeDownload, then downloadApk) and offers a retry dialog on failure. An optional
 * update downloads in the background, with progress in notification 1 driven by
 * NotificationDownloadCallback and its runnables. Both paths end in installApk, which opens the
 * system installer only when the archive's signature set matches the running app's. The static
 * updating flag is shared by every instance and blocks a second download until a success, a
 * background failure or a retry clears it.
 */
package com.talrato.illustration.usercenterlib.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.bean.UpdateInfo;
import com.talrato.illustration.usercenterlib.download.DownloadCallback;
import com.talrato.illustration.usercenterlib.download.FileDownloader;
import com.talrato.illustration.usercenterlib.dialog.APPUpdateDialog;
import com.talrato.illustration.usercenterlib.dialog.BKUpdateBarDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class AppUpdater {
    /**
     * Close-button text for forced updates; cancelLabel below is used for optional ones.
     */
    private String forceExitLabel = "退出";
    private String cancelLabel = "取消";
    /**
     * Also the prefix of the notification title during a background download: ProgressRunnable
     * appends the percentage, giving downloadTitle + "42%".
     */
    String downloadTitle = "最新版下载中";
    /**
     * Created on the first forced download and reused by later retries, so each retry shows the
     * same dialog.
     */
    private BKUpdateBarDialog progressDialog;
    private Activity activity;
    private String url;
    private String fileName = "";
    /**
     * Time of the last progress-dialog refresh, used by downloadApk to apply at most one update
     * per 300 ms; starting at 0 lets the first update through.
     */
    private long lastProgressTime = 0;
    /**
     * When true, confirming an optional update installs the APK already in the storage directory
     * instead of downloading it. Set by checkUpdate and by SuccessRunnable after a silent
     * download.
     */
    boolean autoUpdate;
    Notification.Builder notificationBuilder;
    NotificationManager notificationManager;
    /**
     * Static, so one download at a time across all AppUpdater instances; isUpdating exposes it.
     */
    static boolean updating = false;

    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }

    /**
     * Builds notificationBuilder and posts it under id 1. ProgressRunnable, FailureRunnable and
     * SuccessRunnable later update or cancel that same id. On Android O and later a low-importance
     * channel is registered first. Only the older branch sets an initial 0/100 progress bar here.
     */
    private void showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("ch_notifaction_id", EaseConstants.AppContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationBuilder = new Notification.Builder(activity, "ch_notifaction_id");
            notificationBuilder.setSmallIcon(R.mipmap.next_icon)
                    .setContentTitle(downloadTitle)
                    .setAutoCancel(true);
            notificationManager = (NotificationManager) activity.getSystemService(activity.NOTIFICATION_SERVICE);
        } else {
            notificationManager = (NotificationManager) activity.getSystemService(activity.NOTIFICATION_SERVICE);
            notificationBuilder = new Notification.Builder(activity)
                    .setSmallIcon(R.mipmap.next_icon)
                    .setContentTitle(downloadTitle)
                    .setProgress(100, 0, false);
        }
        Notification notification = notificationBuilder.build();
        notificationManager.notify(1, notification);
    }

    /**
     * Needs showNotification to have run first, since it reuses notificationBuilder and replaces
     * only the content text of notification 1.
     */
    private void updateNotification(Activity activity, NotificationManager notificationManager, String text) {
        notificationBuilder.setContentText(text);
        Notification notification = notificationBuilder.build();
        notificationManager.notify(1, notification);
    }


    /**
     * Does nothing when the URL is empty or the activity is destroyed. For a forced update the
     * close button is hidden and only the confirm path stays open.
     */
    private void showUpdateDialog(Activity activity, UpdateInfo info) {
        if (TextUtils.isEmpty(info.getUrl()) || activity == null || activity.isDestroyed()) {
            return;
        }

        final APPUpdateDialog dialog = new APPUpdateDialog(activity);
        dialog.setContentText(info.getContent());
        String exitLabel = null;
        final boolean force = info.isForce();
        if (force) {
            // 必须更新
            exitLabel = forceExitLabel;
            dialog.setCloseVisible(false);
        } else {
            exitLabel = cancelLabel;
            dialog.setCloseVisible(true);
        }

        // The title is set only here; otherwise the dialog keeps its own default title.
        if (autoUpdate) {
            dialog.setTitleText(activity.getString(R.string.setting_auto_update_title, info.getTitle()));
        }
        dialog.setConfirmButton(R.string.fy_update_certain_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced confirm leaves the dialog open and starts the foreground download. An
                // optional confirm either installs the file already downloaded (autoUpdate) or
                // closes the dialog and starts a non-silent background download.
                if (force) {
                    dialog.setConfirmBackground();
                    startUpgradeDownload(activity, info.getUrl());
                } else {
                    if (autoUpdate) {
                        if (!force) {
                            dialog.cancel();
                        }
                        // Builds the same storage path that isApkValid inspects, using this
                        // class's getFileName on the update URL.
                        fileName = getFileName(info.getUrl());
                        installApk(activity, CommonUtils.getStorageDir() + "/illustration/" + fileName);
                    } else {
                        dialog.cancel();
                        startDownload(activity, info, false);
                    }
                }
            }
        });

        dialog.setCloseListener(exitLabel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!force) {
                    // Recording the dismissal time makes checkUpdate suppress the dialog for a
                    // day, unless it is the first start or isForce is set.
                    PreferenceUtils.putString("lastUpdateTime", CommonUtils.getCurrentDateTime());
                    dialog.cancel();
                }
            }
        });

        // Returns true for every key, so back never reaches the dialog's default handling. A
        // forced dialog therefore cannot be dismissed with back, while an optional one is
        // cancelled and records the dismissal time like the close button.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!force) {
                        dialogInterface.cancel();
                        PreferenceUtils.putString("lastUpdateTime", CommonUtils.getCurrentDateTime());
                    }
                }
                return true;
            }
        });

        dialog.show();
    }


    /**
     * Background download path. The activity is stored before showNotification because both it and
     * createNotificationChannel read this.activity.
     */
    private void startDownload(Activity activity, UpdateInfo info, boolean silent) {
        if (updating) {
            return;
        }

        this.activity = activity;
        this.updating = true;
        this.url = info.getUrl();
        this.fileName = getFileName(this.url);

        // The notification is shown whatever silent says.
        this.showNotification();

        FileDownloader downloader = new FileDownloader();
        // The callback carries this updater, the activity and the silent flag. Each event it
        // receives is re-posted to the activity's UI thread as one of the runnables below.
        downloader.download(info.getUrl(), new NotificationDownloadCallback(this, activity, silent));
    }


    /**
     * Skips registration when no activity has been stored yet. Registering an existing channel id
     * again only updates that channel.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelID, String channelNAME, int level) {
        if (activity != null) {
            NotificationChannel channel = new NotificationChannel(channelID, channelNAME, level);
            NotificationManager manager = (NotificationManager) activity.getSystemService(activity.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }


    /**
     * Foreground path for forced updates. With an empty URL the flag is reset at once, but the
     * progress dialog is still shown.
     */
    private void startUpgradeDownload(Activity activity, String url) {
        if (updating) {
            return;
        }

        this.updating = true;
        this.url = url;
        this.activity = activity;
        if (progressDialog == null) {
            progressDialog = new BKUpdateBarDialog(activity);
            progressDialog.setTitleText(downloadTitle);
            progressDialog.setContentText("正在升级...");
            progressDialog.setProgressVisible(true);
            progressDialog.setConfirmVisible(false);
        }

        if (url != null && url.length() > 0) {
            downloadApk();
        } else {
            updating = false;
        }

        // Shown after the download is started; progress callbacks only check progressDialog for
        // null, so they can arrive before it is visible.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }


    public static boolean isUpdating() {
        return updating;
    }

    /**
     * True only when the file named by CommonUtils.getFileName exists under the storage directory,
     * is non-empty and parses as an APK with a package name. Any exception yields false.
     * Signatures are not compared here; installApk does that.
     */
    public static boolean isApkValid(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                String fileName = CommonUtils.getFileName(url);
                String filePath = CommonUtils.getStorageDir() + "/illustration/" + fileName;
                File file = new File(filePath);
                if (file.exists() && file.length() > 0) {
                    PackageInfo info = EaseConstants.AppContext.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
                    if (info != null) { // 这里的info是一个PackageInfo,是从未安装的APK中获取的
                        return !TextUtils.isEmpty(info.applicationInfo.packageName);
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Derives fileName the same way getFileName does. Every callback hops to the UI thread.
     * Success closes the progress dialog, installs and clears updating. Failure leaves updating
     * set; the retry dialog clears it before restarting.
     */
    private void downloadApk() {
        int position = this.url.lastIndexOf("/");
        this.fileName = this.url.substring(position + 1, this.url.length());

        FileDownloader downloader = new FileDownloader();
        downloader.download(this.url, new DownloadCallback() {
            @Override
            public void onStart() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }

            @Override
            public void onSuccess(final String filePath) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }

                        installApk(activity, filePath);
                        updating = false;
                    }
                });
            }

            @Override
            public void onFailure() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRetryDialog(activity, url);
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops updates closer than 300 ms to the last applied one. For example,
                        // events at 0, 120 and 350 ms apply the first and third.
                        if (System.currentTimeMillis() - lastProgressTime < 300) {
                            return;
                        }
                        lastProgressTime = System.currentTimeMillis();
                        if (progressDialog != null) {
                            // The bar, the progress view and the dialog's own progress all receive
                            // the same value.
                            progressDialog.getProgressBar().setProgress(progress);
                            progressDialog.getProgressView().setProgress(progress);
                            progressDialog.setProgress(progress);
                        }
                    }
                });
            }
        });
    }


    static void installApk(Activity activity, String fileName) {
        File apkFile = new File(fileName);
        if (apkFile.exists() && hasAppSignature(activity, apkFile)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                uri = FileProvider.getUriForFile(activity, "com.talrato.illustration.photo_provider", apkFile);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);

        } else {
            CommonUtils.showToast("更新失败", false);
        }
    }

    /**
     * Compares signatures as sets, so order and duplicates do not matter. Returns false if either
     * side has no signatures or any lookup throws.
     */
    private static boolean hasAppSignature(Activity activity, File apkFile) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Replaces the progress dialog with a retry prompt. Retry must clear updating first, because
     * startUpgradeDownload returns at once while the flag is set.
     */
    private void showRetryDialog(final Activity activity, final String url) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }

        final APPUpdateDialog dialog = new APPUpdateDialog(activity);
        dialog.setTitleText(downloadTitle);
        dialog.setContentText("升级失败,请重试！");
        dialog.getProgressBar().setProgress(0);
        dialog.setConfirmButtonText("重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                updating = false;
                startUpgradeDownload(activity, url);
            }
        });
        dialog.show();
    }


    /**
     * With null info, falls back to the last update cached in preferences, which supplies force,
     * content and URL but no title.
     */
    public void checkUpdate(Activity activity, UpdateInfo info, boolean isFirstStart, boolean autoUpdate, boolean isForce) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // 先使用缓存更新
        if (info == null) {
            info = new UpdateInfo();
            info.setForce(PreferenceUtils.getBoolean("lastUpdateIsForce", false));
            info.setContent(PreferenceUtils.getString("lastUpdateInfo"));
            info.setUrl(PreferenceUtils.getString("lastUpdateUrl"));
        }

        // No URL means nothing to offer, including when the preferences hold no cached update.
        if (TextUtils.isEmpty(info.getUrl())) {
            return;
        }

        // Stored before the time check, so a suppressed call still changes how a later dialog's
        // confirm behaves.
        this.autoUpdate = autoUpdate;
        // Outside the first start and forced checks, the dialog stays hidden while
        // CommonUtils.isTimeExceeded reports that a day has not yet passed since lastUpdateTime.
        // An empty timestamp never suppresses it.
        if (!isFirstStart && !isForce) {
            String lastUpdateTime = PreferenceUtils.getString("lastUpdateTime");
            String currentDateTime = CommonUtils.getCurrentDateTime();
            if (lastUpdateTime != null && !lastUpdateTime.equals("")) {
                boolean timeExpired = CommonUtils.isTimeExceeded(lastUpdateTime, currentDateTime, DateUtils.DAY_IN_MILLIS);
                if (!timeExpired) {
                    return;
                }
            }
        }

        showUpdateDialog(activity, info);
    }


    /**
     * Runs on the UI thread after a background download. It fills the bar, then cancels
     * notification 1 and clears updating. A silent download only sets autoUpdate, so the next
     * confirm installs the file; otherwise it installs at once.
     */
    static class SuccessRunnable implements Runnable {
        final NotificationDownloadCallback downloadCallback;
        final String filePath;
        SuccessRunnable(NotificationDownloadCallback downloadCallback, String filePath) {
            this.downloadCallback = downloadCallback;
            this.filePath = filePath;
        }

        @Override
        public void run() {
            downloadCallback.appUpdater.notificationBuilder.setProgress(100, 100, false);
            downloadCallback.appUpdater.notificationManager.notify(1, downloadCallback.appUpdater.notificationBuilder.build());
            downloadCallback.appUpdater.notificationManager.cancel(1);
            downloadCallback.appUpdater.updating = false;
            if (downloadCallback.silent) {
                downloadCallback.appUpdater.autoUpdate = true;
            } else {
                installApk(downloadCallback.activity, filePath);
            }
        }
    }

    /**
     * Shows the failure text in notification 1 and clears updating, so a later confirm can start a
     * new download.
     */
    static class FailureRunnable implements Runnable {
        final NotificationDownloadCallback downloadCallback;
        FailureRunnable(NotificationDownloadCallback downloadCallback) {
            this.downloadCallback = downloadCallback;
        }

        @Override
        public void run() {
            downloadCallback.appUpdater.updateNotification(downloadCallback.activity, downloadCallback.appUpdater.notificationManager, "失败");
            downloadCallback.appUpdater.updating = false;
        }
    }

    /**
     * Updates both the bar and the title of notification 1; the title repeats the percentage, e.g.
     * 42 gives downloadTitle + "42%".
     */
    static class ProgressRunnable implements Runnable {
        final NotificationDownloadCallback downloadCallback;
        final int progress;
        ProgressRunnable(NotificationDownloadCallback downloadCallback, int progress) {
            this.downloadCallback = downloadCallback;
            this.progress = progress;
        }

        @Override
        public void run() {
            downloadCallback.appUpdater.notificationBuilder.setProgress(100, progress, false);
            downloadCallback.appUpdater.notificationBuilder.setContentTitle(downloadCallback.appUpdater.downloadTitle + progress + "%");
            downloadCallback.appUpdater.notificationManager.notify(1, downloadCallback.appUpdater.notificationBuilder.build());

        }
    }

    /**
     * Static nested class that holds its updater explicitly. Each event posts a runnable to the
     * activity's UI thread; onStart posts an empty one.
     */
    static class NotificationDownloadCallback implements DownloadCallback {
        final AppUpdater appUpdater;
        final Activity activity;
        final boolean silent;
        NotificationDownloadCallback(AppUpdater appUpdater, Activity activity, boolean silent) {
            this.appUpdater = appUpdater;
            this.activity = activity;
            this.silent = silent;
        }

        @Override
        public void onStart() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @Override
        public void onSuccess(String filePath) {
            activity.runOnUiThread(new SuccessRunnable(this, filePath));
        }

        @Override
        public void onFailure() {
            activity.runOnUiThread(new FailureRunnable(this));
        }

        @Override
        public void onProgress(final int progress) {
            activity.runOnUiThread(new ProgressRunnable(this, progress));
        }
    }

}
