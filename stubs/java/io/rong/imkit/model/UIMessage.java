package io.rong.imkit.model;

import io.rong.imlib.model.Message;

/**
 * Stand-in for the RongCloud IM kit's UIMessage: a message as shown in a conversation list.
 */
public class UIMessage {

    private final Message message;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public Message getMessage() {
        return message;
    }
}
