/*
 * A team member from a server reply with a position, plus flags that the client uses for the
 * member grid. addUser and delUser mark the invite and delete cells rather than real members. Code
 * that reads userid or coordinates should therefore skip entries with either flag set. banned
 * comes from the reply and can also be changed locally.
 */
package com.example.beitian.entity;

/**
 * A team member. select, addUser and delUser are client side: the selection in edit mode and the
 * "invite" and "delete" cells of the member grid.
 */
public class TeamUser {

    private String userid;
    private String username;
    private String headImage;
    /**
     * Coordinates as doubles; 0 when the reply has none.
     */
    private double latitude;
    private double longitude;
    private boolean banned;
    private boolean select;
    private boolean addUser;
    private boolean delUser;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Lets the client replace the name shown for the member.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadImage() {
        return headImage;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isAddUser() {
        return addUser;
    }

    public void setAddUser(boolean addUser) {
        this.addUser = addUser;
    }

    public boolean isDelUser() {
        return delUser;
    }

    public void setDelUser(boolean delUser) {
        this.delUser = delUser;
    }
}
