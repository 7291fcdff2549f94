package com.talrato.illustration.common.utils;

import java.io.File;

public class FileUtils {

    /**
     * 目录 dir 下是否已有名为 name 的文件
     */
    public static boolean exists(String dir, String name) {
        return new File(dir, name).exists();
    }
}
