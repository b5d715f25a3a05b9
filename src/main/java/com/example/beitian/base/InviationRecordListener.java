/*
 * Callbacks that pass user and VIP counts, and signal a back press.
 */
package com.example.beitian.base;

/**
 * 邀请record传递数据的接口
 *
 */

public interface InviationRecordListener {

    void getusercount(int count);
    void getVipCount(int vipCount);
    void getBackPress();

}
