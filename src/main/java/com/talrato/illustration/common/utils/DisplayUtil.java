package com.talrato.illustration.common.utils;

import android.content.Context;

/**
 * dp 与 px 的换算，以及启动图等下载文件的缓存目录（与 usercenterlib 的 FileDownloader 写入的位置一致）。
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * FileDownloader 的下载目录：存储目录下的 illustration/
     */
    public static String getCacheDir() {
        return CommonUtils.getStorageDir() + "/illustration/";
    }

    /**
     * FileDownloader.download(url, …) 保存该 url 的文件路径
     */
    public static String getCachePath(String url) {
        return getCacheDir() + CommonUtils.getFileName(url);
    }
}
