package com.example.beitian.entity;

/**
 * A house (group room). difficultyLevel is "1" to "5".
 */
public class HouseMessage {

    private String groupid;
    private String groupname;
    private String difficultyLevel;

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }
}
