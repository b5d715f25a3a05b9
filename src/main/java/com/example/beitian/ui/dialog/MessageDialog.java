/*
 * Builds a bottom-anchored confirm dialog with one message line and cancel/submit buttons, on top
 * of BaseDialogFragment.Builder. The constructor inflates the layout, binds the three text views
 * and sends both button clicks to the builder's own onClick. That method forwards each click to
 * the OnListener along with the current dialog.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.beitian.R;

public class MessageDialog {

    public interface OnListener {
        void onCancel(BaseDialog dialog);
        void onSbumitClick(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        TextView tv_msg,tv_cancel,tv_submit;

        OnListener mListener;
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_message);
            tv_msg =findViewById(R.id.tv_msg);
            tv_cancel =findViewById(R.id.tv_cancel);
            tv_submit =findViewById(R.id.tv_submit);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);
            tv_cancel.setOnClickListener(this);
            tv_submit.setOnClickListener(this);

        }
        public Builder setMsg(String msg){
            tv_msg.setText(msg);
            return this;
        }
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dispatch is by view id. Neither branch dismisses, so closing is left to the listener
            // through the dialog it receives. setListener must run before any tap, because
            // mListener is called without a null check.
            switch (v.getId()){
                case R.id.tv_cancel:
                    mListener.onCancel(getDialog());
                    break;
                case R.id.tv_submit:
                    mListener.onSbumitClick(getDialog());
                    break;
            }
        }
    }
}
