/*
 * Read-only result of reading an ID card: the parsed name and number, both null if the reply omits
 * them.
 */
package com.example.beitian.entity;

/**
 * ID card data read by the server from the uploaded card or face image.
 */
public class UserId {

    /**
     * Name on the card.
     */
    private String name;
    /**
     * ID card number.
     */
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
