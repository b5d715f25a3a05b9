/*
 * Builds a centred prompt about obtaining a phone number, with a close icon, a cancel button and a
 * confirm button. Close and cancel both report onClose. Confirm first checks the user's approval
 * flag from UserUtil and then either routes to the real-name page through ARouter or reports
 * onGetPhone. The listener must be set before any of the three controls is tapped.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

public class GetPhoneDialog {

    public interface OnListener {

        /**
         * 点击取消
         */
        void onClose(BaseDialog dialog);

        /**
         * 获取号码
         */
        void onGetPhone(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        ImageView close;
        TextView cancel;
        TextView sure;

        OnListener mListener;

        public Builder(FragmentActivity activity) {

            super(activity);

            setContentView(R.layout.dialog_get_phone);


            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);

            close = findViewById(R.id.close);
            sure = findViewById(R.id.sure);
            cancel = findViewById(R.id.cancel);

            sure.setOnClickListener(this);
            cancel.setOnClickListener(this);
            close.setOnClickListener(this);

        }

        public Builder setListener(OnListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The close icon and the cancel text share one outcome, so the listener cannot
                // tell which one was tapped.
                case R.id.close:
                    mListener.onClose(getDialog());
                    break;
                case R.id.cancel:
                    mListener.onClose(getDialog());
                    break;
                case R.id.sure:
                    //判断是否认证
                    if (!UserUtil.getApproved()) {
                        ARouter.getInstance()
                                .build(ARouteConfig.getRealName(false))
                                .navigation();
                    } else {
                        mListener.onGetPhone(getDialog());
                    }
                    break;
            }
        }

    }

}
