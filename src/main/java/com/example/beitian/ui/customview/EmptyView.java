/*
 * Builds its two children in code, centred in a vertical stack: an image set through setImg, then
 * grey text set through setText. Both start empty, so callers must fill them.
 */
package com.example.beitian.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Placeholder shown when a list is empty: a picture above a line of text.
 */
public class EmptyView extends LinearLayout {

    private ImageView mImg;
    private TextView mText;

    public EmptyView(Context context) {
        // null attrs means no XML attributes apply. Both constructors run the same setup.
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImg = new ImageView(context);
        addView(mImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mText = new TextView(context);
        mText.setTextColor(Color.parseColor("#999999"));
        mText.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Converts 16dp to pixels. At density 3.0 the gap is 48px; the cast truncates any
        // fraction.
        textParams.topMargin = (int) (16 * getResources().getDisplayMetrics().density);
        addView(mText, textParams);
    }

    public void setImg(@DrawableRes int resId) {
        mImg.setImageResource(resId);
    }

    public void setText(String text) {
        mText.setText(text);
    }
}
