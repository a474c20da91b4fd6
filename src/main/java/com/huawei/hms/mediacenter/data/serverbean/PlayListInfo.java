/*
 * Playlist data bean decoded by Gson from server JSON, adding owner, sharing, counter and category
 * fields on top of ContentSimpleInfo. Each field is public and mapped to the JSON key of the same
 * name. The getters and setters only read and write those fields, with no parsing or fallback.
 * Counters such as collectTimes and listenTimes stay text, so any numeric use must parse them
 * where they are used.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayListInfo extends ContentSimpleInfo {
    /**
     * Kept as the server's string; this class does no number conversion.
     */
    @Expose
    @SerializedName("collectTimes")
    public String collectTimes;

    /**
     * A single string, not a list type, even though the key names a list; any splitting is left to
     * callers.
     */
    @Expose
    @SerializedName("labelList")
    public String labelList;

    @Expose
    @SerializedName("listDesc")
    public String listDesc;

    @Expose
    @SerializedName("listenTimes")
    public String listenTimes;

    @Expose
    @SerializedName("nickName")
    public String nickName;

    /**
     * Stored as received; this class defines no values or checks for it.
     */
    @Expose
    @SerializedName("shareFlag")
    public String shareFlag;

    @Expose
    @SerializedName("sharedUserID")
    public String sharedUserID;

    @Expose
    @SerializedName("sharedUserName")
    public String sharedUserName;

    @Expose
    @SerializedName("snsUserID")
    public String snsUserID;

    @Expose
    @SerializedName("userIconURL")
    public String userIconURL;

    /**
     * Gson leaves this null when the key is absent from the JSON, so callers cannot assume a list
     * is present.
     */
    @Expose
    @SerializedName("categoryInfos")
    public List<CategoryInfo> categoryInfos;

    /**
     * Returned and set as-is, with no fallback to any image in the base class.
     */
    @Expose
    @SerializedName("modifyImage")
    public String modifyImage;

    public List<CategoryInfo> getCategoryInfos() {
        return this.categoryInfos;
    }

    public String getCollectTimes() {
        return this.collectTimes;
    }

    public String getLabelList() {
        return this.labelList;
    }

    public String getListDesc() {
        return this.listDesc;
    }

    public String getListenTimes() {
        return this.listenTimes;
    }

    public String getModifyImage() {
        return this.modifyImage;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getShareFlag() {
        return this.shareFlag;
    }

    public String getSharedUserID() {
        return this.sharedUserID;
    }

    public String getSharedUserName() {
        return this.sharedUserName;
    }

    /**
     * The accessor name uses "Id" while the field and JSON key use "ID"; both refer to snsUserID.
     */
    public String getSnsUserId() {
        return this.snsUserID;
    }

    public String getUserIconUrl() {
        return this.userIconURL;
    }

    public void setCategoryInfos(List<CategoryInfo> categoryInfos) {
        this.categoryInfos = categoryInfos;
    }

    public void setCollectTimes(String collectTimes) {
        this.collectTimes = collectTimes;
    }

    public void setLabelList(String labelList) {
        this.labelList = labelList;
    }

    public void setListDesc(String listDesc) {
        this.listDesc = listDesc;
    }

    public void setListenTimes(String listenTimes) {
        this.listenTimes = listenTimes;
    }

    public void setModifyImage(String modifyImage) {
        this.modifyImage = modifyImage;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }

    public void setSharedUserID(String sharedUserID) {
        this.sharedUserID = sharedUserID;
    }

    public void setSharedUserName(String sharedUserName) {
        this.sharedUserName = sharedUserName;
    }

    public void setSnsUserId(String snsUserId) {
        this.snsUserID = snsUserId;
    }

    /**
     * Writes userIconURL, the field mapped to the "userIconURL" key.
     */
    public void setUserIconUrl(String userIconUrl) {
        this.userIconURL = userIconUrl;
    }

    /**
     * Concatenates the string fields into one text for logging.
     */
    public String toString() {
        return "PlayListInfo{labelList='" + this.labelList + '\'' + ", listDesc='" + this.listDesc + '\'' + ", shareFlag='" + this.shareFlag + '\'' + ", sharedUserID='" + this.sharedUserID + '\'' + ", sharedUserName='" + this.sharedUserName + '\'' + ", snsUserID='" + this.snsUserID + '\'' + ", nickName='" + this.nickName + '\'' + ", userIconURL='" + this.userIconURL + '\'' + ", collectTimes='" + this.collectTimes + '\'' + ", listDesc='" + this.listDesc + '\'' + ", modifyImage='" + this.modifyImage + '\'' + '}';
    }
}
