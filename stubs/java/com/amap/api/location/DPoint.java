package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's DPoint: a latitude/longitude pair in degrees.
 */
public class DPoint {

    /**
     * Unlike the SDK's DPoint, this class has no getLatitude or getLongitude, so only this package
     * reads these fields.
     */
    final double latitude;
    final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
