/*
 * Builds a bottom-anchored contact sheet with a friend row and a phone row, whose labels and click
 * behaviour both depend on three flags fixed in the constructor. The constructor inflates the
 * layout, looks up the views and sets icon and text from isFriend, isAdd and isPaid. onClick later
 * reads the same flags, kept in fields, to decide which OnListener callback fires. onClick assumes
 * setListener has been called before the user can tap.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.utils.ToastUtil;

public class ContactDialog {

    /**
     * Each callback receives the dialog from getDialog(), so the handler decides whether and when
     * to dismiss it.
     */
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

        /**
         * 获取号码
         */
        void onGetPhone(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        LinearLayout phone;
        LinearLayout friend;
        TextView tvPhone;
        TextView tvFriend;
        ImageView ivFriend;

        OnListener mListener;

        /**
         * Copies of the constructor flags, kept so that onClick branches the same way the labels
         * were chosen.
         */
        boolean mIsFriend;
        boolean mIsPaid;
        String mPhoneNum;
        boolean mIsAdd;


        public Builder(FragmentActivity activity, boolean isFriend, boolean isPaid, String phoneNum, boolean isAdd) {

            super(activity);

            setContentView(R.layout.dialog_contact);

            mIsFriend = isFriend;
            mIsPaid = isPaid;
            mPhoneNum = phoneNum;
            mIsAdd = isAdd;

            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);

            phone = findViewById(R.id.phone);
            friend = findViewById(R.id.friend);
            tvPhone = findViewById(R.id.phone_tv);
            tvFriend = findViewById(R.id.friend_tv);
            ivFriend = findViewById(R.id.friend_iv);

            phone.setOnClickListener(this);
            friend.setOnClickListener(this);

            // An existing friend gets the contact-online label, and isAdd is then ignored.
            // Otherwise the add icon is shown and the text tells whether a request is already
            // pending (isAdd) or can still be sent.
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

            // Only a paid contact shows the number. When unpaid, the phone row keeps the layout's
            // own text and phoneNum is stored but not displayed.
            if (isPaid) {
                tvPhone.setText(mPhoneNum);
            }

        }

        public Builder setListener(OnListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id; a click on any other id does nothing.
            switch (v.getId()) {
                case R.id.friend:
                    // Same three-way split as the labels: friend leads to onContact, a pending
                    // request only shows a toast and calls no listener, and otherwise onAddFriend
                    // fires.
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
                    // Paid leads to onCall and unpaid to onGetPhone, matching whether the number
                    // was shown in the constructor.
                    if (mIsPaid) {
                        mListener.onCall(getDialog());
                    } else {
                        mListener.onGetPhone(getDialog());
                    }
                    break;
            }
        }

    }

}
