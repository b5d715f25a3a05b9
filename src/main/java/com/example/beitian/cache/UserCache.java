/*
 * Stores and reads the user's uuid string under the uuid key of the user store.
 */
package com.example.beitian.cache;

import com.example.beitian.utils.SharedPreUtil;

/**
 * 功能： 用户缓存
 */

public class UserCache{

    public static String getUUID(){
        return SharedPreUtil.getString("user", "uuid");
    }

    public static void setUUID(String uuID){
        SharedPreUtil.putValue("user", "uuid", uuID);
    }

}
