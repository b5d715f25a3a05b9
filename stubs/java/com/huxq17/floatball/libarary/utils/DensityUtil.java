package com.huxq17.floatball.libarary.utils;

import android.content.Context;

/**
 * Stand-in for the FloatBall library's DensityUtil: dp to pixels.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
