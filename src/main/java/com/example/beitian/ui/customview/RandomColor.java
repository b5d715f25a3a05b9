/*
 * Each channel is 50 plus nextInt(181), so each value falls in 50..230 inclusive. Every call draws
 * three fresh values.
 */
package com.example.beitian.ui.customview;

import android.graphics.Color;

import java.util.Random;

/**
 * Random opaque colours, kept away from black and white so they show on dark and light backgrounds.
 */
public class RandomColor {

    private final Random random = new Random();

    public int randomColor() {
        return Color.rgb(50 + random.nextInt(181), 50 + random.nextInt(181), 50 + random.nextInt(181));
    }
}
