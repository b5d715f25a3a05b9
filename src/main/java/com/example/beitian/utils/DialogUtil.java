package com.example.beitian.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.example.beitian.ui.dialog.CommDialog;
import com.example.beitian.ui.dialog.ProgressDialog;

/**
 * Factory helpers: one returns an unshown progress dialog for the caller to show and dismiss, the
 * other builds and shows a one-button CommDialog.
 */
public class DialogUtil {

    /**
     * 加载中对话框（未显示）
     */
    public static ProgressDialog getProgressDialog(Context context) {
        return new ProgressDialog(context);
    }

    /**
     * 显示一段提示 + 一个按钮的对话框，按钮点击交给 listener
     */
    public static CommDialog showCommDialog(FragmentManager manager, String msg, String button, View.OnClickListener listener) {
        CommDialog dialog = CommDialog.newInstance(msg, button, listener);
        // The fixed tag lets the dialog be found later with findFragmentByTag, and the returned
        // instance lets the caller dismiss it.
        dialog.show(manager, "CommDialog");
        return dialog;
    }
}
