/*
 * Builds a bottom sheet that counts three seconds down in a text view and then notifies a listener
 * through onTimeFinish. The timer starts in the constructor, so setmListener has to be called
 * right after construction, before the 3000 ms run out.
 */
package com.example.beitian.ui.dialog;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.example.beitian.R;

public class HouseReportDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {

        TextView tv_sec;
        OnListener mListener;

        public Builder(FragmentActivity activity) {

            super(activity);

            setContentView(R.layout.dialog_house_report);

            tv_sec = findViewById(R.id.tv_sec);

            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);

            // Ticks come about every 1000 ms over 3000 ms in total; only onFinish reaches the
            // listener.
            TimeCount time = new TimeCount(3000, 1000);
            time.start();
        }

        public Builder setmListener(OnListener listener) {
            this.mListener=listener;
            return this;
        }

        public interface OnListener{
            void onTimeFinish(BaseDialog dialog);
        }
        class TimeCount extends CountDownTimer {

            public TimeCount(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds with an s suffix, floored by integer division, so for
                // example 2500 ms left shows 2s.
                tv_sec.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Does not dismiss the dialog; closing it when time is up is left to the listener.
                mListener.onTimeFinish(getDialog());
            }
        }
    }

}
