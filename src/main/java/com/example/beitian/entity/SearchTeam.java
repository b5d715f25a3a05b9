/*
 * Search result for a crowd or team: id, name, image, message, user id and a last flag, all stored
 * and returned as is with no null defaults.
 */
package com.example.beitian.entity;

public class SearchTeam {
    String crowdorteamid;
    String crowdorteamname;
    String groupimage;
    String groupmessage;

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * Declared below its accessors; false unless setLast is called.
     */
    boolean last;

    public String getCrowdorteamid() {
        return crowdorteamid;
    }

    public void setCrowdorteamid(String crowdorteamid) {
        this.crowdorteamid = crowdorteamid;
    }

    public String getCrowdorteamname() {
        return crowdorteamname;
    }

    public void setCrowdorteamname(String crowdorteamname) {
        this.crowdorteamname = crowdorteamname;
    }

    public String getGroupimage() {
        return groupimage;
    }

    public void setGroupimage(String groupimage) {
        this.groupimage = groupimage;
    }

    public String getGroupmessage() {
        return groupmessage;
    }

    public void setGroupmessage(String groupmessage) {
        this.groupmessage = groupmessage;
    }

    /**
     * Package-private like the other fields, so classes in this package can read it without the
     * getter.
     */
    String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
