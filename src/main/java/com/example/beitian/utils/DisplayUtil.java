package com.example.beitian.utils;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the system density, rounded to nearest: 11 dp at density 1.5 gives
 * 16.5, then 17.
 */
public class DisplayUtil {

    public static int dipToPixel(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dipToPixel(dp);
    }
}
