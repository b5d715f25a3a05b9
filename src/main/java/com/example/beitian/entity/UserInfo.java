/*
 * Another user's public profile from a server reply. sex, storeMark and vipExpiredTime are numbers
 * that read 0 when absent, and photoList is null when the reply carries no album.
 */
package com.example.beitian.entity;

import java.util.List;

/**
 * A user's public profile (getUserInfo): header data and photo album.
 */
public class UserInfo {

    private String userid;
    private String username;
    private String headImage;
    /**
     * 1 male, 2 female.
     */
    private int sex;
    /**
     * Text, not a number.
     */
    private String age;
    private String constellation;
    private String address;
    private String signature;
    private List<PhotoEntity> photoList;
    private boolean storeCommodity;
    private boolean storeSkill;
    private int storeMark;
    /**
     * Epoch milliseconds.
     */
    private long vipExpiredTime;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getAddress() {
        return address;
    }

    public String getSignature() {
        return signature;
    }

    public List<PhotoEntity> getPhotoList() {
        return photoList;
    }

    public boolean isStoreCommodity() {
        return storeCommodity;
    }

    public boolean isStoreSkill() {
        return storeSkill;
    }

    public int getStoreMark() {
        return storeMark;
    }

    /**
     * Compare with System.currentTimeMillis() to tell whether the membership has ended; a value
     * below it means expired.
     */
    public long getVipExpiredTime() {
        return vipExpiredTime;
    }
}
