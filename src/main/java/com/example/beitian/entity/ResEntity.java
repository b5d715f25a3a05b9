/*
 * Search-result record for a user's skill or resource: text, photos, location, counters,
 * timestamps, rating and user details. Most getters return fields as stored, but star, username,
 * headImage, sex, approved and vip replace null with a default, so screens can read them without
 * null checks. Their setters take primitives, so once a setter has run those fields are no longer
 * null.
 */
package com.example.beitian.entity;

/**
 * isApproved 是否agent代理
 * isVip 是否是会员
 */
public class ResEntity {
    /**
     * 用于消费者搜索结果信息 SkillEntity
     * skillName：任务名(不用)
     * introduce：简介
     * resourceType：资源类型
     * skillPageview：浏览量
     * skillCreateTime：创建时间(1525159180380)
     * skillRevampTime：修改时间(1526363630451)
     * photo：图片
     * caseText：案例
     * resource：资源
     * skillState：0(不用)
     * star：星级
     * username：用户名
     * headImage: 显示商家所有者头像
     */

    private String userid;//用户id
    private String skillName;
    private String introduce;
    /**
     * Primitive int and long fields default to 0 when absent, unlike the boxed star, approved and
     * vip.
     */
    private int resourceType;
    private int skillPageview;
    /**
     * Create and revise times are held as raw long values; no conversion happens here.
     */
    private long skillCreateTime;
    private long skillRevampTime;
    /**
     * photo and casePhoto are two separate String fields declared in one statement.
     */
    private String photo,casePhoto;
    private String caseText;
    private String resource;
    private String province;
    private String city;
    private String area;
    /**
     * Longitude and latitude stay as Strings and need parsing before any numeric use.
     */
    private String longitude;
    private String latitude;
    private int skillState;
    /**
     * Integer rather than int, so a missing rating stays null until getStar maps it.
     */
    private Integer star;
    private String username;
    private String headImage;
    /**
     * sex
     * '男'
     * approved
     * true
     */
    private String sex;

    /**
     * Boxed, so an absent value is null; isApproved reads that as true, while isVip reads it as
     * false.
     */
    private Boolean approved;
    private Boolean vip;//vip 是否是会员

    /**
     * Checks for null before unboxing, since unboxing a null Boolean throws a
     * NullPointerException.
     */
    public boolean isVip() {
        return vip == null?false:vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * Declared after the vip accessors; getSkillUrl returns it as stored, possibly null.
     */
    private String skillUrl;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getSkillPageview() {
        return skillPageview;
    }

    public void setSkillPageview(int skillPageview) {
        this.skillPageview = skillPageview;
    }

    public long getSkillCreateTime() {
        return skillCreateTime;
    }

    public void setSkillCreateTime(long skillCreateTime) {
        this.skillCreateTime = skillCreateTime;
    }

    public long getSkillRevampTime() {
        return skillRevampTime;
    }

    public void setSkillRevampTime(long skillRevampTime) {
        this.skillRevampTime = skillRevampTime;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCaseText() {
        return caseText;
    }

    public void setCaseText(String caseText) {
        this.caseText = caseText;
    }

    public String getCasePhoto() {
        return casePhoto;
    }

    public void setCasePhoto(String casePhoto) {
        this.casePhoto = casePhoto;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getSkillState() {
        return skillState;
    }

    public void setSkillState(int skillState) {
        this.skillState = skillState;
    }

    /**
     * A missing rating reads as 0, the same as an explicit zero rating.
     */
    public int getStar() {
        return star == null?0:star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * Null becomes an empty string, as in getHeadImage and getSex below.
     */
    public String getUsername() {
        return username == null?"":username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadImage() {
        return headImage == null?"":headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getSex() {
        return sex == null?"":sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Defaults to true when absent, the opposite default from isVip.
     */
    public boolean isApproved() {
        return approved == null?true:approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public String getSkillUrl() {
        return skillUrl;
    }

    public void setSkillUrl(String skillUrl) {
        this.skillUrl = skillUrl;
    }
}
