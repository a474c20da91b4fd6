/*
 * Maps one category entry from server JSON, taking its id, name, type and description from the
 * contentID, contentName, contentType and description keys, on top of whatever BaseContentInfo
 * holds.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type Category info.
 */
public class CategoryInfo extends BaseContentInfo {
    @SerializedName("contentID")
    @Expose
    public String contentID;
    @SerializedName("contentName")
    @Expose
    public String contentName;
    @SerializedName("contentType")
    @Expose
    public String contentType;
    @SerializedName("description")
    @Expose
    public String description;

    public CategoryInfo() {
        // do nothing
    }

    public String getContentID() {
        return contentID;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Shows id, type and name only; description is left out, so text built from this never
        // shows it.
        return "CategoryInfo{" + "contentID='" + contentID + '\'' + ", contentType='" + contentType + '\''
            + ", contentName='" + contentName + '\'' + '}';
    }
}
