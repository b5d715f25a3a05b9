/*
 * Read-only house data filled from a server reply. All fields are strings, difficultyLevel
 * included, so code that compares the level must compare text or parse it first.
 */
package com.example.beitian.entity;

/**
 * A house (group room). difficultyLevel is "1" to "5"; groupimage and userid are the house's image and owner.
 */
public class HouseMessage {

    private String groupid;
    private String groupname;
    private String difficultyLevel;
    private String groupimage;
    private String userid;

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public String getGroupimage() {
        return groupimage;
    }

    public String getUserid() {
        return userid;
    }
}
