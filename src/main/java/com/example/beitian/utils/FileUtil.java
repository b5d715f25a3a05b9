/*
 * File helpers for the app's own storage: a root directory, directory creation and recursive
 * emptying.
 */
package com.example.beitian.utils;

import android.content.Context;

import com.example.beitian.base.BaseApplication;

import java.io.File;

public class FileUtil {

    /**
     * 应用自己的外部文件目录（不需要存储权限），不可用时用内部 files 目录
     */
    public static File getRootPath() {
        Context context = BaseApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * 目录不存在时创建，返回目录是否存在
     */
    public static boolean initDirectory(String path) {
        File dir = new File(path);
        // isDirectory is checked first because mkdirs returns false for a directory that already
        // exists; a plain file at path gives false.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 删除目录下的所有文件和子目录，保留目录本身
     */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        // A null result means path is missing or not a directory, so there is nothing to delete.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Contents go first because delete fails on a non-empty directory.
                delAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
