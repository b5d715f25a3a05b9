/*
 * Immutable carrier of a latitude and longitude pair chosen for a branch store, passed on as an
 * event.
 */
package com.example.beitian.Event;

/**
 *  分店选定的新位置
 */
public class ChangeEvent {
    double lat;
    double lng;

    public ChangeEvent(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
