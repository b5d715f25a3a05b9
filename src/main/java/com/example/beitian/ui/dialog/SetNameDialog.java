/*
 * Builds a bottom text-input dialog with an optional title and cancel/submit buttons, on
 * BaseDialogFragment.Builder. Chained setters prefill the hint, the content and the title. On
 * submit, onClick passes the typed text to the OnListener. The constructor wires both buttons to
 * that onClick, and touching outside does not cancel.
 */
package com.example.beitian.ui.dialog;

import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.beitian.R;

public class SetNameDialog {

    public interface OnListener {
        void onCancel(BaseDialog dialog);
        void onSbumitClick(BaseDialog dialog,String input);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        EditText et_input;
        TextView tv_cancel,tv_submit,tv_title;

        OnListener mListener;
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_set_name);
            et_input =findViewById(R.id.et_input);
            tv_cancel =findViewById(R.id.tv_cancel);
            tv_submit =findViewById(R.id.tv_submit);
            tv_title =findViewById(R.id.tv_title);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);
            tv_cancel.setOnClickListener(this);
            tv_submit.setOnClickListener(this);

        }
        /**
         * Resolves the string resource through getString and delegates to the CharSequence
         * overload, so both paths set the hint the same way.
         */
        public Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence hint) {
            et_input.setHint(hint);
            return this;
        }

        public Builder setContent(CharSequence text) {
            et_input.setText(text);
            return this;
        }
        public Builder setTitle(String title){
            tv_title.setText(title);
            // Setting a title also forces the title view visible, and nothing here hides it again.
            tv_title.setVisibility(View.VISIBLE);
            return this;
        }
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Submit sends the current text as a String, which may be empty. Neither branch
            // dismisses, so the listener must close the dialog. It must also be set beforehand,
            // since it is called unchecked.
            switch (v.getId()){
                case R.id.tv_cancel:
                    mListener.onCancel(getDialog());
                    break;
                case R.id.tv_submit:
                    mListener.onSbumitClick(getDialog(),et_input.getText().toString());
                    break;
            }
        }
    }
}
