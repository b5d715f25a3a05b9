/*
 * Read-only recycle-centre data. photos is a single string, so split it on the separator to get
 * the URL list: for example, "a-2301-b" gives two URLs.
 */
package com.example.beitian.entity;

/**
 * The recycle centre's page data.
 */
public class RecyclCenterVO {

    private String headImage;
    private String username;
    private String address;
    /**
     * Photo URLs joined by "-2301-".
     */
    private String photos;

    public String getHeadImage() {
        return headImage;
    }

    public String getUsername() {
        return username;
    }

    public String getAddress() {
        return address;
    }

    public String getPhotos() {
        return photos;
    }
}
