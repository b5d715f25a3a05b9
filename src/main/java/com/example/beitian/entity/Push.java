/*
 * Read-only payload of a pushed custom message, parsed from its text. app_msg_type selects how the
 * rest is read, and oneselfid lets the receiver drop messages meant for another user. Fields that
 * a given message type does not use stay null or 0.
 */
package com.example.beitian.entity;

/**
 * A JPush custom message. oneselfid is the user it is meant for; app_msg_type 3 friend request,
 * 6 comment.
 */
public class Push {

    private String oneselfid;
    private int app_msg_type;
    private String id;
    /**
     * Separate from app_msg_type; its values are not interpreted here.
     */
    private int type;
    private String userid;
    private String name;
    private String headImage;
    private String title;
    private String msg;

    public String getOneselfid() {
        return oneselfid;
    }

    public int getApp_msg_type() {
        return app_msg_type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
