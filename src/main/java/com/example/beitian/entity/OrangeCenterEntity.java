/*
 * Plain data holder for orange statistics: eight int counts and a list of promotion integers, each
 * reached through a getter and setter, with no logic between them.
 */
package com.example.beitian.entity;

import java.util.List;

/**
 * 橙心获得情况（dataCenter）
 */

public class OrangeCenterEntity {

    /**
     * orangeNum : 1
     * freezeNum : 0
     * unfreezeNum : 0
     * orangeCashout : 1
     * cashout : 1
     * orangeDayNum : 0
     * orangeWeekNum : 1
     * orangeMonthNum : 1
     */

    private int orangeNum;
    /**
     * Every int field defaults to 0 when never set, so an absent value cannot be told apart from a
     * real zero.
     */
    private int freezeNum;
    private int unfreezeNum;
    private int orangeCashout;
    /**
     * cashout and orangeCashout are separate fields; nothing here derives one from the other.
     */
    private int cashout;
    private int orangeDayNum;
    private int orangeWeekNum;
    private int orangeMonthNum;
    /**
     * Stays null until set; getPromotion returns this list itself, so changes to it show up in the
     * entity.
     */
    private List<Integer> promotion;

    public int getOrangeNum() {
        return orangeNum;
    }

    public void setOrangeNum(int orangeNum) {
        this.orangeNum = orangeNum;
    }

    public int getFreezeNum() {
        return freezeNum;
    }

    public void setFreezeNum(int freezeNum) {
        this.freezeNum = freezeNum;
    }

    public int getUnfreezeNum() {
        return unfreezeNum;
    }

    public void setUnfreezeNum(int unfreezeNum) {
        this.unfreezeNum = unfreezeNum;
    }

    public int getOrangeCashout() {
        return orangeCashout;
    }

    public void setOrangeCashout(int orangeCashout) {
        this.orangeCashout = orangeCashout;
    }

    public int getCashout() {
        return cashout;
    }

    public void setCashout(int cashout) {
        this.cashout = cashout;
    }

    public int getOrangeDayNum() {
        return orangeDayNum;
    }

    public void setOrangeDayNum(int orangeDayNum) {
        this.orangeDayNum = orangeDayNum;
    }

    public int getOrangeWeekNum() {
        return orangeWeekNum;
    }

    public void setOrangeWeekNum(int orangeWeekNum) {
        this.orangeWeekNum = orangeWeekNum;
    }

    public int getOrangeMonthNum() {
        return orangeMonthNum;
    }

    public void setOrangeMonthNum(int orangeMonthNum) {
        this.orangeMonthNum = orangeMonthNum;
    }

    public List<Integer> getPromotion() {
        return promotion;
    }

    public void setPromotion(List<Integer> promotion) {
        this.promotion = promotion;
    }
}
