/*
 * Adds a background-dim toggle and a short toast to the shared dialog builder. The B self type
 * lets chained calls return the caller's own subclass.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 构建器在 BaseDialogFragment.Builder 之上多了背景变暗开关和 toast
 */
public class MyDialogFragment {

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> extends BaseDialogFragment.Builder<B> {

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        /**
         * Adds or clears FLAG_DIM_BEHIND on the window of the dialog the base builder holds; the
         * cast to B keeps chaining typed to the subclass.
         */
        public B setBackgroundDimEnabled(boolean enabled) {
            if (enabled) {
                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return (B) this;
        }

        public void toast(CharSequence text) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
