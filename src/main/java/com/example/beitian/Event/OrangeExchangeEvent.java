/*
 * Orange exchange notice holding an exchange string set at construction.
 */
package com.example.beitian.Event;

/**
 *  橙子兑换
 */

public class OrangeExchangeEvent {

    private String exchange ;

    public OrangeExchangeEvent(String exchange) {
        this.exchange = exchange;
    }
}
