package com.example.beitian.Event;

/**
 *  刷新实名认证页面
 */

public class TipEvent {

}
