/*
 * Reads the screen width in pixels from the system display metrics.
 */
package com.example.beitian.utils;

import android.content.res.Resources;

public class UIUtil {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
