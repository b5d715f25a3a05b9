/*
 * A system message from a server reply, plus two layout flags that the client sets while building
 * the list. isread and type read as 0 when absent, so a message with no isread looks unread.
 */
package com.example.beitian.entity;

/**
 * A system message. type 1 detail page, 2 customer service, 3 comments; isread 0 is unread.
 * title (row starts a new day) and first are set on the client.
 */
public class SystemMsgVo {

    /**
     * Epoch milliseconds.
     */
    private long createTime;
    private int isread;
    private String msgTitle;
    private String msgContent;
    private int type;
    /**
     * Starts false on every instance, so the list code must set it again after each reload.
     */
    private boolean title;
    private boolean first;

    public long getCreateTime() {
        return createTime;
    }

    public int getIsread() {
        return isread;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public int getType() {
        return type;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
