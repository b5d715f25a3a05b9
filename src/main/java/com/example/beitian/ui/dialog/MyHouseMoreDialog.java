/*
 * Builds a bottom sheet of three image actions and hands each tap to an OnListener together with
 * the dialog. The constructor inflates the layout, binds the three ImageViews and makes the
 * builder their click handler. setListener stores the callback that onClick later calls.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.example.beitian.R;

public class MyHouseMoreDialog {

    public interface OnListener {
        void onReport(BaseDialog dialog);
        void onQuit(BaseDialog dialog);
        void onClose(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        ImageView  iv_report,iv_diss,iv_close;

        OnListener mListener;
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_my_house_more);
            iv_report =findViewById(R.id.iv_report);
            iv_diss =findViewById(R.id.iv_diss);
            iv_close =findViewById(R.id.iv_close);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);
            iv_report.setOnClickListener(this);
            iv_diss.setOnClickListener(this);
            iv_close.setOnClickListener(this);

        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Each id maps to one callback: iv_report to onReport, iv_diss to onQuit and iv_close
            // to onClose. No branch dismisses, so even the close icon relies on the listener to
            // close the dialog. A listener must be set before any tap, since it is called
            // unchecked.
            switch (v.getId()){
                case R.id.iv_report:
                    mListener.onReport(getDialog());
                    break;
                case R.id.iv_diss:
                    mListener.onQuit(getDialog());
                    break;
                case R.id.iv_close:
                    mListener.onClose(getDialog());
                    break;
            }
        }
    }
}
