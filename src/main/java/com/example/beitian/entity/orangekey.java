/*
 * Pairs an orange count held as a String, unlike the int orangeNum in OrangeCenterEntity, with an
 * int count.
 */
package com.example.beitian.entity;

public class orangekey {
    String orangeNum;
    int count;

    public String getOrangeNum() {
        return orangeNum;
    }

    public void setOrangeNum(String orangeNum) {
        this.orangeNum = orangeNum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
