package com.google.android.flexbox;

/**
 * Stand-in for the Flexbox library's JustifyContent values.
 */
public @interface JustifyContent {
    /**
     * The library also defines FLEX_END, CENTER, SPACE_BETWEEN and SPACE_AROUND.
     */
    int FLEX_START = 0;
}
