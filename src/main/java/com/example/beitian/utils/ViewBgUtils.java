/*
 * Builds a GradientDrawable with a fill colour, an optional stroke and a corner radius. It
 * converts dp to pixels via DisplayUtil and installs the drawable as the view's background,
 * replacing any previous one.
 */
package com.example.beitian.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 代码设置背景：颜色如 "#ccffffff"，圆角、描边宽度单位 dp
 */
public class ViewBgUtils {

    public static void setBg(View view, String color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for an unparsable string, so a bad
        // colour fails before the background changes.
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(DisplayUtil.dipToPixel(radius));
        view.setBackground(drawable);
    }

    /**
     * 带 1dp 描边
     */
    public static void setBg(View view, String color, String strokeColor, int radius) {
        setBg(view, color, strokeColor, 1, radius);
    }

    public static void setBg(View view, String color, String strokeColor, int strokeWidth, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        // The stroke width goes through the same dp conversion as the radius, so a width of 1 is
        // one dp, not one pixel.
        drawable.setStroke(DisplayUtil.dipToPixel(strokeWidth), Color.parseColor(strokeColor));
        drawable.setCornerRadius(DisplayUtil.dipToPixel(radius));
        view.setBackground(drawable);
    }
}
