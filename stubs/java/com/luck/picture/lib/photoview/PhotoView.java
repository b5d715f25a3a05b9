package com.luck.picture.lib.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Stand-in for PictureSelector 2.x's PhotoView: an ImageView (no zoom) that reports taps on the
 * shown picture to an OnPhotoTapListener. With no drawable, the view's content area counts as the
 * picture. performClick without a touch counts as a tap at the centre.
 */
public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener mPhotoTapListener;
    private float mDownX;
    private float mDownY;
    private float mTapX = Float.NaN;
    private float mTapY = Float.NaN;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    mTapX = event.getX();
                    mTapY = event.getY();
                    // This fires as soon as the finger lifts; the library reports photo taps
                    // through onSingleTapConfirmed, after the double-tap timeout, because a double
                    // tap zooms there.
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        float x = Float.isNaN(mTapX) ? getWidth() / 2f : mTapX;
        float y = Float.isNaN(mTapY) ? getHeight() / 2f : mTapY;
        mTapX = Float.NaN;
        mTapY = Float.NaN;
        RectF rect = getDisplayRect();
        if (mPhotoTapListener != null && rect.contains(x, y)) {
            mPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
            return true;
        }
        return handled;
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        RectF rect;
        if (d != null && !d.getBounds().isEmpty()) {
            rect = new RectF(d.getBounds());
            getImageMatrix().mapRect(rect);
            rect.offset(getPaddingLeft(), getPaddingTop());
        } else {
            rect = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
        return rect;
    }
}
