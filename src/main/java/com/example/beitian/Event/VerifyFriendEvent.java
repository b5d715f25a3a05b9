package com.example.beitian.Event;

/**
 *  刷新消息列表--我加别人
 */
public class VerifyFriendEvent {
}
