package com.example.beitian.Event;

/**
 *  退出群聊
 */

public class HouseQuitEvent {
}
