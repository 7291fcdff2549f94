package com.talrato.illustration.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件访问
 */

public class FileUriUtils {
    /**
     * @param path file path of image or others
     * @return 如果是7.0以上的系统则返回File Provider的Uri 否则返回File的Uri
     */
    public static Uri getUriForFile( Context context,String path, String provider) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context.getApplicationContext(), provider, new File(path));
        } else {
            return Uri.fromFile(new File(path));
        }
    }
}
