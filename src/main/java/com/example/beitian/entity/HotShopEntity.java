/*
 * Read-only hot-store entry. Its coordinates arrive as strings and must be parsed before they can
 * be used as numbers.
 */
package com.example.beitian.entity;

/**
 * A hot store from the search page.
 */
public class HotShopEntity {

    private String storeName;
    private String latitude;
    private String longitude;

    public String getStoreName() {
        return storeName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
