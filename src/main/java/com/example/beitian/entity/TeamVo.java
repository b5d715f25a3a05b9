/*
 * Team entry for lists: group id, name, image, background and message, member count, owner user id
 * and name, unread count, member list, and the flags first, last and myTeam. All values are
 * returned as stored, and none is derived from another.
 */
package com.example.beitian.entity;

import java.util.ArrayList;

public class TeamVo {

    /**
     * first, last and myTeam default to false and change only through their setters.
     */
    boolean first;
    String groupbackground;
    String groupid;
    String groupimage;
    String groupmessage;
    String groupname;
    /**
     * Kept apart from groupMemberList; nothing here updates one when the other changes.
     */
    int groupnum;
    boolean last;
    boolean myTeam;
    String userid;
    /**
     * Defaults to 0 when absent.
     */
    int unReadNum;//未读消息数量

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Declared after its accessors, like the member list below.
     */
    String username;

    /**
     * Stored and returned as the same list object; null until set.
     */
    ArrayList<TeamUser> groupMemberList;

    public ArrayList<TeamUser> getGroupMemberList() {
        return groupMemberList;
    }

    public void setGroupMemberList(ArrayList<TeamUser> groupMemberList) {
        this.groupMemberList = groupMemberList;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getGroupbackground() {
        return groupbackground;
    }

    public void setGroupbackground(String groupbackground) {
        this.groupbackground = groupbackground;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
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

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public int getGroupnum() {
        return groupnum;
    }

    public void setGroupnum(int groupnum) {
        this.groupnum = groupnum;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isMyTeam() {
        return myTeam;
    }

    public void setMyTeam(boolean myTeam) {
        this.myTeam = myTeam;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
