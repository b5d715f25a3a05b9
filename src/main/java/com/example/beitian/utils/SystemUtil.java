/*
 * Device and app lookups: a device description, the app version name, the channel from manifest
 * meta-data, whether an app has tasks and is in front, and bringing this app's task forward.
 */
package com.example.beitian.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.example.beitian.base.BaseApplication;

import java.util.List;

public class SystemUtil {

    /**
     * 设备信息：品牌 型号 系统版本，如 "Google Pixel Android 9"
     */
    public static String getDeviceData() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getAppVersionName() {
        Context context = BaseApplication.getInstance();
        try {
            // Returns an empty string rather than null if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 清单 application 下 meta-data "UMENG_CHANNEL" 的值，没有时为 null
     */
    public static String getUMengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the application element declares no meta-data at all.
            return metaData == null ? null : metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * @return 0 没有该应用的界面在运行；1 在前台；2 在后台
     */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean inStack = false;
        // Only the first 20 running tasks are examined; the app counts as present when one of them
        // has a base activity from packageName.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(20);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                    inStack = true;
                    break;
                }
            }
        }
        // With no task found, the process state is not checked at all.
        if (!inStack) {
            return 0;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matches only a process named exactly after the package, which is the default
                // main process, so a foreground process with any other name does not count.
                if (packageName.equals(process.processName)
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return 1;
                }
            }
        }
        // Tasks exist but no matching foreground process was found, so the app counts as in the
        // background.
        return 2;
    }

    /**
     * 把本应用的任务栈切到前台
     */
    public static void setApp2Top() {
        ActivityManager am = (ActivityManager) BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            // Only the first entry of getAppTasks is moved to the front; any other tasks of the
            // app stay where they are.
            tasks.get(0).moveToFront();
        }
    }
}
