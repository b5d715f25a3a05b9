/*
 * Builds a bottom sheet with a text input and cancel and submit buttons, and forwards the typed
 * text to a listener on submit. The constructor wires both buttons to the Builder's own onClick,
 * which maps cancel to onFail and submit to onSbumitClick. setListener must be called before
 * either button is tapped.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.beitian.R;

public class CreateHouseDialog {

    /**
     * onSbumitClick receives the field's raw text, which can be empty, because nothing checks it
     * before the call.
     */
    public interface OnListener {

        /**
         * 点击提交按钮
         */
        void onSbumitClick(BaseDialog dialog,String content);

        /**
         * 取消
         */
        void onFail(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {


        TextView tv_cancel;
        TextView tv_submit;
        EditText et_input;

        OnListener mListener;

        public Builder(FragmentActivity activity) {

            super(activity);

            setContentView(R.layout.dialog_create_house);

            et_input = findViewById(R.id.et_input);

            tv_cancel = findViewById(R.id.tv_cancel);

            tv_submit = findViewById(R.id.tv_submit);

            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);

            tv_cancel.setOnClickListener(this);
            tv_submit.setOnClickListener(this);

        }

        public Builder setListener(OnListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    mListener.onFail(getDialog());
                    break;
                case R.id.tv_submit:
                    // The text is read at click time, so it reflects whatever the field holds when
                    // submit is tapped, not when the dialog was built.
                    mListener.onSbumitClick(getDialog(),et_input.getText().toString());
                    break;
            }
        }
    }

}
