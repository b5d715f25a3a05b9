package com.example.beitian.Event;

/**
 *  退出团队
 */

public class QuitTeamEvent {
}
