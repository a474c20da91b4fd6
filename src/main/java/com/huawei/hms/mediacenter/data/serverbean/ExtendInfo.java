/*
 * Holds the extra attributes of a content item as optional strings. Gson fills it from JSON using
 * the @SerializedName keys, and it travels between Android components either as a Parcel or
 * through Java serialization. writeToParcel and the Parcel constructor must list fields in the
 * same order, because a Parcel carries no field names and each readString takes the next value
 * written. The getters and setters only read and write the public fields, so field access and
 * accessor calls see the same state. Some fields start as "" and the rest as null, so callers may
 * meet either value when a key is absent from the JSON.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtendInfo implements Serializable, Parcelable {
    /**
     * These are string codes rather than enum constants, so callers compare them with equals;
     * NORMAL is "0" and the others follow as "1" to "3". Nothing in this class reads them itself.
     */
    public static final String NORMAL = "0";
    public static final String HIRES = "1";
    public static final String MULTICHANNEL = "2";
    public static final String SQ = "3";
    /**
     * Fixed version stamp for Java serialization. Adding or removing fields keeps older serialized
     * objects readable as long as this value stays the same, while changing it makes them fail
     * with InvalidClassException.
     */
    public static final long serialVersionUID = 5659650217181873823L;

    @Expose
    @SerializedName("serviceType")
    public String serviceType = "";

    @Expose
    @SerializedName("actionUrl")
    public String actionUrl = "";

    /**
     * The JSON key is "marketID", while the field and its accessors use markedId; only the
     * annotation decides what Gson reads.
     */
    @Expose
    @SerializedName("marketID")
    public String markedId;

    @Expose
    @SerializedName("colorFlag")
    public String colorFlag;

    @Expose
    @SerializedName("chartID")
    public String chartID;

    @Expose
    @SerializedName("contentID")
    public String contentID;

    @Expose
    @SerializedName("typeName")
    public String typeName;

    @Expose
    @SerializedName("categoryName")
    public String categoryName;

    @Expose
    @SerializedName("viewType")
    public String viewType;

    @Expose
    @SerializedName("bannerStyle")
    public String bannerStyle;

    @Expose
    @SerializedName("hwAdID")
    public String hwAdID = "";

    @Expose
    @SerializedName("atAdID")
    public String atAdID = "";

    /**
     * The key is the upper-case "BPM", and Gson matches keys case-sensitively, so a lower-case
     * "bpm" key would leave this field at "".
     */
    @Expose
    @SerializedName("BPM")
    public String bpm = "";

    @Expose
    @SerializedName("ctrlflag")
    public String ctrlFlag = "";

    @Expose
    @SerializedName("videoSourceType")
    public String videoSourceType;

    @Expose
    @SerializedName("videoStreamingID")
    public String videoStreamingID;

    @Expose
    @SerializedName("adURL")
    public String adURL = "";

    @Expose
    @SerializedName("subType")
    public String subType;

    @Expose
    @SerializedName("iconShowType")
    public String iconShowType = "";

    @Expose
    @SerializedName("contentMask")
    public String contentMask = "";

    @Expose
    @SerializedName("layoutCode")
    public String layoutCode = "";

    @Expose
    @SerializedName("bottomColumnID")
    public String bottomColumnID = "";

    @Expose
    @SerializedName("bottomActionType")
    public String bottomActionType = "";

    @Expose
    @SerializedName("bottomActionURL")
    public String bottomActionURL = "";

    @Expose
    @SerializedName("bottomLayoutID")
    public String bottomLayoutID = "";

    @Expose
    @SerializedName("playParam")
    public String playParam = "";

    @Expose
    @SerializedName("contentIdentification")
    public String contentIdentification = "";

    @Expose
    @SerializedName("dynamicSort")
    public String dynamicSort = "";

    /**
     * Used when building from JSON; it leaves the initializer defaults in place, which are "" for
     * some fields and null for the rest.
     */
    public ExtendInfo() {
    }

    /**
     * Lists every field as name='value' with null shown as the text null; markedId appears under
     * its field name, not under the JSON key "marketID".
     */
    @Override
    public String toString() {
        return "ExtendInfo{" +
                "serviceType='" + serviceType + '\'' +
                ", actionUrl='" + actionUrl + '\'' +
                ", markedId='" + markedId + '\'' +
                ", colorFlag='" + colorFlag + '\'' +
                ", chartID='" + chartID + '\'' +
                ", contentID='" + contentID + '\'' +
                ", typeName='" + typeName + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", viewType='" + viewType + '\'' +
                ", bannerStyle='" + bannerStyle + '\'' +
                ", hwAdID='" + hwAdID + '\'' +
                ", atAdID='" + atAdID + '\'' +
                ", bpm='" + bpm + '\'' +
                ", ctrlFlag='" + ctrlFlag + '\'' +
                ", videoSourceType='" + videoSourceType + '\'' +
                ", videoStreamingID='" + videoStreamingID + '\'' +
                ", adURL='" + adURL + '\'' +
                ", iconShowType='" + iconShowType + '\'' +
                ", contentMask='" + contentMask + '\'' +
                ", layoutCode='" + layoutCode + '\'' +
                ", bottomColumnID='" + bottomColumnID + '\'' +
                ", bottomActionType='" + bottomActionType + '\'' +
                ", bottomActionURL='" + bottomActionURL + '\'' +
                ", bottomLayoutID='" + bottomLayoutID + '\'' +
                ", playParam='" + playParam + '\'' +
                ", subType='" + subType + '\'' +
                ", contentIdentification='" + contentIdentification + '\'' +
                ",dynamicSort='" + dynamicSort + '\'' +
                '}';
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * These accessors spell URL in upper case while the field is actionUrl; both refer to the same
     * value, whose JSON key is also given by ExInfoKey.ACTION_URL.
     */
    public String getActionURL() {
        return actionUrl;
    }

    public void setActionURL(String actionURL) {
        this.actionUrl = actionURL;
    }

    public String getMarkedId() {
        return markedId;
    }

    public void setMarkedId(String markedId) {
        this.markedId = markedId;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public String getChartID() {
        return chartID;
    }

    public void setChartID(String chartID) {
        this.chartID = chartID;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getBannerStyle() {
        return bannerStyle;
    }

    public void setBannerStyle(String bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public String getHwAdID() {
        return hwAdID;
    }

    public void setHwAdID(String hwAdID) {
        this.hwAdID = hwAdID;
    }

    public String getAtAdID() {
        return atAdID;
    }

    public void setAtAdID(String atAdID) {
        this.atAdID = atAdID;
    }

    public String getBpm() {
        return bpm;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
    }

    public String getCtrlFlag() {
        return ctrlFlag;
    }

    public void setCtrlFlag(String ctrlFlag) {
        this.ctrlFlag = ctrlFlag;
    }

    public String getVideoSourceType() {
        return videoSourceType;
    }

    public void setVideoSourceType(String videoSourceType) {
        this.videoSourceType = videoSourceType;
    }

    public String getVideoStreamingID() {
        return videoStreamingID;
    }

    public void setVideoStreamingID(String videoStreamingID) {
        this.videoStreamingID = videoStreamingID;
    }

    public String getAdURL() {
        return adURL;
    }

    public void setAdURL(String adURL) {
        this.adURL = adURL;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getIconShowType() {
        return iconShowType;
    }

    public void setIconShowType(String iconShowType) {
        this.iconShowType = iconShowType;
    }

    public String getContentMask() {
        return contentMask;
    }

    public void setContentMask(String contentMask) {
        this.contentMask = contentMask;
    }

    public String getLayoutCode() {
        return layoutCode;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public String getBottomColumnID() {
        return bottomColumnID;
    }

    public void setBottomColumnID(String bottomColumnID) {
        this.bottomColumnID = bottomColumnID;
    }

    public String getBottomActionType() {
        return bottomActionType;
    }

    public void setBottomActionType(String bottomActionType) {
        this.bottomActionType = bottomActionType;
    }

    public String getBottomActionURL() {
        return bottomActionURL;
    }

    public void setBottomActionURL(String bottomActionURL) {
        this.bottomActionURL = bottomActionURL;
    }

    public String getBottomLayoutID() {
        return bottomLayoutID;
    }

    public void setBottomLayoutID(String bottomLayoutID) {
        this.bottomLayoutID = bottomLayoutID;
    }

    public String getPlayParam() {
        return playParam;
    }

    public void setPlayParam(String playParam) {
        this.playParam = playParam;
    }

    public String getContentIdentification() {
        return contentIdentification;
    }

    public void setContentIdentification(String contentIdentification) {
        this.contentIdentification = contentIdentification;
    }

    public String getDynamicSort() {
        return dynamicSort;
    }

    public void setDynamicSort(String dynamicSort) {
        this.dynamicSort = dynamicSort;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields as strings in a fixed order that the Parcel constructor reads back one by
     * one. A field added here has to be read at the same position there; otherwise every later
     * field is shifted into the wrong member. A null field is written as a null string and comes
     * back as null, not as the "" default.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceType);
        dest.writeString(this.actionUrl);
        dest.writeString(this.markedId);
        dest.writeString(this.colorFlag);
        dest.writeString(this.chartID);
        dest.writeString(this.contentID);
        dest.writeString(this.typeName);
        dest.writeString(this.categoryName);
        dest.writeString(this.viewType);
        dest.writeString(this.bannerStyle);
        dest.writeString(this.hwAdID);
        dest.writeString(this.atAdID);
        dest.writeString(this.bpm);
        dest.writeString(this.ctrlFlag);
        dest.writeString(this.videoSourceType);
        dest.writeString(this.videoStreamingID);
        dest.writeString(this.adURL);
        dest.writeString(this.iconShowType);
        dest.writeString(this.contentMask);
        dest.writeString(this.layoutCode);
        dest.writeString(this.bottomColumnID);
        dest.writeString(this.bottomActionType);
        dest.writeString(this.bottomActionURL);
        dest.writeString(this.bottomLayoutID);
        dest.writeString(this.playParam);
        dest.writeString(this.contentIdentification);
        dest.writeString(this.dynamicSort);
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them, which can overwrite the ""
     * defaults with null. Any field not read here keeps its initializer value.
     */
    public ExtendInfo(Parcel in) {
        this.serviceType = in.readString();
        this.actionUrl = in.readString();
        this.markedId = in.readString();
        this.colorFlag = in.readString();
        this.chartID = in.readString();
        this.contentID = in.readString();
        this.typeName = in.readString();
        this.categoryName = in.readString();
        this.viewType = in.readString();
        this.bannerStyle = in.readString();
        this.hwAdID = in.readString();
        this.atAdID = in.readString();
        this.bpm = in.readString();
        this.ctrlFlag = in.readString();
        this.videoSourceType = in.readString();
        this.videoStreamingID = in.readString();
        this.adURL = in.readString();
        this.iconShowType = in.readString();
        this.contentMask = in.readString();
        this.layoutCode = in.readString();
        this.bottomColumnID = in.readString();
        this.bottomActionType = in.readString();
        this.bottomActionURL = in.readString();
        this.bottomLayoutID = in.readString();
        this.playParam = in.readString();
        this.contentIdentification = in.readString();
        this.dynamicSort = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the type. createFromParcel
     * hands the Parcel to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ExtendInfo> CREATOR = new Creator<ExtendInfo>() {
        @Override
        public ExtendInfo createFromParcel(Parcel source) {
            return new ExtendInfo(source);
        }

        @Override
        public ExtendInfo[] newArray(int size) {
            return new ExtendInfo[size];
        }
    };

    public interface ExInfoKey {
        String SERVICE_TYPE = "serviceType";
        String ACTION_URL = "actionUrl";
        String COLOR_FLAG = "colorFlag";
    }

}
