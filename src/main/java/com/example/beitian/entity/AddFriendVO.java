/*
 * Request item that has setters only; its fields are read when the object is serialized, not by
 * code.
 */
package com.example.beitian.entity;

/**
 * One entry of a friend request (friendidlist): who, and the greeting.
 */
public class AddFriendVO {

    private String friendid;
    private String message;

    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
