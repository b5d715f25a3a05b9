/*
 * Event wrapping one RongCloud IM Message as a real-time message notice.
 */
package com.example.beitian.Event;

import io.rong.imlib.model.Message;

/**
 *  实时消息
 */

public class MessageEvent {

   Message message ;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
