/*
 * Builds a bottom-anchored dialog from dialog_userid that shows an ID number and a real name with
 * two actions. It forwards those actions to an OnListener as onAgain and onNext. Each setter
 * writes into a view found in the constructor and returns the builder for chaining, and the button
 * labels can be replaced without changing how clicks are routed.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.beitian.R;

public class UserIdDialog {

    /**
     * onAgain belongs to tv_again and onNext to tv_next; both receive the BaseDialog from
     * getDialog().
     */
    public interface OnListener {
        void onNext(BaseDialog baseDialog);

        void onAgain(BaseDialog baseDialog);
    }


    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        TextView tv_again;
        TextView tv_next;
        TextView tv_id;
        TextView tv_name;

        OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_userid);
            tv_id = findViewById(R.id.tv_id);
            tv_name = findViewById(R.id.tv_name);
            tv_again = findViewById(R.id.tv_again);
            tv_next = findViewById(R.id.tv_next);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            // Outside touches don't cancel the dialog, so the user has to choose one of the two
            // actions.
            setCanceledOnTouchOutside(false);
            tv_again.setOnClickListener(this);
            tv_next.setOnClickListener(this);

        }

        /**
         * Prefixes a fixed ID-number label, e.g. setId("123") shows 身份证号：123.
         */
        public Builder setId(String Id) {

            tv_id.setText("身份证号：" + Id);
            return this;

        }

        /**
         * Same pattern with the real-name label; through string concatenation a null name would
         * show as the text null.
         */
        public Builder setName(String name) {
            tv_name.setText("真实姓名：" + name);
            return this;

        }

        /**
         * setNext and setAgain change only the labels; onClick still routes by view id.
         */
        public Builder setNext(String content) {
            tv_next.setText(content);
            return this;

        }

        public Builder setAgain(String content) {
            tv_again.setText(content);
            return this;

        }


        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.tv_again:
                    mListener.onAgain(getDialog());
                    break;
                case R.id.tv_next:
                    mListener.onNext(getDialog());
                    break;
            }
        }
    }


}
