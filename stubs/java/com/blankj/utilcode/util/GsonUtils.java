package com.blankj.utilcode.util;

import com.google.gson.Gson;

/**
 * Stand-in for the AndroidUtilCode library's GsonUtils: JSON through one shared Gson.
 */
public final class GsonUtils {

    /**
     * A default Gson, unlike the library's, which serializes nulls and disables HTML escaping.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
