package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;

import java.util.List;

/**
 * Stand-in for the AMap SDK's Marker: a point added to an AMap. As in the SDK, a marker pinned to a
 * screen pixel with setPositionByPixels stays at that pixel (its position follows the camera) until
 * setPosition gives it a geographic position again.
 */
public final class Marker {

    private final MarkerOptions options;
    private final String id;
    private final List<Marker> owner;
    private final Projection projection;
    private LatLng position;
    private Point pixel;

    /** Made by AMap.addMarker: owner is the map's marker list, projection the map's projection. */
    public Marker(MarkerOptions options, String id, List<Marker> owner, Projection projection) {
        this.options = options;
        this.id = id;
        this.owner = owner;
        this.projection = projection;
        position = options.getPosition();
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public LatLng getPosition() {
        return pixel != null ? projection.fromScreenLocation(pixel) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixel = null;
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    public void remove() {
        owner.remove(this);
    }
}
