/*
 * Keeps the signed-in user as one serialized object under a single preference key. Every getter
 * reloads and parses it, so reads always reflect the last saveUser and never see a null user.
 */
package com.example.beitian.utils;

import android.text.TextUtils;

import com.example.beitian.entity.UserVO;

/**
 * 当前登录用户：以 Gson JSON 存在 SharedPreferences 里；退出登录即 saveUser(new UserVO())
 */
public class UserUtil {

    private static final String FILE = "user";
    private static final String KEY_USER = "user_vo";

    /**
     * 从未保存过时返回空的 UserVO（不会返回 null）
     */
    public static UserVO getUser() {
        UserVO user = SharedPreUtil.getObject(FILE, KEY_USER, UserVO.class);
        // Falls back to a blank UserVO so the getters below can dereference it without null
        // checks.
        return user != null ? user : new UserVO();
    }

    public static void saveUser(UserVO user) {
        SharedPreUtil.putObject(FILE, KEY_USER, user);
    }

    /**
     * 未登录时为 null
     */
    public static String getUserId() {
        return getUser().getUserid();
    }

    public static String getToken() {
        return getUser().getToken();
    }

    public static String getRongToken() {
        return getUser().getRongToken();
    }

    /**
     * 是否已通过实名认证
     */
    public static boolean getApproved() {
        return getUser().isApproved();
    }

    /**
     * 是否已完善资料：完善资料页必填的头像和昵称都已有
     */
    public static boolean isInformation() {
        UserVO user = getUser();
        // Both head image and username must be non-empty; TextUtils.isEmpty treats null and ""
        // alike.
        return !TextUtils.isEmpty(user.getHeadImage()) && !TextUtils.isEmpty(user.getUsername());
    }
}
