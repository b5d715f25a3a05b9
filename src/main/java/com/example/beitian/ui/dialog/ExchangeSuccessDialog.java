/*
 * Builds a centred success dialog with no buttons that shows a seconds countdown and closes itself
 * when the timer ends. The constructor starts an inner CountDownTimer of 3000 ms with 1000 ms
 * ticks. onTick writes the remaining whole seconds into the time view, and onFinish calls the
 * outer Builder's dismiss.
 */
package com.example.beitian.ui.dialog;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.example.beitian.R;

public class ExchangeSuccessDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder> {

        TextView time;


        boolean onTimeDown;

        public Builder(FragmentActivity activity) {

            super(activity);

            setContentView(R.layout.dialog_oexchange_success);

            time = findViewById(R.id.time);


            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);

            onTimeDown = true;
            // The countdown starts when the Builder is built, not when it is shown.
            TimeCount timeCount = new TimeCount(3000, 1000);
            timeCount.start();
        }


        class TimeCount extends CountDownTimer {

            public TimeCount(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so for example 1999 ms left shows
                // (1).
                time.setText("(" + millisUntilFinished / 1000 + ")");

            }

            @Override
            public void onFinish() {
                // The timer is an inner class, so Builder.this reaches the outer Builder whose
                // dialog it dismisses.
                Builder.this.dismiss();
            }


        }

    }
}
