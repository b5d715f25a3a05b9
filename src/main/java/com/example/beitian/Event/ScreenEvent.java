/*
 * Immutable set of home-screen filter values: a distance kept as text plus two integer codes for
 * type and store type, fixed at construction.
 */
package com.example.beitian.Event;

/**
 *  首页筛选条件
 */
public class ScreenEvent {
    String distance;
    int type;
    int storeType;

    public ScreenEvent(String distance, int type, int storeType) {
        this.distance = distance;
        this.type = type;
        this.storeType = storeType;
    }

    public String getDistance() {
        return distance;
    }

    public int getType() {
        return type;
    }

    public int getStoreType() {
        return storeType;
    }
}
