/*
 * A friend row for the team invite list, filled partly by deserialization and partly by the
 * client. exist comes from the server, while select and tableFirst are changed by the list code
 * for the checkbox state and the letter header.
 */
package com.example.beitian.entity;

/**
 * A friend that can be invited to a team. exist: already a member.
 * select and tableFirst (first row of its letter) are set on the client.
 * id is the friend record's id and background the chat background, which the chat screens take.
 */
public class FriendVO {

    private String id;
    private String background;

    private String userid;
    private String username;
    private String name;
    private String headImage;
    private String pinyinIndex;
    /**
     * False when absent, so a friend without this flag is treated as not yet a member.
     */
    private boolean exist;
    /**
     * Starts false; only setSelect changes it after parsing.
     */
    private boolean select;
    /**
     * Starts false on every new instance, so after each load the list code must set it again on
     * the first row of each letter.
     */
    private boolean tableFirst;

    public String getId() {
        return id;
    }

    public String getBackground() {
        return background;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getPinyinIndex() {
        return pinyinIndex;
    }

    public boolean isExist() {
        return exist;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isTableFirst() {
        return tableFirst;
    }

    public void setTableFirst(boolean tableFirst) {
        this.tableFirst = tableFirst;
    }
}
