package com.huxq17.floatball.libarary.floatball;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the FloatBall library's FloatBallCfg: the ball's size (px), icon, resting edge and
 * offset (px from the top), and whether it slides half off the edge when left alone.
 */
public class FloatBallCfg {

    public enum Gravity {
        /**
         * Only LEFT_TOP is defined; the library also has centre, bottom and right-side gravities.
         */
        LEFT_TOP
    }

    public final int mSize;
    public final Drawable mIcon;
    public final Gravity mGravity;
    public final int mOffsetY;
    public boolean mHideHalfLater = true;

    public FloatBallCfg(int size, Drawable icon, Gravity gravity, int offsetY) {
        mSize = size;
        mIcon = icon;
        mGravity = gravity;
        mOffsetY = offsetY;
    }

    public void setHideHalfLater(boolean hideHalfLater) {
        mHideHalfLater = hideHalfLater;
    }
}
