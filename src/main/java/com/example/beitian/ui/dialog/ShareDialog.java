/*
 * Builds a bottom sheet of share buttons whose taps all arrive in one onClick. The setters store
 * the share text, logo, link and two listeners, and may be called in any order before the user
 * taps. On a tap the sheet is dismissed first. Platform buttons then hand the stored content to
 * UmengShare, while the SMS button only calls back to the caller.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.example.beitian.R;
import com.example.beitian.utils.umeng.Platform;
import com.example.beitian.utils.umeng.UmengShare;

/**
 * 分享面板：微信、朋友圈、QQ、QQ空间、短信。
 * 选中平台经 UmengShare 分享，结果交给 UmengShare.OnShareListener；短信交给 OnListener.senMsg()
 */
public class ShareDialog {

    /**
     * Callback for the SMS button, which never goes through UmengShare.
     */
    public interface OnListener {
        void senMsg();
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        /**
         * Share content goes to UmengShare exactly as set; anything left unset is passed as null.
         */
        private String mShareTitle;
        private String mShareDescription;
        private String mShareLogo;
        private String mShareUrl;

        /**
         * The share only starts when this is set; with it null, a platform tap just closes the
         * sheet.
         */
        private UmengShare.OnShareListener mListener;
        private OnListener mClickListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            // The layout must be set before the findViewById calls below, which look up buttons
            // inside it.
            setContentView(R.layout.dialog_share);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(R.style.BottomAnimStyle);
            findViewById(R.id.share_wechat).setOnClickListener(this);
            findViewById(R.id.share_circle).setOnClickListener(this);
            findViewById(R.id.share_qq).setOnClickListener(this);
            findViewById(R.id.share_qzone).setOnClickListener(this);
            findViewById(R.id.share_sms).setOnClickListener(this);
            findViewById(R.id.share_cancel).setOnClickListener(this);
        }

        public Builder setShareTitle(String title) {
            mShareTitle = title;
            return this;
        }

        public Builder setShareDescription(String description) {
            mShareDescription = description;
            return this;
        }

        public Builder setShareLogo(String url) {
            mShareLogo = url;
            return this;
        }

        public Builder setShareUrl(String url) {
            mShareUrl = url;
            return this;
        }

        public Builder setListener(UmengShare.OnShareListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setClickListener(OnListener listener) {
            mClickListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismissing comes first so every button closes the sheet, including cancel, which
            // falls to the default branch.
            dismiss();
            Platform platform;
            switch (v.getId()) {
                case R.id.share_wechat:
                    platform = Platform.WECHAT;
                    break;
                case R.id.share_circle:
                    platform = Platform.CIRCLE;
                    break;
                case R.id.share_qq:
                    platform = Platform.QQ;
                    break;
                case R.id.share_qzone:
                    platform = Platform.QZONE;
                    break;
                // SMS returns right after the callback, so it never reaches the UmengShare call
                // below.
                case R.id.share_sms:
                    if (mClickListener != null) {
                        mClickListener.senMsg();
                    }
                    return;
                default:
                    return;
            }
            if (mListener != null) {
                UmengShare.share(getContext(), platform, mShareTitle, mShareDescription, mShareLogo, mShareUrl, mListener);
            }
        }
    }
}
