/*
 * Builds a centred dialog from dialog_vip_address that a touch outside does not cancel. Its close
 * icon dismisses the dialog, and its address text passes the dialog to an OnListener callback. The
 * Builder wires both click targets in its constructor, so setListener has to be called before the
 * address text is tapped.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.beitian.R;

public class VipAddressDialog {

    /**
     * The callback receives the live dialog, so the receiver decides whether to dismiss it after
     * handling the address tap.
     */
    public interface OnListener {
        void onAddress(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {
        TextView tv_address;
        OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_vip_address);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);
            tv_address = findViewById(R.id.tv_address);
            tv_address.setOnClickListener(this);
            findViewById(R.id.iv_close).setOnClickListener(this);
        }

        public Builder setListener(OnListener listener){
            this.mListener = listener;
            return this;
        }


        /**
         * Both wired views land here. Close dismisses through getDialog(). Address delegates to
         * mListener and does not dismiss, which leaves dismissal to the listener.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_close) {
                getDialog().dismiss();
            } else if (id == R.id.tv_address) {
                mListener.onAddress(getDialog());
            }
        }
    }
}
