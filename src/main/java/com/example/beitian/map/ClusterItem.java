/*
 * Single-method contract exposing an item's map position as a LatLng.
 */
package com.example.beitian.map;

import com.amap.api.maps.model.LatLng;

/**
 * A clustering item with a position on the map.
 */
public interface ClusterItem {

    LatLng getPosition();
}
