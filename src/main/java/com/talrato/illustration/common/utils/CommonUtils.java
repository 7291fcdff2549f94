/*
 * Formatting, toast, device-info and screen helpers, all static and all reading the application
 * context from EaseConstants.AppContext, which must be set before any of them runs. Toast display
 * is split among three methods: showToast replaces a single stored toast, showOrUpdateToast reuses
 * that same stored toast, and showLocalToast creates an independent one; cancelToast only reaches
 * the stored one. Device identifiers from getAndroidId and getImei are read once and then served
 * from PreferenceUtils, guarded by a "has fetched" flag. Date helpers build a new SimpleDateFormat
 * on every call, so no formatter is shared between threads.
 */
package com.talrato.illustration.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.talrato.illustration.common.R;
import com.talrato.illustration.easeui.EaseConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * The one toast shared by showToast, showOrUpdateToast and cancelToast; it holds the most
     * recently created shared toast, or null before the first one.
     */
    private static Toast toast;
    /**
     * Time in milliseconds of the previous isFastClick call; it starts at 0, so the very first
     * call never counts as fast.
     */
    private static long lastClickTime;

    /**
     * Converts dp to pixels using the display density and rounds to the nearest pixel for positive
     * input, e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which truncates to 28.
     */
    public static int dp2px(float dipValue) {
        final float density = EaseConstants.AppContext.getResources()
                .getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }

    public static String getStringRes(int resId) {
        return EaseConstants.AppContext.getString(resId);
    }

    public static String formatDate(long dateTime) {
        Date startdate = new Date(dateTime);

        SimpleDateFormat formatterDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        return formatterDay.format(startdate);
    }

    /**
     * Picks a label by age: under one minute, under one hour (whole minutes), same calendar day
     * (whole hours), the previous calendar day, under 30 days (whole days), under 365 days
     * (MM/dd), otherwise yyyy/MM/dd.
     */
    public static String formatRelativeTime(long createTime, long nowTime) {
        String result = "";
        try {
            long diffTime = nowTime - createTime;
            if(diffTime < 60 * 1000) {
                //一分钟之内
                result = "刚刚";
            } else if(diffTime < 60 * 60 * 1000) {
                //一小时之内
                result = diffTime / 1000 / 60 + "分钟前";
            } else {
                Date startdate = new Date(createTime);
                SimpleDateFormat formatterDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String curDate = formatterDay.format(new Date(nowTime));
                // "Yesterday" is the calendar date of nowTime minus exactly 24 hours, compared as
                // a formatted yyyy-MM-dd string in the default time zone.
                String yesDate = formatterDay.format(new Date(nowTime - 24 * 60 * 60 * 1000));
                String createDate = formatterDay.format(startdate);
                if(createDate.equals(curDate)) {
                    // Whole hours by truncation, e.g. a diff of 3.9 hours (14,040,000 ms) gives
                    // 14,040,000 / 60000 = 234, then 234 / 60 = 3.
                    result = diffTime / 60000 / 60 + "小时前";
                } else {
                    if(createDate.equals(yesDate)) {
                        result = "昨天";
                    } else {
                        // The L suffix keeps these products in long arithmetic, because 30 days in
                        // milliseconds is 2,592,000,000, which is larger than Integer.MAX_VALUE
                        // (2,147,483,647).
                        if(diffTime >= 30*24*60*60*1000L) {
                            if(diffTime < 365*24*60*60*1000L) {
                                result = (new SimpleDateFormat("MM/dd", Locale.getDefault())).format(startdate);
                            } else {
                                result = (new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())).format(startdate);
                            }
                        } else {
                            // 1,440,000 × 60 = 86,400,000 ms, one day, so 5.5 days of difference
                            // yields "5" plus the days-ago suffix.
                            result = diffTime / 1440000 / 60 + "天前";
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in formatting gives an empty label instead of propagating.
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static String formatDateWithPattern(long dateTime,String pattern) {
        Date startdate = new Date(dateTime);

        SimpleDateFormat formatterDay = new SimpleDateFormat(pattern, Locale.getDefault());

        return formatterDay.format(startdate);
    }

    /**
     * Returns everything after the last slash, or the whole string when there is no slash, since
     * lastIndexOf then gives -1 and the substring starts at 0; e.g. "a/b/c.jpg" yields "c.jpg".
     */
    public static String getFileName(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public static void showToastById(int msgId, boolean longDuration) {
        String msg = getStringRes(msgId);
        showToast(msg, longDuration);
    }

    /**
     * Does nothing when context is null; v must be non-null because its window token is read.
     */
    public static void hideKeyboard(View v, Context context) {
        if (context == null) { return; }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Creates and styles the shared toast only on the first call; later calls keep the styling and
     * only change text and duration, so rapid messages update one toast instead of queuing many.
     */
    public static void showOrUpdateToast(String msg, boolean longDuration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Application context = EaseConstants.AppContext;
        if (msg != null && context != null) {
            if (toast == null) {
                toast = Toast.makeText(context, msg,
                        longDuration ? Toast.LENGTH_LONG
                                : Toast.LENGTH_SHORT);
                View layout = toast.getView();
                layout.setPadding(dp2px(5), dp2px(3), dp2px(5), dp2px(3));
                layout.setBackgroundResource(R.drawable.toast_bg);
                TextView tvMsg = (TextView) layout.findViewById(android.R.id.message);
                if (tvMsg != null) {
                    tvMsg.setTextColor(Color.WHITE);
                }
            } else {
                toast.setText(msg);
                toast.setDuration(longDuration ? Toast.LENGTH_LONG
                        : Toast.LENGTH_SHORT);
            }
            // Gravity is reapplied each time because a reused toast keeps whatever was last set.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * True only when the end time exceeds the start time by strictly more than periodMillis, e.g.
     * 10:00:00 to 10:05:00 with a period of 300000 gives a diff of 0, so false; both strings must
     * match yyyy-MM-dd HH:mm:ss, and a parse failure returns false.
     */
    public static boolean isTimeExceeded(String startTime, String endTime, long periodMillis) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date startDate = sdf.parse(startTime);
            Date endDate = sdf.parse(endTime);
            long diff = endDate.getTime() - startDate.getTime() - periodMillis;
            if (diff > 0) { return true; }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same file-name extraction as getFileName with "_" appended, e.g. "dir/a.png" becomes
     * "a.png_".
     */
    public static String getFileKey(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length()) + "_";
    }

    /**
     * Builds a fresh toast every call and never stores it, so it neither replaces nor can be
     * cancelled by the shared toast, and it keeps the default gravity.
     */
    public static void showLocalToast(String msg, boolean longDuration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Application context = EaseConstants.AppContext;
        if (msg != null && context != null) {
            Toast localToast = Toast.makeText(context, msg,
                    longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            View layout = localToast.getView();
            layout.setPadding(dp2px(5), dp2px(3), dp2px(5), dp2px(3));
            layout.setBackgroundResource(R.drawable.toast_bg);
            TextView tvMsg = (TextView) layout.findViewById(android.R.id.message);
            if (tvMsg != null) {
                tvMsg.setTextColor(Color.WHITE);
            }
            localToast.setText(msg);
            localToast.setDuration(longDuration ? Toast.LENGTH_LONG
                    : Toast.LENGTH_SHORT);
            localToast.show();
        }
    }

    /**
     * Reports a click as fast when less than 400 ms have passed since the previous call; the
     * timestamp updates on every call, including fast ones, so taps kept under 400 ms apart keep
     * returning true.
     */
    public static boolean isFastClick() {
        boolean isFastClick = System.currentTimeMillis() - lastClickTime < 400;
        lastClickTime = System.currentTimeMillis();
        return isFastClick;
    }

    /**
     * On the first call reads ANDROID_ID and sets the fetched flag even when the value is null;
     * later calls return the stored value, which falls back to "" if nothing was stored.
     */
    public static String getAndroidId() {
        String androidId = "";
        try {
            boolean hasGetAndroidId = PreferenceUtils.getBoolean("KEY_HAS_GET_ANDROID_ID", false);
            if (hasGetAndroidId) {
                androidId = PreferenceUtils.getString("KEY_DEVICES_ANDROID_ID", "");
            } else {
                androidId = Settings.Secure.getString(EaseConstants.AppContext.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                PreferenceUtils.putBoolean("KEY_HAS_GET_ANDROID_ID", true);
                if (androidId != null) {
                    PreferenceUtils.putString("KEY_DEVICES_ANDROID_ID", androidId);
                    return androidId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(androidId) ? "" : androidId;
    }

    /**
     * File name after the last slash with "_temp" appended, e.g. "x/y.mp4" becomes "y.mp4_temp".
     */
    public static String getTempFileName(String originFileName) {
        return originFileName.substring(originFileName.lastIndexOf("/") + 1, originFileName.length()) + "_temp";
    }

    /**
     * Cancels the current shared toast before the empty check, so even an empty message dismisses
     * it; a non-empty message then replaces the shared toast with a new styled one.
     */
    public static void showToast(String msg, boolean longDuration) {
        cancelToast();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Application context = EaseConstants.AppContext;
        if (msg != null && context != null) {
            toast = Toast.makeText(context, msg,
                    longDuration ? Toast.LENGTH_LONG
                            : Toast.LENGTH_SHORT);
            View layout = toast.getView();
            layout.setPadding(dp2px(5), dp2px(3), dp2px(5), dp2px(3));
            layout.setBackgroundResource(R.drawable.toast_bg);
            TextView tvMsg = (TextView) layout.findViewById(android.R.id.message);
            if (tvMsg != null) {
                tvMsg.setTextColor(Color.WHITE);
            }
            toast.show();
        }
    }

    /**
     * Produces the same yyyy-MM-dd HH:mm:ss layout that isTimeExceeded parses.
     */
    public static String getCurrentDateTime() {
        Date curDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(curDate);
    }

    /**
     * Maps Calendar.DAY_OF_WEEK (1 is Sunday through 7 is Saturday) to a weekday label; if date
     * fails to parse as yyyy-MM-dd, the calendar keeps the current instant and today's weekday is
     * returned.
     */
    public static String getWeekday(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String weekDay = "";
        int curWeekDay = c.get(Calendar.DAY_OF_WEEK);
        if (curWeekDay == 1) {
            weekDay += "星期日";
        }
        if (curWeekDay == 2) {
            weekDay += "星期一";
        }
        if (curWeekDay == 3) {
            weekDay += "星期二";
        }
        if (curWeekDay == 4) {
            weekDay += "星期三";
        }
        if (curWeekDay == 5) {
            weekDay += "星期四";
        }
        if (curWeekDay == 6) {
            weekDay += "星期五";
        }
        if (curWeekDay == 7) {
            weekDay += "星期六";
        }
        return weekDay;
    }

    public static String getCurrentTime() {
        Date curDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf.format(curDate);
    }

    /**
     * Matches exactly 11 digits whose first digit is 1, with nothing before or after.
     */
    public static boolean isPhoneNumber(String mobiles) {
        Pattern pattern = Pattern.compile("^[1]\\d{10}$");
        Matcher matcher = pattern.matcher(mobiles);
        return matcher.matches();
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Builds the app's private files path from the data directory, giving <data
     * dir>/data/<package>/files.
     */
    public static String getAppFilesDir() {
        return Environment.getDataDirectory() + "/data/" + getPackageName() + "/files";
    }

    public static int getDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Cached like getAndroidId, but the value is stored only when non-empty; any exception from
     * the telephony lookup is caught and yields "".
     */
    public static String getImei() {
        String result = "";
        try {
            boolean hasGetImei = PreferenceUtils.getBoolean("KEY_HAS_GET_IMEI", false);
            if (hasGetImei) {
                result = PreferenceUtils.getString("KEY_DEVICES_IMEI", "");
            } else {
                TelephonyManager tm = (TelephonyManager) EaseConstants.AppContext.getSystemService(
                        Context.TELEPHONY_SERVICE);
                result = tm.getDeviceId();
                PreferenceUtils.putBoolean("KEY_HAS_GET_IMEI", true);
                if (!TextUtils.isEmpty(result)) {
                    PreferenceUtils.putString("KEY_DEVICES_IMEI", result);
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * Not cached; any exception or a null subscriber ID gives "".
     */
    public static String getImsi() {
        try {
            TelephonyManager tm = (TelephonyManager) EaseConstants.AppContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String subscriberId = tm.getSubscriberId();
            if (subscriberId != null) { return subscriberId; }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the MAC address reported by the current Wi-Fi connection info, or "" on null or any
     * exception.
     */
    public static String getMacAddress2() {
        try {
            WifiManager wifi = (WifiManager) EaseConstants.AppContext.getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String wifiMac = info.getMacAddress();
            if (wifiMac != null) { return wifiMac; }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January (0) becomes 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        return month;
    }

    public static String getPackageName() {
        return EaseConstants.AppContext.getPackageName();
    }

    public static String getDeviceModel() {
        String deviceName = "";
        try {
            deviceName = Build.MODEL;
            if (deviceName != null) { return deviceName; }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses external storage only when it is mounted and its root is writable; otherwise falls back
     * to the app files path.
     */
    public static String getStorageDir() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite()) {
            return getExternalStoragePath();
        } else {
            return getAppFilesDir();
        }
    }

    /**
     * When the global setting force_fsg_nav_bar is nonzero, uses the real display metrics, which
     * include system decorations; otherwise, or on any exception, it uses the resource display
     * metrics.
     */
    public static int getScreenHeight() {
        boolean hasNavigationBar = false;
        try {
            hasNavigationBar = Settings.Global.getInt(EaseConstants.AppContext.getContentResolver(),
                    "force_fsg_nav_bar", 0) != 0;
            if (hasNavigationBar) {
                DisplayMetrics outMetrics = new DisplayMetrics();
                ((WindowManager) EaseConstants.AppContext
                        .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                        .getRealMetrics(outMetrics);
                return outMetrics.heightPixels;
            }
        } catch (Exception e) {
        }
        return EaseConstants.AppContext.getApplicationContext().getResources()
                .getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return EaseConstants.AppContext.getApplicationContext().getResources()
                .getDisplayMetrics().widthPixels;
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 when it is not
     * found.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = EaseConstants.AppContext.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = EaseConstants.AppContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String getOsVersion() {
        String release = "";
        try {
            release = android.os.Build.VERSION.RELEASE;
            if (release != null) { return release; }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the installed package's versionName, or "" if the package lookup fails.
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            versionName = EaseConstants.AppContext.getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
