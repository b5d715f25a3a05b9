/*
 * Carries a search result in one of two forms, chosen by which constructor was used. The fields of
 * the other form stay null.
 */
package com.example.beitian.Event;

import com.example.beitian.entity.HomeMarker;

import java.util.List;

/**
 *  首页搜索结果: either one place (lat, lng) or a list of markers
 */
public class SearchEvent {
    String lat;
    String lng;
    /**
     * Null when the coordinate constructor built the event, so a receiver can test it to tell the
     * two forms apart.
     */
    List<HomeMarker> homeMarkers;

    public SearchEvent(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public SearchEvent(List<HomeMarker> homeMarkers) {
        this.homeMarkers = homeMarkers;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public List<HomeMarker> getHomeMarkers() {
        return homeMarkers;
    }
}
