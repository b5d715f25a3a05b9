/*
 * Builds a bottom-anchored two-button dialog from dialog_tips and forwards the two button clicks
 * to an OnListener. The caller sets the message, the confirm label and the confirm color through
 * chained setters. Every setter writes straight into a view found in the constructor and returns
 * the builder, so setters can be called in any order.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.beitian.R;

public class TipsDialog {

    public interface OnListener {
        void onSbumitClick(BaseDialog baseDialog);

        void onCancel(BaseDialog baseDialog);
    }


    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        TextView tv_cancel;
        TextView tv_submit;
        TextView tv_content;

        OnListener mListener;

        /**
         * Views are looked up right after setContentView; the setters below depend on these
         * fields.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_tips);
            tv_content=findViewById(R.id.tv_content);
            tv_cancel = findViewById(R.id.tv_cancel);
            tv_submit = findViewById(R.id.tv_submit);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);
            tv_cancel.setOnClickListener(this);
            tv_submit.setOnClickListener(this);

        }


        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setContent(String content) {

            tv_content.setText(content);
            return this;

        }

        /**
         * tvColor is a resolved color int as TextView.setTextColor expects, not a color resource
         * id.
         */
        public Builder setSubmitColor(int tvColor) {
            tv_submit.setTextColor(tvColor);
            return this;
        }
        public Builder setSubmitText(String text) {
            tv_submit.setText(text);
            return this;
        }

        @Override
        public void onClick(View view) {

            // Both buttons pass the BaseDialog from getDialog(), so dismissal is left to the
            // listener.
            switch (view.getId()) {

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
