/*
 * A plain Dialog preset with the progress layout, no title and no dismissal on outside taps.
 */
package com.example.beitian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.example.beitian.R;

/**
 * 加载中对话框：转圈 + "加载中…"，点外部不消失。
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        // This must come before setContentView, because the window rejects feature requests once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
    }
}
