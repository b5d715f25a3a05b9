package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's Polyline: a line added to an AMap, shown until hidden.
 */
public final class Polyline {

    private final PolylineOptions options;
    private boolean visible = true;

    /** Made by AMap.addPolyline. */
    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
