/*
 * String keys for app-wide events: login success, logout, and WeChat Pay failure or success.
 */
package com.example.beitian.Event;

/**
 *  全局Event
 */
public class Event {
    public static final String LOGIN_SUCCESS = "login_success";//登录成功
    public static final String LOGOUT = "logout";//退出登录
    public static final String WX_PAY_FAIL = "wx_pay_fail";//微信支付失败
    public static final String WX_PAY_SUCCESS = "wx_pay_success";//微信支付成功
}
