/*
 * Reads and writes app-level values in the shared system store: notch rectangles, the first-launch
 * and notify-tip flags, and the province-city data version.
 */
package com.example.beitian.cache;

import android.graphics.Rect;

import com.example.beitian.utils.SharedPreUtil;

import java.util.List;

/**
 * 功能： 系统参数缓存（第一次启动的标志）
 */

public class SystemCache {

    /**
     * 刘海屏幕的参数
     * @param params
     */
    public static void saveNotchParams(List<Rect> params){
        SharedPreUtil.putObject("system", "notch_params", params);
    }


    public static List<Rect> getNotchParams(){
        // Passes the raw List class, so the Rect element type is not checked here.
        return SharedPreUtil.getObject("system", "notch_params", List.class);
    }

    public static void clearNotchParams(){
        // Removes only this key: the same "system" store holds first_launch, notify_tip and
        // prov_city_version.
        SharedPreUtil.putObject("system", "notch_params", null);
    }

    /**
     * 返回第一次启动的标志
     * @return
     */
    public static boolean isFirstLaunch(){
        // Inverts the stored first_launch flag; once isLaunched stores true, this returns false.
        return !SharedPreUtil.getBoolean("system", "first_launch");
    }

    public static void isLaunched(){
       SharedPreUtil.putValue("system" , "first_launch" , true);
    }

    /**
     * 返回通知提示
     * @return
     */
    public static boolean isShowNotifyTip(){
        // Follows the same pattern as isFirstLaunch: once notifyTipShowed stores true, this
        // returns false.
        return !SharedPreUtil.getBoolean("system", "notify_tip");
    }

    public static void notifyTipShowed(){
        SharedPreUtil.putValue("system" , "notify_tip" , true);
    }

    /**
     * 省市地址库版本号
     */
    public static void saveProvCityVersion(String version){
        SharedPreUtil.putValue("system" , "prov_city_version" ,version);
    }

    /**
     * Reads the key written by saveProvCityVersion.
     */
    public static String getProCityVersion(){
        return SharedPreUtil.getString("system" , "prov_city_version");
    }
}
