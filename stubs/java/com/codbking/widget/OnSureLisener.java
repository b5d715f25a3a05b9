package com.codbking.widget;

import java.util.Date;

/**
 * Stand-in for the codbking date picker's OnSureLisener: the confirmed date.
 */
public interface OnSureLisener {
    void onSure(Date date);
}
