/*
 * Formats a millisecond epoch timestamp as text with a SimpleDateFormat pattern in the device's
 * default locale.
 */
package com.example.beitian.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 毫秒时间戳按 pattern（SimpleDateFormat）格式化
     */
    public static String timeStamp2Date(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
