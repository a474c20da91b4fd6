/*
 * Plain data bean for one brand entry mapped from JSON by Gson. Each field has a getter and a
 * setter, and no method does more than read or write its field.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandModel {
    @Expose
    @SerializedName("bigIconURL")
    public String bigIconURL = "";
    /**
     * String fields start as "" because Gson runs the implicit no-argument constructor. A key
     * absent from the JSON therefore leaves an empty string rather than null.
     */
    @Expose
    @SerializedName("brandType")
    public String brandType = "";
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
    @SerializedName("id")
    public String id = "";
    @Expose
    @SerializedName("middleIconURL")
    public String middleIconURL = "";
    @Expose
    @SerializedName("name")
    public String name = "";
    /**
     * This is the only non-String field, so a missing key leaves 0, and a response without the key
     * cannot be told apart from one that sends 0.
     */
    @Expose
    @SerializedName("orderID")
    public int orderID;
    @Expose
    @SerializedName("smallIconURL")
    public String smallIconURL = "";
    @Expose
    @SerializedName("status")
    public String status = "";
    @Expose
    @SerializedName("subTitle")
    public String subTitle = "";
    @Expose
    @SerializedName("updateTime")
    public String updateTime = "";

    /**
     * Getters return the stored reference as is. A field set to null through its setter comes back
     * null here, despite the "" default.
     */
    public String getBigIconURL() {
        return this.bigIconURL;
    }

    public String getBrandType() {
        return this.brandType;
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

    public String getId() {
        return this.id;
    }

    public String getMiddleIconURL() {
        return this.middleIconURL;
    }

    public String getName() {
        return this.name;
    }

    public int getOrderID() {
        return this.orderID;
    }

    public String getSmallIconURL() {
        return this.smallIconURL;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Setters store the value without checks, so null, blank or duplicate values are all accepted.
     */
    public void setBigIconURL(String bigIconURL) {
        this.bigIconURL = bigIconURL;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setMiddleIconURL(String middleIconURL) {
        this.middleIconURL = middleIconURL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public void setSmallIconURL(String smallIconURL) {
        this.smallIconURL = smallIconURL;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
