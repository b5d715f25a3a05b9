/*
 * Read-only address data filled from a server reply. There are no setters, so all four fields stay
 * null unless deserialization sets them.
 */
package com.example.beitian.entity;

/**
 * The user's delivery address.
 */
public class AddressVO {

    private String name;
    private String phone;
    private String district;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
