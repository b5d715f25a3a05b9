package com.example.beitian.utils.umeng;

/**
 * 分享平台
 */
public enum Platform {
    WECHAT,
    CIRCLE,
    QQ,
    QZONE
}
