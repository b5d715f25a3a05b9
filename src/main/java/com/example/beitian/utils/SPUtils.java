/*
 * Reads and writes two string values under fixed keys in one preference file through
 * SharedPreUtil; callers decide what the strings hold.
 */
package com.example.beitian.utils;

/**
 * 零散的本地设置（搜索历史、首页 GIF 是否点过）
 */
public class SPUtils {

    private static final String FILE = "sp_utils";
    private static final String KEY_HISTORY_SEARCH = "history_search";
    private static final String KEY_HOME_GIF = "home_gif";

    /**
     * 搜索历史 JSON，没有时为 ""
     */
    public static String getHistorySearch() {
        return SharedPreUtil.getString(FILE, KEY_HISTORY_SEARCH);
    }

    public static void setHistorySearch(String json) {
        // The whole history is replaced by the given JSON; nothing is merged.
        SharedPreUtil.putValue(FILE, KEY_HISTORY_SEARCH, json);
    }

    public static String getHomeGif() {
        return SharedPreUtil.getString(FILE, KEY_HOME_GIF);
    }

    public static void setHomeGif(String value) {
        SharedPreUtil.putValue(FILE, KEY_HOME_GIF, value);
    }
}
