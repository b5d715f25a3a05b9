/*
 * Abstract base for dialogs that show a subclass layout in a full-width window anchored at the
 * bottom. onCreate applies a no-title style, onCreateView inflates getLayoutRes and passes the
 * view to bindView, and onStart then sets dim, size, animation and gravity from overridable hooks.
 * show adds the fragment under getFragmentTag, and onDismiss forwards to an optional
 * DismissListener.
 */
package com.example.beitian.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.beitian.R;

public abstract class BaseDialogFragment extends DialogFragment {

    private static final String TAG = "base_bottom_dialog";
    private static final float DEFAULT_DIM = 0.2f;
    private DismissListener dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.public_Bottom_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested here because a window feature must be set before content is attached to the
        // dialog, and onCreateView runs before that happens.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        // Not attached to the container here, because the DialogFragment places the returned view
        // in its dialog itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    public abstract void bindView(View v);

    @LayoutRes
    public abstract int getLayoutRes();

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = getDimAmount();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The default getHeight returns MATCH_PARENT, which is -1, so this test fails and the
        // height falls back to WRAP_CONTENT; only a positive pixel height from a subclass is
        // applied.
        if (getHeight() > 0) {
            wlp.height = getHeight();
        } else {
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // With the default -1, no window animation is set.
        if (getStyle() > 0) {
            window.setWindowAnimations(getStyle());
        }
        wlp.gravity = gravity();
        window.setAttributes(wlp);
        setCancelable(true);
    }


    /**
     * 获取布局高度，大于0时生效，否则包裹内容
     *
     * @return 布局高度
     */
    public int getHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 触摸dialog外部是否可以关闭dialog
     *
     * @return 默认为true，可以关闭
     */
    public boolean getCancelOutside() {
        return true;
    }

    /**
     * 重写此方法改变 Gravity
     *
     * @return {@link Gravity#CENTER}, {@link Gravity#START} and so on
     */
    public int gravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 重写此方法设置DimAmount
     *
     * @return 返回改变的值：默认为0.2F
     */
    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * 获取窗口动画style，默认为-1
     */
    public int getStyle() {
        return -1;
    }

    /**
     * 默认tag为base_bottom_dialog,可做更改，区分不同的dialog
     */
    public String getFragmentTag() {
        return TAG;
    }

    public void show(FragmentManager fragmentManager) {
        // Skips the add while this instance is already attached, visible or being removed, so
        // repeated calls don't add it twice.
        if (isAdded() || isVisible() || isRemoving())
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, getFragmentTag());
        // Allows showing after the host has saved its state, at the cost of losing the transaction
        // if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns this so the call can be chained before show.
     */
    public BaseDialogFragment setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dismissListener) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel is followed by a dismiss, which calls the listener.
    }

    public interface DismissListener {
        void onDismiss();
    }
}
