/*
 * Builds a centred confirm-or-cancel dialog with no background dim on top of
 * MyDialogFragment.Builder. The two text buttons are wired to the Builder's onClick, which
 * forwards them to onSure or onCancel on an optional listener.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.beitian.R;

public class DivideDialog {

    public interface OnListener {

        /**
         * 确定
         */
        void onSure(BaseDialog dialog);

        /**
         * 取消
         */
        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        TextView cancel;
        TextView sure;

        OnListener mListener;

        public Builder(FragmentActivity activity) {

            super(activity);

            setContentView(R.layout.dialog_divide);


            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            // Dimming is turned off, so the screen behind the dialog keeps its full brightness.
            setBackgroundDimEnabled(false);
            setCanceledOnTouchOutside(false);

            cancel = findViewById(R.id.cancel);
            sure = findViewById(R.id.sure);

            cancel.setOnClickListener(this);
            sure.setOnClickListener(this);

        }

        public Builder setListener(OnListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Views are matched by reference, not by id. Taps are silently ignored until a
            // listener is set, so this dialog can be shown without one.
            if (mListener != null) {
                if (v == cancel) {
                    mListener.onCancel(getDialog());
                } else if (v == sure) {
                    mListener.onSure(getDialog());
                }
            }
        }

    }

}
