/*
 * Callback contract for ClusterOverlay, which picks an overload by looking the tapped marker's id
 * up in its cluster map.
 */
package com.example.beitian.map;

import com.amap.api.maps.model.Marker;
import com.example.beitian.entity.HomeMarker;

import java.util.List;

/**
 * Marker taps on a map that has a ClusterOverlay: a cluster marker reports the markers it groups,
 * any other marker on the map is reported alone.
 */
public interface ClusterClickListener {

    void onClick(Marker marker, List<HomeMarker> homeMarkers);

    void onClick(Marker marker);
}
