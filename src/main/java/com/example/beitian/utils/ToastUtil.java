/*
 * Shows short toasts through the application context from BaseApplication, so callers need no
 * Activity; the centred variants move the toast to the middle of the screen.
 */
package com.example.beitian.utils;

import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.example.beitian.base.BaseApplication;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCenter(String msg) {
        Toast toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Resolves the string resource through the same application context, then delegates to the
     * text variant.
     */
    public static void showCenter(@StringRes int resId) {
        showCenter(BaseApplication.getInstance().getString(resId));
    }
}
