/*
 * Mutable holder of a friend's id with a new remark name and chat background. Fields start null,
 * so a receiver sees null for anything that was not set.
 */
package com.example.beitian.Event;

/**
 *  好友备注或聊天背景已修改
 */
public class FriendSetEvent {
    String id;
    String name;
    String bg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }
}
