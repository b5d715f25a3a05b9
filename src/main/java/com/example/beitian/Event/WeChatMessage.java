/*
 * Immutable pair of a WeChat callback's response type and error code, so the result can be passed
 * on as an event.
 */
package com.example.beitian.Event;

/**
 *  微信回调结果: type is the response type (3 = pay), errCode the BaseResp.ErrCode
 */
public class WeChatMessage {
    int type;
    int errCode;

    public WeChatMessage(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }
}
