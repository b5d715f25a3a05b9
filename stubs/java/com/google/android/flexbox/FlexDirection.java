package com.google.android.flexbox;

/**
 * Stand-in for the Flexbox library's FlexDirection values.
 */
public @interface FlexDirection {
    /**
     * Only ROW is defined here; the library also defines ROW_REVERSE, COLUMN and COLUMN_REVERSE.
     */
    int ROW = 0;
}
