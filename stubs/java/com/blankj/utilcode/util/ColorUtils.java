package com.blankj.utilcode.util;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for the AndroidUtilCode library's ColorUtils: reads a colour resource of the app.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }
}
