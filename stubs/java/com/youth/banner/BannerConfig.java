package com.youth.banner;

/**
 * Stand-in for the Banner 1.x library's BannerConfig: indicator style and indicator position values.
 */
public class BannerConfig {

    /** Indicator style: one dot per page. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator position: centred at the bottom. */
    public static final int CENTER = 6;
}
