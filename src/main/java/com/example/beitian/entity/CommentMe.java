/*
 * Read-only record of a comment about the current user, filled by deserialization. rate and
 * createTime default to zero when the reply lacks them.
 */
package com.example.beitian.entity;

/**
 * A comment someone wrote about the current user.
 */
public class CommentMe {

    /**
     * Identifies the comment; null if the reply omits it.
     */
    private String id;
    /**
     * Star rating.
     */
    private int rate;
    private String headImage;
    private String username;
    /**
     * Epoch milliseconds.
     */
    private long createTime;
    private String content;

    public String getId() {
        return id;
    }

    public int getRate() {
        return rate;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getUsername() {
        return username;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
