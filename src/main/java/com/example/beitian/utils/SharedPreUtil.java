/*
 * Wraps Android SharedPreferences to read and write private preference files named by the caller,
 * either through a given Context or through the application instance from BaseApplication. Each
 * write opens a fresh editor, applies one change and commits it synchronously. Objects are stored
 * as Gson JSON strings and read back by class.
 */
package com.example.beitian.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.beitian.base.BaseApplication;
import com.google.gson.Gson;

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

    /**
     * 以下不带 Context 的重载使用 BaseApplication 的 Context
     */

    private static SharedPreferences getSharedPreferences(String file) {
        // Every Context-free overload depends on BaseApplication.getInstance() returning a usable
        // Context when it is called.
        return getSharedPreferences(BaseApplication.getInstance(), file);
    }

    public static void putValue(String file, String key, String value) {
        getSharedPreferences(file).edit().putString(key, value).commit();
    }

    public static void putValue(String file, String key, boolean value) {
        getSharedPreferences(file).edit().putBoolean(key, value).commit();
    }

    public static void putValue(String file, String key, int value) {
        getSharedPreferences(file).edit().putInt(key, value).commit();
    }

    public static String getString(String file, String key) {
        return getSharedPreferences(file).getString(key, "");
    }

    public static boolean getBoolean(String file, String key) {
        // A missing key reads as false, so it cannot be told apart from a stored false.
        return getSharedPreferences(file).getBoolean(key, false);
    }

    /**
     * 以 Gson JSON 保存对象；传 null 则删除该 key
     */
    public static void putObject(String file, String key, Object value) {
        if (value == null) {
            // Removing the key lets getObject later return null for it, so null round-trips.
            getSharedPreferences(file).edit().remove(key).commit();
        } else {
            putValue(file, key, new Gson().toJson(value));
        }
    }

    /**
     * 没有保存过时返回 null
     */
    public static <T> T getObject(String file, String key, Class<T> clazz) {
        // The null default separates a never-saved key from a stored string.
        String json = getSharedPreferences(file).getString(key, null);
        if (json == null) {
            return null;
        }
        // Only a raw Class is passed, so generic element types such as a List of beans are not
        // restored as those beans.
        return new Gson().fromJson(json, clazz);
    }

    public static void clear(String file) {
        // Clears every key in the named file only; other files are untouched.
        getSharedPreferences(file).edit().clear().commit();
    }

}
