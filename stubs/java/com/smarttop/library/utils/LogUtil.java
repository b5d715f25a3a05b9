package com.smarttop.library.utils;

import android.util.Log;

/**
 * Stand-in for the smarttop address selector's LogUtil: debug logging.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
