/*
 * Builds a dialog with a call row that always displays the given phone number, and a friend row
 * whose icon and label come from isFriend and isAdd. Like the contact sheet, it stores both flags
 * and branches on them again in onClick. Unlike most sibling dialogs, it sets no gravity, so
 * placement is left to BaseDialogFragment.Builder. The listener must be set before a row is
 * tapped.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.utils.ToastUtil;

public class GetPhoneSuccessDialog {

    public interface OnListener {

        /**
         * 在线联系
         */
        void onContact(BaseDialog dialog);

        /**
         * 立即拨打
         */
        void onCall(BaseDialog dialog);

        /**
         * 添加好友
         */
        void onAddFriend(BaseDialog dialog);

    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        LinearLayout phone;
        LinearLayout friend;
        TextView tvPhone;
        TextView tvFriend;
        ImageView ivFriend;


        /**
         * Kept so that onClick matches the label chosen in the constructor. mPhoneNum is only
         * displayed and is never passed to the listener.
         */
        boolean mIsFriend;

        OnListener mListener;

        String mPhoneNum;
        boolean mIsAdd;


        public Builder(FragmentActivity activity, boolean isFriend, String phoneNum, boolean isAdd) {

            super(activity);

            setContentView(R.layout.dialog_get_success);

            mIsFriend = isFriend;
            mIsAdd = isAdd;
            mPhoneNum = phoneNum;

            setAnimStyle(R.style.IOSAnimStyle);
            setCanceledOnTouchOutside(false);

            phone = findViewById(R.id.phone);
            friend = findViewById(R.id.friend);
            tvPhone = findViewById(R.id.phone_num);
            tvFriend = findViewById(R.id.friend_tv);
            ivFriend = findViewById(R.id.friend_iv);

            // isAdd matters only when isFriend is false. A friend gets the contact-online label, a
            // pending request gets the waiting label, and otherwise the add-friend label is shown.
            if (isFriend) {
                ivFriend.setImageResource(R.drawable.lianxi_isfriend);
                tvFriend.setText("在线联系");
            } else {
                ivFriend.setImageResource(R.drawable.lianxi_add);
                if (isAdd) {
                    tvFriend.setText("等待对方同意");
                } else {
                    tvFriend.setText("添加好友");
                }
            }
            // Set unconditionally, unlike the paid check in the contact sheet; passing null leaves
            // the text view empty.
            tvPhone.setText(mPhoneNum);

            phone.setOnClickListener(this);
            friend.setOnClickListener(this);

        }

        public Builder setListener(OnListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.friend:
                    // A pending request only shows a toast, so a second add request cannot be sent
                    // from this dialog.
                    if (mIsFriend) {
                        mListener.onContact(getDialog());
                    } else {
                        if (mIsAdd) {
                            ToastUtil.show("您已添加对方为好友,等待同意");
                        } else {
                            mListener.onAddFriend(getDialog());
                        }
                    }
                    break;
                case R.id.phone:
                    // The phone row always means call; there is no get-number branch because the
                    // number is already shown.
                    mListener.onCall(getDialog());
                    break;
            }
        }

    }

}
