/*
 * Thin wrappers over android.util.Log. The one-argument d uses the fixed tag "Logger", and
 * printJson pretty-prints JSON before logging it at debug level.
 */
package com.example.beitian.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * android.util.Log 的简单包装
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * 格式化（缩进）后输出 JSON，不是 JSON 时原样输出
     */
    public static void printJson(String tag, String json) {
        String text = String.valueOf(json);
        try {
            // Leading spaces are trimmed so "  {..." is still detected; other text, including
            // invalid JSON, is logged exactly as it came in.
            String trimmed = text.trim();
            if (trimmed.startsWith("{")) {
                // toString(4) indents each nesting level by four spaces.
                text = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            // 不是合法 JSON，原样输出
        }
        d(tag, text);
    }
}
