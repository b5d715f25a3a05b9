/*
 * Mutable bean for the user's province, city, area and coordinates, which ResManageActivity and
 * ShopManageActivity parse from an intent extra with GsonUtils, so the field names must match the
 * JSON keys.
 */
package com.example.beitian.entity.required.shop;

/**
 * Where the user is, passed to screens as JSON.
 */
public class Location {

    private String province;
    private String city;
    private String area;
    /**
     * Latitude and longitude are copied unchanged into the release requests, and nothing here
     * parses or checks them.
     */
    private String latitude;
    private String longitude;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
