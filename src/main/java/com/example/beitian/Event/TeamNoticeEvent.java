/*
 * Event carrying a team notice text so the notice page can refresh.
 */
package com.example.beitian.Event;

/**
 *  团队公告页面更新
 */

public class TeamNoticeEvent {

    String msg ;

    public TeamNoticeEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
