/*
 * Measures and clears Glide's image cache. getCacheSize walks the image_manager_disk_cache folder
 * inside the internal cache directory and formats the total in megabytes. clearCache asks Glide to
 * clear its disk and memory caches, then deletes files in the folder of the same name under the
 * external cache directory. getInstance hands out one lazily created instance.
 */
package com.talrato.illustration.usercenterlib.manager;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

public class CacheManager {

    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static CacheManager instance;

    /**
     * Sums file lengths recursively. If listFiles returns null (a missing or unreadable
     * directory), the loop throws and the partial sum is returned, which is 0 at the top level.
     * Nested failures are caught inside their own call, so siblings still count.
     */
    private long getDirectorySize(File file) throws Exception {
        long size = 0;
        try {
            File[] flist = file.listFiles();
            for (File f : flist) {
                if (f.isDirectory()) {
                    size = size + getDirectorySize(f);
                } else {
                    size = size + f.length();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * Bytes to megabytes with one decimal: 5,767,168 bytes / 1,048,576 gives "5.5MB".
     */
    private static String formatSize(double size) {
        double megaByte = size / (1024*1024);
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(megaByte) + "MB";
    }


    /**
     * When deleteSelf is true, the path itself is deleted after its children: a file always, a
     * directory only once it is empty. Children are always passed true.
     */
    private void deleteRecursive(String path, boolean deleteSelf) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File f = new File(path);
                if (f.isDirectory()) {
                    final File[] files = f.listFiles();
                    for (final File file : files) {
                        final String name = file.getAbsolutePath();
                        deleteRecursive(name, true);
                    }
                }

                // The directory is listed again after its children are deleted, so a child that
                // failed to delete keeps its parent in place.
                if (deleteSelf && (!f.isDirectory() || f.listFiles().length == 0)) {
                    f.delete();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * When called on the main thread, clearDiskCache works on a new thread, so the deletion below
     * can overlap with it.
     */
    public void clearCache(final Context context) {
        clearDiskCache(context);
        clearMemoryCache(context);

        //try to delete image cache
        final String path = context.getExternalCacheDir() + "/image_manager_disk_cache";
        deleteRecursive(path, true);
    }

    /**
     * Glide's disk clear must run off the main thread, so a main-thread caller gets a worker
     * thread; other threads clear directly.
     */
    public void clearDiskCache(final Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Glide's memory clear must run on the main thread, so calls from other threads do nothing
     * here.
     */
    public void clearMemoryCache(Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns "" only if formatting throws. getDirectorySize catches its own errors, so a missing
     * folder yields "0.0MB".
     */
    public String getCacheSize(Context context){
        String cacheSize = "";
        try {
            File file = new File(context.getCacheDir() + "/image_manager_disk_cache");
            cacheSize = formatSize(getDirectorySize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }
}
