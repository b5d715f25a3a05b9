package com.blankj.utilcode.util;

import android.support.annotation.StringRes;

/**
 * Stand-in for the AndroidUtilCode library's StringUtils.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String getString(@StringRes int id) {
        return Utils.getApp().getString(id);
    }
}
