/*
 * Immutable request body filled once by its constructor. It has no getters, so its values are read
 * only when it is serialized.
 */
package com.example.beitian.entity.required;

/**
 * What the home map asks the location socket for: points around (longitude, latitude) within
 * distance, filtered by type (sort order, 0 none) and storeType (1 resource, 2 goods, 0 both).
 * Sent as JSON, so the field names are the request keys.
 */
public class HomeRequired {

    private String userid;
    /**
     * Coordinates and distance travel as strings, in whatever format the caller passes in.
     */
    private String longitude;
    private String latitude;
    private String distance;
    private int type;
    private int storeType;

    public HomeRequired(String userid, String longitude, String latitude, String distance, int type, int storeType) {
        this.userid = userid;
        this.longitude = longitude;
        this.latitude = latitude;
        this.distance = distance;
        this.type = type;
        this.storeType = storeType;
    }
}
