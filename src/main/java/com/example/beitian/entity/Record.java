/*
 * Row model for the consumption record list: one ConsumeRecordEntity with its month label and
 * three display flags for the top line, a middle line and the bottom line.
 */
package com.example.beitian.entity;

/**
 * 功能：装载用户消费总记录的ViewHolder使用
 */
public class Record {

    /**
     * Null until set; the getter returns it as stored.
     */
    private ConsumeRecordEntity consumeRecord;
    private String month;
    private boolean showTop;//上顶线
    /**
     * Like the top and bottom flags, this is false unless a caller sets it.
     */
    private boolean showLine;
    private boolean showBottom;//下底线

    public ConsumeRecordEntity getConsumeRecord() {
        return consumeRecord;
    }

    public void setConsumeRecord(ConsumeRecordEntity consumeRecord) {
        this.consumeRecord = consumeRecord;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isShowTop() {
        return showTop;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }
}
