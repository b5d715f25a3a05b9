package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap SDK's Projection: converts between geographic positions and pixels of the
 * map view, with the Web Mercator projection (256-pixel world at zoom 0) centred on the camera
 * target. It always uses the map's current camera and view size.
 */
public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /**
     * No bearing or tilt enters this conversion, unlike the AMap SDK, whose projection follows a
     * rotated or tilted camera.
     */
    public Point toScreenLocation(LatLng position) {
        double scale = worldSize(map.zoom);
        LatLng target = map.target;
        double x = (mercatorX(position.longitude) - mercatorX(target.longitude)) * scale + map.viewWidth() / 2.0;
        double y = (mercatorY(position.latitude) - mercatorY(target.latitude)) * scale + map.viewHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = worldSize(map.zoom);
        LatLng target = map.target;
        double x = mercatorX(target.longitude) + (point.x - map.viewWidth() / 2.0) / scale;
        double y = mercatorY(target.latitude) + (point.y - map.viewHeight() / 2.0) / scale;
        return new LatLng(latitude(y), longitude(x));
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** Longitude as a fraction of the world's width, 0 at 180°W. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double mercatorX) {
        return mercatorX * 360 - 180;
    }

    static double latitude(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }
}
