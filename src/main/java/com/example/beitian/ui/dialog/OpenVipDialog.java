/*
 * Shows a centred prompt with open and close areas, built on MyDialogFragment.Builder. Taps reach
 * the builder's onClick, which can dismiss first and then either report to the OnListener or open
 * another screen through ARouter. setAutoDismiss and setListener configure this before the dialog
 * is shown.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

public class OpenVipDialog {

    public interface OnListener {
        void onColse(BaseDialog dialog);
        void onOpenVIP(BaseDialog dialog);
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        /**
         * When true, which is the default, every tap closes the dialog before any callback runs,
         * even if no listener is set.
         */
        private boolean mAutoDismiss = true;
        private LinearLayout open,close;
        OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_open_vip);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);

            close = findViewById(R.id.close);
            open = findViewById(R.id.open);
            close.setOnClickListener(this);
            open.setOnClickListener(this);
        }

        public Builder setAutoDismiss(boolean mAutoDismiss) {
            this.mAutoDismiss = mAutoDismiss;
            return this;
        }
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            if (mAutoDismiss)
                dismiss();
            if (mListener != null) {
                if (v==open){
                    // Only approved users reach onOpenVIP. Everyone else is sent to the route from
                    // ARouteConfig.getRealName(false), and the listener hears nothing about that
                    // tap.
                    if (UserUtil.getApproved()){
                        mListener.onOpenVIP(getDialog());
                    }else {
                        ARouter.getInstance().build(ARouteConfig.getRealName(false)).navigation();
                    }

                }else if (v == close){
                    mListener.onColse(getDialog());
                }
            }
        }
    }
}
