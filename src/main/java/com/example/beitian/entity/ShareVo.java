/*
 * Read-only share content. Every field is a string and is null when the reply omits it, so check
 * the fields before handing them to a share call.
 */
package com.example.beitian.entity;

/**
 * What the share page shares: title, text, icon and link.
 */
public class ShareVo {

    private String title;
    private String content;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
