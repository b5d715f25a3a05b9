/*
 * Read-only view of how the current user relates to a store owner, filled from a server reply. The
 * three flags default to false when absent. A missing field therefore reads as not a friend, not
 * paid and no pending request.
 */
package com.example.beitian.entity;

/**
 * How the current user relates to a store owner: the IM conversation data (id, name, backgound,
 * userid, headimage), the phone number, and whether they are friends, the phone was paid for and
 * a friend request is pending.
 */
public class ContactEntity {

    private String id;
    private String name;
    private String backgound;
    private String userid;
    private String headimage;
    private String phone;
    private boolean isFriend;
    private boolean paid;
    private boolean affirm;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBackgound() {
        return backgound;
    }

    public String getUserid() {
        return userid;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The getter for isFriend is named isIsFriend: the bean-style name for a field that already
     * starts with "is".
     */
    public boolean isIsFriend() {
        return isFriend;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isAffirm() {
        return affirm;
    }
}
