/*
 * Read-only description of the user's store slots. appStoreClone holds the main store (mark 0) and
 * its branches, each with an open state and a position given as strings, and divideNumMax caps the
 * number of branches. Check cloneid before treating an entry as an existing branch.
 */
package com.example.beitian.entity;

import java.util.List;

/**
 * The current user's store and its branches (store/manage/ByUser).
 */
public class MyShopEntity {

    private List<AppStoreCloneBean> appStoreClone;
    /**
     * How many branches the user may have.
     */
    private int divideNumMax;

    /**
     * Null when the reply has no list.
     */
    public List<AppStoreCloneBean> getAppStoreClone() {
        return appStoreClone;
    }

    public int getDivideNumMax() {
        return divideNumMax;
    }

    public static class AppStoreCloneBean {

        /**
         * Null for an empty slot.
         */
        private String cloneid;
        /**
         * 0 closed, 1 open.
         */
        private int state;
        /**
         * 0 is the main store, other values branches.
         */
        private int mark;
        /**
         * Coordinates as text; parse them before placing the store.
         */
        private String latitude;
        private String longitude;

        public String getCloneid() {
            return cloneid;
        }

        public int getState() {
            return state;
        }

        public int getMark() {
            return mark;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
