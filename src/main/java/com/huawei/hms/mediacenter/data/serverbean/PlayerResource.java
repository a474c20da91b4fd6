/*
 * Data bean for one player resource read from JSON, plus a cached object view of its serviceExInfo
 * string. getPlayerResourceExInfo parses that string on first use and keeps the result. Callers
 * edit the returned object, then call updateServiceExInfo to write it back as JSON and drop the
 * cache, so the next read parses again.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.GsonUtils;

public class PlayerResource {
    @Expose
    @SerializedName("bigIconURL")
    public String bigIconURL = "";
    @Expose
    @SerializedName("contentType")
    public String contentType = "";
    @Expose
    @SerializedName("createTime")
    public String createTime = "";
    @Expose
    @SerializedName("description")
    public String description = "";
    @Expose
    @SerializedName("downloadTimes")
    public String downloadTimes = "";
    @Expose
    @SerializedName("extendInfo")
    public String extendInfo = "";
    @Expose
    @SerializedName("id")
    public String id = "";
    @Expose
    @SerializedName("middleIconURL")
    public String middleIconURL = "";
    @Expose
    @SerializedName("name")
    public String name = "";
    /**
     * Holds the JSON text that getPlayerResourceExInfo parses. It is the stored form of the
     * extended info.
     */
    @Expose
    @SerializedName("serviceExInfo")
    public String serviceExInfo = "";
    @Expose
    @SerializedName("sign")
    public String sign = "";
    @Expose
    @SerializedName("smallIconURL")
    public String smallIconURL = "";
    /**
     * The JSON key is "subtile" while the Java field is subtitle. Gson reads and writes the key as
     * spelled, so data under "subtitle" is not picked up.
     */
    @Expose
    @SerializedName("subtile")
    public String subtitle = "";
    @Expose
    @SerializedName("updateTime")
    public String updateTime = "";

    public PlayerResourceExInfo playerResourceExInfo;

    public String getBigIconURL() {
        return this.bigIconURL;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDownloadTimes() {
        return this.downloadTimes;
    }

    public String getExtendInfo() {
        return this.extendInfo;
    }

    public String getId() {
        return this.id;
    }

    public String getMiddleIconURL() {
        return this.middleIconURL;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Always returns a non-null object. Repeated calls return the same instance until the cache is
     * cleared, so edits made to it are shared.
     */
    public PlayerResourceExInfo getPlayerResourceExInfo() {
        // Parsed lazily from serviceExInfo; falls back to an empty default when parsing yields nothing.
        if (this.playerResourceExInfo == null) {
            this.playerResourceExInfo = GsonUtils.fromJson(getServiceExInfo(), PlayerResourceExInfo.class);
        }
        if (this.playerResourceExInfo == null) {
            this.playerResourceExInfo = PlayerResourceExInfo.createDefault();
        }
        return this.playerResourceExInfo;
    }

    public String getServiceExInfo() {
        return this.serviceExInfo;
    }

    public String getSign() {
        return this.sign;
    }

    public String getSmallIconURL() {
        return this.smallIconURL;
    }

    public String getSubTitle() {
        return this.subtitle;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setBigIconURL(String bigIconURL) {
        this.bigIconURL = bigIconURL;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadTimes(String downloadTimes) {
        this.downloadTimes = downloadTimes;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMiddleIconURL(String middleIconURL) {
        this.middleIconURL = middleIconURL;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves any cached object in place, so getPlayerResourceExInfo keeps returning the earlier
     * parse until updateServiceExInfo runs. That call then overwrites this new string with the
     * cached object's JSON.
     */
    public void setServiceExInfo(String serviceExInfo) {
        this.serviceExInfo = serviceExInfo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSmallIconURL(String smallIconURL) {
        this.smallIconURL = smallIconURL;
    }

    public void setSubTitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * If nothing was cached, serviceExInfo stays unchanged. After a parse that yielded nothing,
     * the cached default object is serialized and replaces the original string.
     */
    public void updateServiceExInfo() {
        if (this.playerResourceExInfo != null) {
            setServiceExInfo(GsonUtils.toJson(this.playerResourceExInfo));
        }
        this.playerResourceExInfo = null;
    }
}
