/*
 * Draws the stars itself on a Canvas. onMeasure asks for five 20dp stars with 4dp gaps. starSize
 * shrinks the stars to fit the real bounds, and onDraw lays them out left to right. onTouchEvent
 * uses the same size and spacing to map a tap back to a star, so drawing and hit-testing always
 * agree. setStar keeps star within 0..5.
 */
package com.example.beitian.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row, the first {@code star} of them lit. When clickable, a tap on the n-th star
 * sets n stars and reports it to the OnRatingListener together with the bound object.
 */
public class RatingBarView extends View {

    private static final int STAR_COUNT = 5;

    private int star;
    private boolean mClickable;
    private Object bindObject;
    private OnRatingListener onRatingListener;

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float density;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        onPaint.setColor(Color.parseColor("#FFB400"));
        offPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setStar(int star) {
        // Clamps the value: -2 becomes 0 and 9 becomes 5. invalidate schedules a redraw with the
        // new count.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    /**
     * Until this is set to true, taps fall through to the default View handling and the bar only
     * displays.
     */
    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setBindObject(Object bindObject) {
        this.bindObject = bindObject;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    private float spacing() {
        return 4 * density;
    }

    /** Side of one star: 20dp unless the view was given less room. */
    private float starSize() {
        // The width left after padding and the four gaps, split five ways. For example, 200px wide
        // at density 2 with no padding gives (200 - 32) / 5 = 33.6px, which is below the 40px cap.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * spacing()) / STAR_COUNT;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(20 * density, Math.min(byWidth, byHeight)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with no padding the view asks for 5 * 40 + 4 * 8 = 232px by 40px.
        // resolveSize lets an exact or smaller parent spec win.
        int width = (int) (STAR_COUNT * 20 * density + (STAR_COUNT - 1) * spacing()) + getPaddingLeft() + getPaddingRight();
        int height = (int) (20 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + spacing());
            buildStar(left + size / 2, top + size / 2, size / 2);
            canvas.drawPath(starPath, i < star ? onPaint : offPaint);
        }
    }

    /**
     * Ten points alternate between the outer radius and the inner radius, 36 degrees apart,
     * starting straight up at -90 degrees.
     */
    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Maps x to a 1-based star. With size 40 and spacing 8, a tap at x = 100 gives
            // (int)(100 / 48) + 1 = 3. A tap in the gap after a star counts as that star. A tap
            // far left of the padding is raised to 1, and a tap past the last star is clamped to 5
            // by setStar.
            int tapped = (int) ((event.getX() - getPaddingLeft()) / (starSize() + spacing())) + 1;
            setStar(Math.max(1, tapped));
            if (onRatingListener != null) {
                onRatingListener.onRating(bindObject, star);
            }
            performClick();
        }
        // Consuming every event, DOWN included, is what keeps the later UP coming to this view.
        return true;
    }

    public interface OnRatingListener {
        void onRating(Object bindObject, int star);
    }
}
