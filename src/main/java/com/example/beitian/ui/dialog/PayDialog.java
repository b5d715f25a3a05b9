/*
 * Shows a centred payment sheet with the total, two selectable method rows and a pay button, and
 * reports the chosen method to an OnListener. Row taps set payType and swap the two check icons. A
 * pay tap checks that a method was picked before calling onPayClick with the dialog and that type.
 * Nothing here dismisses, and touching outside cancels.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.beitian.R;

public class PayDialog {

    public interface OnListener {
        void onPayClick(BaseDialog dialog, int type);
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        /**
         * 0 means no method chosen yet, 1 the alipay row and 2 the wechat row. This value is what
         * onPayClick receives.
         */
        private int payType=0;
        private LinearLayout alipay,wechat;
        private TextView pay,price;
        private ImageView ivAliPay,ivWechat;

        OnListener mListener;
        public Builder(FragmentActivity activity, String money) {
            super(activity);
            setContentView(R.layout.dialog_pay);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(true);
            alipay = findViewById(R.id.alipay);
            wechat = findViewById(R.id.wechat);
            ivAliPay = findViewById(R.id.iv_alipay);
            ivWechat = findViewById(R.id.iv_wechat);
            pay = findViewById(R.id.pay);
            price = findViewById(R.id.money);
            // The money string is shown exactly as passed in, with no formatting applied.
            price.setText("共计支付："+money+"元");
            alipay.setOnClickListener(this);
            wechat.setOnClickListener(this);
            pay.setOnClickListener(this);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Selection runs before the listener check, so the rows stay toggleable even without a
            // listener. Picking wechat after alipay changes payType from 1 to 2 and flips both
            // icons.
            if (v==alipay){
                payType =1;
                ivAliPay.setImageResource(R.drawable.good_xz);
                ivWechat.setImageResource(R.drawable.good_wxz);
            }else if (v==wechat){
                payType =2;
                ivWechat.setImageResource(R.drawable.good_xz);
                ivAliPay.setImageResource(R.drawable.good_wxz);

            }
            if (mListener != null ) {
                if (v == pay){
                    // With no method chosen, pay shows a toast and returns before the listener is
                    // called.
                    if (payType==0){
                        toast("请选择支付方式");
                        return;
                    }
                    mListener.onPayClick(getDialog(),payType);
                }
            }
        }
    }
}
