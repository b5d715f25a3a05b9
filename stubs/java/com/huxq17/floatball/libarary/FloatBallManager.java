package com.huxq17.floatball.libarary;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;

/**
 * Stand-in for the FloatBall library's FloatBallManager (with the app's move/setCanMove additions):
 * a ball (the cfg's icon) added over the activity's content. It rests at the left edge at the cfg's
 * offset from the top; 3 s after a reset or a drag it slides half off the edge when the cfg's
 * hideHalfLater is on at that time. A tap calls OnFloatBallClickListener; when moving is allowed it
 * can be dragged, and goes back to the left edge when let go. It has no menu of its own.
 */
public class FloatBallManager {

    private static final long HIDE_HALF_DELAY = 3000;

    private final Activity mActivity;
    private final FloatBallCfg mBallCfg;
    private final BallView mBall;
    private OnFloatBallClickListener mClickListener;
    private boolean mCanMove = true;

    private final Runnable mHideHalf = new Runnable() {
        @Override
        public void run() {
            if (mBallCfg.mHideHalfLater) {
                mBall.setTranslationX(-mBallCfg.mSize / 2f);
            }
        }
    };

    /**
     * menuCfg is never read here, while the library builds the ball's menu from it.
     */
    public FloatBallManager(Activity activity, FloatBallCfg ballCfg, FloatMenuCfg menuCfg) {
        mActivity = activity;
        mBallCfg = ballCfg;
        mBall = new BallView(activity);
        mBall.setImageDrawable(ballCfg.mIcon);
        mBall.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mBall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onFloatBallClick();
                }
            }
        });
    }

    public void show() {
        if (mBall.getParent() == null) {
            ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
            // The library attaches the ball to a window through WindowManager; this stub adds it
            // to the activity's content view, so it is clipped to that view.
            content.addView(mBall, new FrameLayout.LayoutParams(mBallCfg.mSize, mBallCfg.mSize, Gravity.TOP | Gravity.LEFT));
            reset();
        }
    }

    public void hide() {
        mBall.removeCallbacks(mHideHalf);
        if (mBall.getParent() != null) {
            ((ViewGroup) mBall.getParent()).removeView(mBall);
        }
    }

    /** Back to the resting place; it slides half off later if hideHalfLater is on by then. */
    public void reset() {
        mBall.removeCallbacks(mHideHalf);
        mBall.setTranslationX(0);
        mBall.setTranslationY(mBallCfg.mOffsetY);
        mBall.postDelayed(mHideHalf, HIDE_HALF_DELAY);
    }

    /** Places the ball's top-left corner at (x, y) px in the content area, and keeps it there. */
    public void move(int x, int y) {
        mBall.removeCallbacks(mHideHalf);
        mBall.setTranslationX(x);
        mBall.setTranslationY(y);
    }

    public void setCanMove(boolean canMove) {
        mCanMove = canMove;
    }

    /** The stand-in ball has no menu items. */
    public int getMenuItemSize() {
        return 0;
    }

    public void setOnFloatBallClickListener(OnFloatBallClickListener listener) {
        mClickListener = listener;
    }

    public interface OnFloatBallClickListener {
        void onFloatBallClick();
    }

    private class BallView extends ImageView {

        private final int mTouchSlop;
        private float mDownX;
        private float mDownY;
        private float mStartX;
        private float mStartY;
        private boolean mDragging;

        BallView(Context context) {
            super(context);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    removeCallbacks(mHideHalf);
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    mStartX = getTranslationX();
                    mStartY = getTranslationY();
                    mDragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - mDownX;
                    float dy = event.getRawY() - mDownY;
                    if (mCanMove && (mDragging || Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop)) {
                        mDragging = true;
                        setTranslationX(mStartX + dx);
                        setTranslationY(mStartY + dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        // The library's ball slides to the nearer side, left or right, when let
                        // go; this stub always snaps back to the left edge and keeps the dragged
                        // height.
                        setTranslationX(0);
                        postDelayed(mHideHalf, HIDE_HALF_DELAY);
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
