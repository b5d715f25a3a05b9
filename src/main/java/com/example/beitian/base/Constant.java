/*
 * Holds app-wide constant values grouped in nested static classes, here the WeChat payment app id.
 */
package com.example.beitian.base;

public class Constant {

    public static class WECHART {
        /** WeChat open platform app id (pay); the real id is not part of the sources. */
        public static final String WECHAT_APPID = "wx0000000000000000";
    }
}
