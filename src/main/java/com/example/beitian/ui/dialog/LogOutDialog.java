/*
 * Builds a centred confirmation dialog with a title and cancel and confirm buttons whose title and
 * confirm text can be replaced. The string-resource overloads of setTitle and setSure resolve the
 * id with getString and delegate to the CharSequence versions. Those write straight into views
 * found in the constructor, so the last call wins.
 */
package com.example.beitian.ui.dialog;

import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.beitian.R;

public class LogOutDialog {

    public interface OnListener {

        /**
         * 确定
         */
        void onSbumitClick(BaseDialog dialog);

        /**
         * 取消
         */
        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        TextView title;
        TextView cancel;
        TextView sure;

        OnListener mListener;

        public Builder(FragmentActivity activity) {

            super(activity);

            setContentView(R.layout.dialog_logout);


            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);

            title = findViewById(R.id.title);
            cancel = findViewById(R.id.cancel);
            sure = findViewById(R.id.sure);

            cancel.setOnClickListener(this);
            sure.setOnClickListener(this);

        }

        public Builder setListener(OnListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // cancel leads to onCancel and sure to onSbumitClick; other ids are ignored, and a
            // listener must already be set.
            switch (v.getId()) {
                case R.id.cancel:
                    mListener.onCancel(getDialog());
                    break;
                case R.id.sure:
                    mListener.onSbumitClick(getDialog());
                    break;
            }
        }


        /**
         * 设置标题，传入 string.xml 字符串 id
         */
        public Builder setTitle(@StringRes int id) {
            // The resource is resolved here, so an id with no string resource fails at this call
            // rather than when the dialog is shown.
            return setTitle(getString(id));
        }

        /**
         * 设置标题
         */
        public Builder setTitle(CharSequence title) {
            // The this prefix is needed because the parameter name shadows the title field.
            this.title.setText(title);
            return this;
        }

        /**
         * 设置确定按钮文本，传入 string.xml 字符串 id
         */
        public Builder setSure(@StringRes int id) {
            return setSure(getString(id));
        }

        /**
         * 设置确定按钮文本
         */
        public Builder setSure(CharSequence text) {
            // Only the confirm text can be replaced; the cancel button keeps the text from its
            // layout.
            sure.setText(text);
            return this;
        }

    }

}
