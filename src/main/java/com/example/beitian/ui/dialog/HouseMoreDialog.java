/*
 * Builds a bottom sheet with two image buttons, report and quit, each forwarded to its own
 * OnListener callback together with the dialog. onClick dispatches on view id and expects
 * setListener to have been called before a tap.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.example.beitian.R;

public class HouseMoreDialog {

    public interface OnListener {

        /**
         * 举报
         */
        void onReport(BaseDialog dialog);

        /**
         * 退出
         */
        void onQuit(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        /**
         * Both icons use the Builder as their click listener; the switch in onClick tells them
         * apart by id.
         */
        ImageView iv_report;
        ImageView iv_quit;

        OnListener mListener;

        public Builder(FragmentActivity activity) {

            super(activity);

            setContentView(R.layout.dialog_house_more);

            iv_report = findViewById(R.id.iv_report);

            iv_quit = findViewById(R.id.iv_quit);

            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);

            iv_report.setOnClickListener(this);
            iv_quit.setOnClickListener(this);

        }

        public Builder setListener(OnListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_report:
                    mListener.onReport(getDialog());
                    break;
                case R.id.iv_quit:
                    mListener.onQuit(getDialog());
                    break;
            }
        }

    }

}
