/*
 * Event saying whether a friend's chat was pinned to the top or unpinned, together with that
 * friend's id.
 */
package com.example.beitian.Event;

/**
 *  聊天置顶
 */

public class TalkTopEvent {

    boolean isTop ;
    String friend_id;

    public TalkTopEvent(boolean istop, String friend_id) {
        this.isTop = istop;
        this.friend_id = friend_id;
    }

    public boolean isTop() {
        return isTop;
    }

    public String getFriend_id() {
        return friend_id;
    }
}
