package com.google.android.flexbox;

/**
 * Stand-in for the Flexbox library's FlexWrap values.
 */
public @interface FlexWrap {
    int NOWRAP = 0;
    /**
     * The library also defines WRAP_REVERSE.
     */
    int WRAP = 1;
}
