/*
 * Builds a bottom sheet with a shop entry, a resource entry and a close row, whose icons reflect
 * the current user's store flags. The constructor reads UserUtil.getUser() once while building to
 * choose both icons, so later changes to the user do not update an open sheet. onClick forwards
 * the tapped row to the listener together with the notice image view, which the handler can then
 * change.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.beitian.R;
import com.example.beitian.utils.UserUtil;

public class HomeReleaseDialog {

    public interface OnListener {

        /**
         * 点击店铺
         */
        void onShopClick(BaseDialog dialog, ImageView flag);

        /**
         * 点击资源
         */
        void onResClick(BaseDialog dialog, ImageView flag);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private LinearLayout shop;
        private LinearLayout res;
        private LinearLayout close;
        private ImageView ivShop;
        private ImageView ivRes;
        private ImageView notice;

        private OnListener mListener;

        /**
         * Defaults to true; setAutoDismiss replaces it.
         */
        private boolean mAutoDismiss = true;

        public Builder(FragmentActivity activity) {

            super(activity);

            setContentView(R.layout.dialog_home_release);

            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);

            shop = findViewById(R.id.dialog_home_release_shop);
            res = findViewById(R.id.dialog_home_release_res);
            close = findViewById(R.id.dialog_home_release_close);

            ivShop = findViewById(R.id.dialog_home_release_shop_img);
            ivRes = findViewById(R.id.dialog_home_release_res_img);

            notice = findViewById(R.id.dialog_home_release_notice);
            // With no user, neither icon is set and both keep whatever images the layout defines.
            if (UserUtil.getUser() != null) {
                // A false getStoreCommodity shows dianpu and a true one shows dianpu_guanli. The
                // resource icon follows getStoreSkill the same way with ziyuan and ziyuan_guanli.
                if (!UserUtil.getUser().getStoreCommodity()) {
                    ivShop.setImageResource(R.drawable.dianpu);
                } else {
                    ivShop.setImageResource(R.drawable.dianpu_guanli);
                }
                if (!UserUtil.getUser().getStoreSkill()) {
                    ivRes.setImageResource(R.drawable.ziyuan);
                } else {
                    ivRes.setImageResource(R.drawable.ziyuan_guanli);
                }
            }

            shop.setOnClickListener(this);
            res.setOnClickListener(this);
            close.setOnClickListener(this);

        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }


        public Builder setListener(OnListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while no listener is set, and rows are matched by reference. Shop
            // and resource both pass the same notice view, not the tapped icon, so the handler
            // gets one shared indicator for either choice.
            if (mListener != null) {
                if (v == shop) {
                    mListener.onShopClick(getDialog(), notice);
                } else if (v == res) {
                    mListener.onResClick(getDialog(), notice);
                } else if (v == close) {
                    mListener.onCancel(getDialog());
                }

            }
        }

    }

}
