/*
 * Read-only exchange terms. money and time are display text, while orange is a count that reads 0
 * when absent.
 */
package com.example.beitian.entity;

/**
 * Orange exchange terms: money paid for a number of oranges, and the time text.
 */
public class OrangeExchangeEntity {

    private String money;
    private String time;
    private int orange;

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public int getOrange() {
        return orange;
    }
}
