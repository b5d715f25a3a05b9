/*
 * Shows a centred summary of the current user's orange balance with one of two panels, then
 * reports a tap on the exchange button to an OnListener. The constructor does all the setup: it
 * binds the views, picks the panel by comparing ky with js, and fills the avatar, name, ID and
 * count labels from UserUtil and its int arguments. onClick can dismiss first and then forwards
 * only the exchange button.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.example.beitian.R;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrangeExchangeDialog {

    public interface OnListener {
        void onExchangeClick(BaseDialog dialog);
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        /**
         * Defaults to true, so a tap on any of the three clickable views closes the dialog before
         * onClick checks the listener.
         */
        private boolean mAutoDismiss = true;
        private CircleImageView head;
        private TextView name,id,all_num,fail_frozen,fail_num,fail_cancel,succ_frozen,succ_num,succ_cancel;
        private LinearLayout fail,succ;
        private SuperButton succ_go;


        OnListener mListener;
        public Builder(FragmentActivity activity, int all, int dj, int ky, int js) {
            super(activity);
            setContentView(R.layout.dialog_orange_exchange);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);
            head = findViewById(R.id.head);
            name = findViewById(R.id.name);
            id = findViewById(R.id.id);
            all_num = findViewById(R.id.num);
            fail = findViewById(R.id.dh_fail);
            succ = findViewById(R.id.dh_cg);
            fail_frozen = findViewById(R.id.fail_dj_num);
            fail_num = findViewById(R.id.fail_num);
            fail_cancel = findViewById(R.id.fail_cancle);
            succ_frozen = findViewById(R.id.cg_dj_num);
            succ_num = findViewById(R.id.cg_num);
            succ_cancel = findViewById(R.id.cg_cancel);
            succ_go = findViewById(R.id.exchange);
            succ_go.setOnClickListener(this);
            succ_cancel.setOnClickListener(this);
            fail.setOnClickListener(this);
            // The fail panel shows only when ky is strictly less than js. Equal counts pick the
            // success panel: ky=5, js=5 shows succ, while ky=4, js=5 shows fail.
            if (ky<js){
                fail.setVisibility(View.VISIBLE);
                succ.setVisibility(View.GONE);
            }else {
                fail.setVisibility(View.GONE);
                succ.setVisibility(View.VISIBLE);
            }

            BitmapUtil.showImage(activity,UserUtil.getUser().getHeadImage(),head);
            name.setText(UserUtil.getUser().getUsername());
            id.setText("ID: "+UserUtil.getUserId());
            all_num.setText("拥有橙子: "+all+"个");
            // dj goes into the frozen label of both panels, so whichever panel is visible shows
            // it. Only the success panel receives the count ky.
            succ_frozen.setText("冻结"+dj+"个");
            fail_frozen.setText("冻结"+dj+"个");
            succ_num.setText("您目前可用橙子数 "+ky+" 个");
        }

        public Builder setAutoDismiss(boolean mAutoDismiss) {
            this.mAutoDismiss = mAutoDismiss;
            return this;
        }
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            if (mAutoDismiss)
                dismiss();
            if (mListener != null) {
                // Only succ_go reaches the listener. Taps on succ_cancel or on the fail panel just
                // dismiss when auto-dismiss is on, and otherwise do nothing.
                if (v == succ_go){
                    mListener.onExchangeClick(getDialog());
                }
            }
        }
    }
}
