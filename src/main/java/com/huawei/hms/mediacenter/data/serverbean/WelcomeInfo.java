/*
 * Plain Gson-mapped holder for five strings of welcome data: guide, order and privacy URLs, a
 * package code and a version. Nothing is checked or derived; each getter returns the value as
 * parsed, which is null when the JSON lacks that key.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WelcomeInfo {
    @Expose
    @SerializedName("guideURL")
    public String guideURL;

    @Expose
    @SerializedName("orderURL")
    public String orderURL;

    @Expose
    @SerializedName("packageCode")
    public String packageCode;

    @Expose
    @SerializedName("privacyURL")
    public String privacyURL;

    @Expose
    @SerializedName("version")
    public String version;

    /**
     * No-argument constructor from which the object starts with all five fields null until Gson or
     * the setters fill them.
     */
    public WelcomeInfo() {
    }

    public String getGuideURL() {
        return guideURL;
    }

    public String getOrderURL() {
        return orderURL;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPrivacyURL() {
        return privacyURL;
    }

    public String getVersion() {
        return version;
    }

    public void setGuideURL(String guideURL) {
        this.guideURL = guideURL;
    }

    public void setOrderURL(String orderURL) {
        this.orderURL = orderURL;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPrivacyURL(String privacyURL) {
        this.privacyURL = privacyURL;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * A missing value prints as guideURL='null', so an absent key and the literal string "null"
     * look the same in logs.
     */
    @Override
    public String toString() {
        return "WelcomeInfo{" +
                "guideURL='" + guideURL + '\'' +
                ", orderURL='" + orderURL + '\'' +
                ", packageCode='" + packageCode + '\'' +
                ", privacyURL='" + privacyURL + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
