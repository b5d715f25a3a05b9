/*
 * Size and clearing cover the same two directories, the internal and the external cache, so the
 * size shown is what clearAllCache removes.
 */
package com.example.beitian.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部 cache 目录 + 外部 cache 目录）的大小与清理
 */
public class CleanDataUtils {

    /**
     * 如 "0.0KB"、"1.2MB"
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable; getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        FileUtil.delAllFile(context.getCacheDir().getAbsolutePath());
        File external = context.getExternalCacheDir();
        if (external != null) {
            FileUtil.delAllFile(external.getAbsolutePath());
        }
    }

    /**
     * Recurses through directories summing file lengths; a null listFiles result, such as from an
     * unreadable directory, adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        // Divides by 1024 at each step. 1536 bytes is 1.5KB, while 1048576 bytes gives exactly
        // 1024 KB, fails the first test and prints 1.0MB.
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024);
    }
}
