/*
 * Read-only friend request from a server reply, plus one client flag. state defaults to 0, so a
 * reply without a state reads as pending.
 */
package com.example.beitian.entity;

/**
 * A friend request. state 0 pending, 1 accepted, other values refused.
 * first is set on the client for the top row of the list.
 */
public class InteractionVo {

    private String userid;
    private String username;
    private String headImage;
    private String message;
    private int state;
    /**
     * Starts false; the list code sets it on the top row only.
     */
    private boolean first;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
