/*
 * Personal-info update notice holding an update string set at construction.
 */
package com.example.beitian.Event;

/**
 *  更新个人信息消息
 */
public class UpDateUserMsgEvent {

    private String update ;


    public UpDateUserMsgEvent(String update) {
        this.update = update;
    }
}
