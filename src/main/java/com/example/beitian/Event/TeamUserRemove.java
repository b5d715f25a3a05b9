package com.example.beitian.Event;

/**
 *  聊天列表移出群聊
 */
public class TeamUserRemove {
}
