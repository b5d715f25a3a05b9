/*
 * The Builder owns one BaseDialog for its whole life. setContentView must run before findViewById
 * can find anything. getDialog hands listeners the same instance that show returns. Each setter
 * returns the subclass type B, so calls on a subclass Builder chain without casts.
 */
package com.example.beitian.ui.dialog;

import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.beitian.R;

/**
 * 对话框构建器的基类：构造时就建好 BaseDialog，各 set 方法直接作用在它上面，show() 弹出
 */
public class BaseDialogFragment {

    /**
     * B is meant to be the subclass itself, as in MenuDialog.Builder extends Builder<Builder>. The
     * unchecked casts of this to B rely on that.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final FragmentActivity mActivity;
        private final BaseDialog mDialog;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
            mDialog = new BaseDialog(activity, R.style.BaseDialogStyle);
        }

        public B setContentView(@LayoutRes int layoutId) {
            mDialog.setContentView(layoutId);
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            // The search covers the dialog window's content, which is empty until setContentView
            // has run. The cast to V is unchecked, so a wrong expected type fails where the caller
            // assigns the result.
            return (V) mDialog.findViewById(id);
        }

        /**
         * 靠上或靠下时铺满宽度
         */
        public B setGravity(int gravity) {
            Window window = mDialog.getWindow();
            window.setGravity(gravity);
            // Horizontal bits are masked out, so BOTTOM | CENTER_HORIZONTAL still counts as bottom
            // and gets full width. CENTER keeps both dimensions as wrap content.
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical == Gravity.BOTTOM || vertical == Gravity.TOP) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int animStyle) {
            mDialog.getWindow().setWindowAnimations(animStyle);
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mDialog.setCanceledOnTouchOutside(cancel);
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return (B) this;
        }

        public B addOnDismissListener(BaseDialog.OnDismissListener listener) {
            mDialog.addOnDismissListener(listener);
            return (B) this;
        }

        public FragmentActivity getContext() {
            return mActivity;
        }

        public String getString(@StringRes int id) {
            return mActivity.getString(id);
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public BaseDialog show() {
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            mDialog.dismiss();
        }
    }
}
