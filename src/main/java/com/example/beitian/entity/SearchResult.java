/*
 * Search reply holding two lists under the JSON keys "1" and "2". SerializedName maps these
 * numeric keys, which cannot be Java field names, onto the _$1 and _$2 fields. SearchUser carries
 * one matching user and a friend flag that the client can update after adding that user.
 */
package com.example.beitian.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Search result: under key "1" the matching map markers, under key "2" the matching users.
 */
public class SearchResult {

    /**
     * Null when the reply has no "1" key; the same holds for _$2 and key "2".
     */
    @SerializedName("1")
    private List<HomeMarker> _$1;
    @SerializedName("2")
    private List<SearchUser> _$2;

    public List<HomeMarker> get_$1() {
        return _$1;
    }

    public List<SearchUser> get_$2() {
        return _$2;
    }

    public static class SearchUser {

        private String userid;
        private String username;
        private String headImage;
        private boolean friend;

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getHeadImage() {
            return headImage;
        }

        public boolean isFriend() {
            return friend;
        }

        public void setFriend(boolean friend) {
            this.friend = friend;
        }
    }
}
