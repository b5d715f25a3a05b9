/*
 * setHeader is an empty hook; calling it changes no request.
 */
package com.example.beitian.utils;

/**
 * 全局请求头。
 * 这里的 Kalle（KalleConfig）没有全局请求头可设；每个请求的请求头（token、version）
 * 由 Api.getHeaders() 在发送时添加，所以这里没有要设置的内容。
 */
public class HttpHeaderUtil {

    public static void setHeader() {
    }
}
