/*
 * Event carrying a tab index for refreshing the real-name verification page.
 */
package com.example.beitian.Event;

/**
 *    刷新实名认证页面
 */

public class RealNameTabEvent {

    int index ;

    public RealNameTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
