/*
 * The logged-in user held as one object: identity, the two tokens, profile text, membership and
 * orange counts, and store flags. It is filled from server replies and kept by UserUtil. The
 * setters let client code update the tokens, store state and membership after later calls without
 * a full reload. Most profile fields are strings that read null when absent; the primitive flags
 * and numbers read false or 0.
 */
package com.example.beitian.entity;

/**
 * The logged-in user as the server returns it (login, register, user/msg ...), stored by UserUtil.
 * token and rongToken are the API and IM tokens; approved tells whether the real-name check passed.
 */
public class UserVO {

    private String userid;
    private String token;
    /**
     * BaseApplication.connectIM reads the IM token through UserUtil, so it must be stored before
     * connecting.
     */
    private String rongToken;
    /**
     * False when absent, which reads as not verified.
     */
    private boolean approved;
    private String username;
    private String headImage;
    /**
     * 1 male, 2 female.
     */
    private int sex;
    private String age;
    private String birthday;
    private String constellation;
    private String signature;
    private String address;
    private String realAddress;
    /**
     * The user's own invitation code.
     */
    private String code;
    /**
     * Text, so leading zeros and symbols are kept.
     */
    private String phonenumber;
    /**
     * "1" means member.
     */
    private String isMember;
    /**
     * Oranges gained today; a String because it goes straight into setText.
     */
    private String orangeDayNum;
    /**
     * Null when the server sends no total.
     */
    private Integer orangeNum;
    private boolean storeCommodity;
    private boolean storeSkill;
    /**
     * Which kind of store is open now: 1 resource stall, 2 goods store (as HomeMarker.storeType).
     */
    private int storeMark;
    /**
     * Membership end, epoch milliseconds.
     */
    private long vipExpiredTime;

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public boolean isApproved() {
        return approved;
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

    public String getBirthday() {
        return birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getSignature() {
        return signature;
    }

    public String getAddress() {
        return address;
    }

    public String getRealAddress() {
        return realAddress;
    }

    public String getCode() {
        return code;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    /**
     * Test with "1".equals(...) so that a null value reads as not a member.
     */
    public String getIsMember() {
        return isMember;
    }

    public String getOrangeDayNum() {
        return orangeDayNum;
    }

    /**
     * A null total throws NullPointerException if it is assigned to an int, so check for null
     * before unboxing.
     */
    public Integer getOrangeNum() {
        return orangeNum;
    }

    public boolean getStoreCommodity() {
        return storeCommodity;
    }

    public void setStoreCommodity(boolean storeCommodity) {
        this.storeCommodity = storeCommodity;
    }

    public boolean getStoreSkill() {
        return storeSkill;
    }

    public void setStoreSkill(boolean storeSkill) {
        this.storeSkill = storeSkill;
    }

    public int getStoreMark() {
        return storeMark;
    }

    public void setStoreMark(int storeMark) {
        this.storeMark = storeMark;
    }

    public long getVipExpiredTime() {
        return vipExpiredTime;
    }

    /**
     * Takes epoch milliseconds, the same unit as the field.
     */
    public void setVipExpiredTime(long vipExpiredTime) {
        this.vipExpiredTime = vipExpiredTime;
    }
}
