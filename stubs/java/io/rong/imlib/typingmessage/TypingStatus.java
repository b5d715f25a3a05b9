package io.rong.imlib.typingmessage;

/**
 * Stand-in for the RongCloud IM library's TypingStatus: the object name (MessageTag value) of the
 * kind of message the other side is typing.
 */
public class TypingStatus {

    private final String typingContentType;

    /**
     * The SDK's TypingStatus is also built with the typing user's id and a sent time; this stub
     * holds only the content type.
     */
    public TypingStatus(String typingContentType) {
        this.typingContentType = typingContentType;
    }

    public String getTypingContentType() {
        return typingContentType;
    }
}
