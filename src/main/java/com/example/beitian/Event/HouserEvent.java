/*
 * Event carrying a RongCloud UIMessage so a group chat page can refresh.
 */
package com.example.beitian.Event;

import io.rong.imkit.model.UIMessage;

/**
 *  刷新群聊页面
 */

public class HouserEvent {

    UIMessage mData;

    public HouserEvent( UIMessage message) {
        mData = message;
    }

    public UIMessage getmData() {
        return mData;
    }
}
