/*
 * Read-only consumption record filled from a server reply. fee may be null, so check it before
 * use; recycleNum then holds the amount.
 */
package com.example.beitian.entity;

/**
 * One consumption record. fee is null when the record was paid in oranges (recycleNum).
 */
public class ConsumeRecordEntity {

    private String orderBody;
    private String fee;
    private int recycleNum;
    /**
     * Epoch milliseconds.
     */
    private long createTime;

    public String getOrderBody() {
        return orderBody;
    }

    public String getFee() {
        return fee;
    }

    public int getRecycleNum() {
        return recycleNum;
    }

    public long getCreateTime() {
        return createTime;
    }
}
