/*
 * Read-only data for one comment entry, used both for a pending comment task and for a written
 * comment, filled from a server reply. verify and type read as 0 when absent. A missing verify
 * therefore looks like "not yet commented", and a missing type looks like a resource rather than a
 * shop.
 */
package com.example.beitian.entity;

/**
 * A comment task or a written comment (comment list, comment detail).
 * verify 0 means not yet commented, 1 commented; type 2 is a shop, other values a resource.
 */
public class EvaluateVo {

    private String id;
    private int verify;
    private int type;
    private String title;
    private String content;
    /**
     * Epoch milliseconds.
     */
    private long createTime;
    private String headImage;
    private String username;
    private String userid;
    private String storeid;
    /**
     * Star rating.
     */
    private int rate;

    public String getId() {
        return id;
    }

    public int getVerify() {
        return verify;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getUsername() {
        return username;
    }

    public String getUserid() {
        return userid;
    }

    public String getStoreid() {
        return storeid;
    }

    public int getRate() {
        return rate;
    }
}
