/*
 * Builds a bottom sheet with an avatar image, a message and decline and accept buttons that are
 * reported to a listener. The constructor finds all views and wires both buttons to onClick.
 * setContent and setHeader then fill the message and the image, and they can be chained in any
 * order with setListener because each writes into views already found.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.utils.BitmapUtil;

public class FriendNoticeDialog {

    public interface OnListener {

        /**
         * 点击提交按钮
         */
        void onSbumitClick(BaseDialog dialog);

        /**
         * 取消
         */
        void onFail(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {


        TextView tv_fail;
        TextView tv_submit;
        TextView tv_content;
        ImageView iv_header;


        OnListener mListener;

        public Builder(FragmentActivity activity) {

            super(activity);

            setContentView(R.layout.dialog_friend_notice);

            iv_header = findViewById(R.id.iv_header);

            tv_content = findViewById(R.id.tv_content);

            tv_fail = findViewById(R.id.tv_fail);

            tv_submit = findViewById(R.id.tv_submit);

            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);


            tv_fail.setOnClickListener(this);
            tv_submit.setOnClickListener(this);

        }

        /**
         * 设置内容
         */
        public Builder setContent(String content) {
            // Writes straight into the view, so calling it again replaces the earlier text.
            tv_content.setText(content);
            return this;

        }
        /**
         * 设置上部图片
         */
        public Builder setHeader(String url) {
            // Passes the URL, R.drawable.user_icon, the value 100 and the target view to
            // BitmapUtil.showRadiusImage, which decides how these are applied to iv_header.
            BitmapUtil.showRadiusImage(getContext(), url, R.drawable.user_icon,100, iv_header);
            return this;

        }

        public Builder setListener(OnListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // tv_fail maps to onFail and tv_submit to onSbumitClick. Neither callback receives the
            // content or the header URL; the handler must keep those itself.
            switch (v.getId()) {
                case R.id.tv_fail:
                    mListener.onFail(getDialog());
                    break;
                case R.id.tv_submit:
                    mListener.onSbumitClick(getDialog());
                    break;
            }
        }

    }

}
