package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's CoordinateConverter: the straight-line (great-circle)
 * distance between two points in metres, by the haversine formula.
 */
public class CoordinateConverter {

    private static final double EARTH_RADIUS_M = 6371000;

    public static float calculateLineDistance(DPoint from, DPoint to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
