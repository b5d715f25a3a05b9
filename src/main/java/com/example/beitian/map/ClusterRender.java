/*
 * Callback contract: given a cluster's size and members, return the Drawable to rasterize; null
 * keeps the map's default marker icon.
 */
package com.example.beitian.map;

import android.graphics.drawable.Drawable;

import com.example.beitian.entity.HomeMarker;

import java.util.List;

/**
 * Supplies the icon of a cluster marker. Called on ClusterOverlay's worker thread, so it may block.
 */
public interface ClusterRender {

    Drawable getDrawAble(int clusterNum, List<HomeMarker> homeMarkers);
}
