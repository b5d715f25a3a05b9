/*
 * Event carrying the id of a friend who has been deleted.
 */
package com.example.beitian.Event;

/**
 *  删除好友
 */
public class FriendDelEvent {
    String friend_id;

    public FriendDelEvent(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getFriend_id() {
        return friend_id;
    }
}
