package com.codbking.widget;

import java.util.Date;

/**
 * Stand-in for the codbking date picker's OnChangeLisener: the date while it is being picked.
 */
public interface OnChangeLisener {
    void onChanged(Date date);
}
