package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for the SimpleRatingBar library's ScaleRatingBar: a row of five stars; the rating fills
 * them from the left, a fraction filling part of a star.
 */
public class ScaleRatingBar extends LinearLayout {

    private static final int NUM_STARS = 5;
    private static final int MAX_LEVEL = 10000;

    private final ImageView[] mStars = new ImageView[NUM_STARS];
    private float mRating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Here attrs only reach LinearLayout, while the real ScaleRatingBar reads its star count and
     * rating from XML and lets a touch change the rating.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            // The empty star is the background; the filled star on top is clipped by the image level.
            ImageView star = new ImageView(context);
            star.setBackground(context.getDrawable(android.R.drawable.btn_star_big_off));
            star.setImageDrawable(new ClipDrawable(context.getDrawable(android.R.drawable.btn_star_big_on), Gravity.LEFT, ClipDrawable.HORIZONTAL));
            mStars[i] = star;
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setRating(0);
    }

    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(NUM_STARS, rating));
        for (int i = 0; i < NUM_STARS; i++) {
            float part = Math.max(0, Math.min(1, mRating - i));
            mStars[i].setImageLevel((int) (part * MAX_LEVEL));
        }
    }

    public float getRating() {
        return mRating;
    }
}
