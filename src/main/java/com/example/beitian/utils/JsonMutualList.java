/*
 * Converts a string list to JSON with Gson and back; jsonToList never returns null.
 */
package com.example.beitian.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串列表与 JSON 互转
 */
public class JsonMutualList {

    public static String objectToJson(List<String> list) {
        return new Gson().toJson(list);
    }

    /**
     * 空字符串或 "null" 得到空列表
     */
    public static ArrayList<String> jsonToList(String json) {
        ArrayList<String> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        // Gson returns null for the text "null", so this fallback covers that case as well as an
        // empty string.
        return list != null ? list : new ArrayList<String>();
    }
}
