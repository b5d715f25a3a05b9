package com.blankj.utilcode.util;

import android.widget.Toast;

/**
 * Stand-in for the AndroidUtilCode library's ToastUtils: a short toast on the app context.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text == null ? "null" : text, Toast.LENGTH_SHORT).show();
    }
}
