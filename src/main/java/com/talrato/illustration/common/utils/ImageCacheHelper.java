/*
 * A lazily created shared helper that clears Glide's memory cache. Off the main thread the call
 * silently does nothing, and any exception is printed rather than thrown.
 */
package com.talrato.illustration.common.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

public class ImageCacheHelper {
    private static ImageCacheHelper instance;

    public static ImageCacheHelper getInstance() {
        if (instance == null) {
            instance = new ImageCacheHelper();
        }
        return instance;
    }

    public void clearMemoryCache(Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 只能在主线程执行,否则会报错
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
