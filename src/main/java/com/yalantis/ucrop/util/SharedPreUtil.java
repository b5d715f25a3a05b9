package com.yalantis.ucrop.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @类的介绍:Shared封装
 */
public class SharedPreUtil {
    /**
     * 以下简单的封装，不作过多叙述
     */

    private static SharedPreferences getSharedPreferences(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context, String file) {
        return getSharedPreferences(context,file).edit();
    }

    public static String getString(Context context, String file, String key) {
        // Missing keys yield an empty string, indistinguishable from a stored empty value.
        return getSharedPreferences(context,file).getString(key, "");
    }

    public static void putValue(Context context, String file, String key, String value) {
        // commit() writes synchronously on the calling thread; its boolean result is ignored.
        getEditor(context,file).putString(key, value).commit();
    }

}
