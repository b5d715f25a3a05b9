/*
 * Read-only album photo: a numeric id and the photo string, both filled from a reply.
 */
package com.example.beitian.entity;

/**
 * One photo of a user's album.
 */
public class PhotoEntity {

    private int id;
    private String photo;

    public int getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }
}
