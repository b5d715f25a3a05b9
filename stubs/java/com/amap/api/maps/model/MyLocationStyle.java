package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's MyLocationStyle: how the my-location dot is drawn and followed,
 * chainable. LOCATION_TYPE_FOLLOW_NO_CENTER (6, the SDK's value) follows the location without
 * moving the camera to it.
 */
public class MyLocationStyle {

    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 6;

    /**
     * Defaults to 0 here; the AMap SDK's default is LOCATION_TYPE_LOCATION_ROTATE.
     */
    private int myLocationType;
    private long interval;
    private BitmapDescriptor myLocationIcon;
    private int strokeColor;
    private float strokeWidth;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
