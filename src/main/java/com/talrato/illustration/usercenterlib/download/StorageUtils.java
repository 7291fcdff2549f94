package com.talrato.illustration.usercenterlib.download;

import java.io.File;

/**
 * Storage checks for the download directory.
 */
public class StorageUtils {

    /**
     * Creates the directory when missing; true when it then exists and can be written.
     */
    public static boolean isDirAvailable(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.isDirectory() && dir.canWrite();
    }
}
