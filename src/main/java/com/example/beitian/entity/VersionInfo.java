/*
 * Upgrade check response read by Gson: each @SerializedName maps a snake_case JSON key to a
 * camelCase field, and the class has only getters, so values come from deserialization alone.
 */
package com.example.beitian.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    /**
     * "upgrade_title": "版本1.0.45",
     "upgrade_desc": "同行者遇见五星级技能",
     "is_upgrade": false,
     "is_force": false,
     "download_url": "http://downloads.example/android/auto-update/upgrade-1.0.45.apk",
     "now_audit_version": "1.0.48",
     "address_version":"0.0.2"
     */

    @SerializedName("upgrade_title")
    private String upgradeTitle;
    @SerializedName("upgrade_desc")
    private String upgradeDesc;
    /**
     * The JSON key comes from the annotation, so the field name isUpgrade and its getter do not
     * affect parsing; a missing key leaves false.
     */
    @SerializedName("is_upgrade")
    private boolean isUpgrade;
    @SerializedName("is_force")
    private boolean isForce;
    @SerializedName("download_url")
    private String downloadUrl;
    /**
     * Versions stay as Strings; no version comparison happens here.
     */
    @SerializedName("now_audit_version")
    private String nowAuditVersion;
    @SerializedName("address_version")
    private String addressVersion;

    public String getUpgradeTitle() {
        return upgradeTitle;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public boolean isUpgrade() {
        return isUpgrade;
    }

    public boolean isForce() {
        return isForce;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getNowAuditVersion() {
        return nowAuditVersion;
    }

    public String getAddressVersion() {
        return addressVersion;
    }
}
