package com.example.beitian.Event;

/**
 *  加入团队
 */
public class JoinTeamEvent {
}
