/*
 * Read-only map point from the location feed. It implements ClusterItem so the map's clustering
 * code can group it by position. getPosition builds its LatLng from latitude and longitude.
 */
package com.example.beitian.entity;

import com.amap.api.maps.model.LatLng;
import com.example.beitian.map.ClusterItem;

/**
 * A point on the home map, as the location socket sends it. userid "huishouzhongxin" is the
 * recycle centre; storeType 1 is a resource stall, 2 a goods store.
 */
public class HomeMarker implements ClusterItem {

    private String userid;
    private int storeType;
    private double latitude;
    private double longitude;
    private String headImage;

    public String getUserid() {
        return userid;
    }

    public int getStoreType() {
        return storeType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getHeadImage() {
        return headImage;
    }

    @Override
    public LatLng getPosition() {
        // A new object on each call; a point without coordinates maps to (0, 0).
        return new LatLng(latitude, longitude);
    }
}
