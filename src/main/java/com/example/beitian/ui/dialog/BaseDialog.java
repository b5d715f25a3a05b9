/*
 * Claims the platform's single dismiss-listener slot in its constructor and passes each dismissal
 * on to every listener added through addOnDismissListener, in the order they were added.
 */
package com.example.beitian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 各 Builder 弹出的对话框，监听回调里拿到的就是它
 */
public class BaseDialog extends Dialog implements DialogInterface.OnDismissListener {

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // A later setOnDismissListener call on this dialog would replace this hook and silence the
        // added listeners.
        setOnDismissListener(this);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : mDismissListeners) {
            listener.onDismiss(this);
        }
    }
}
