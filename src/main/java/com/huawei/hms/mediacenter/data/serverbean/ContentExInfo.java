/*
 * Holds the parsed form of a column's contentExInfo JSON, as built by
 * ColumnInfo.getContentExInfos: a category id, the showRcmSettingFlag string, a chart type and
 * several pictures. Unlike ChartExInfo, the getters create nothing, so an absent key leaves its
 * getter returning null.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type Content EXInfo.
 */

public class ContentExInfo {
    /**
     * Same categoryid key that ColumnExInfo reads from the same raw string, so both parsed views
     * carry this value.
     */
    @SerializedName("categoryid")
    @Expose
    public String categoryid;
    @SerializedName("showRcmSettingFlag")
    @Expose
    public String showRcmSettingFlag;

    @SerializedName("backgroundPicture")
    @Expose
    public PictureInfo backgroundPicture;
    @SerializedName("frontPicture")
    @Expose
    public PictureInfo frontPicture;
    @SerializedName("chartType")
    @Expose
    public String chartType;
    @SerializedName("extraBackgroundPicture")
    @Expose
    public PictureInfo extraBackgroundPicture;
    /**
     * Kept as a plain string while the other picture keys map to PictureInfo objects, so Gson can
     * fill it only when the JSON value is a string.
     */
    @SerializedName("maskingPicture")
    @Expose
    public String maskingPicture;

    /**
     * Instantiates a new Content ex info.
     */
    public ContentExInfo() {
    }

    public PictureInfo getBackgroundPicture() {
        return backgroundPicture;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getChartType() {
        return chartType;
    }

    public PictureInfo getExtraBackgroundPicture() {
        return extraBackgroundPicture;
    }

    public PictureInfo getFrontPicture() {
        return frontPicture;
    }

    public String getMaskingPicture() {
        return maskingPicture;
    }

    public String getShowRcmSettingFlag() {
        return showRcmSettingFlag;
    }

    public void setBackgroundPicture(PictureInfo backgroundPicture) {
        this.backgroundPicture = backgroundPicture;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public void setExtraBackgroundPicture(PictureInfo extraBackgroundPicture) {
        this.extraBackgroundPicture = extraBackgroundPicture;
    }

    public void setFrontPicture(PictureInfo frontPicture) {
        this.frontPicture = frontPicture;
    }

    public void setMaskingPicture(String maskingPicture) {
        this.maskingPicture = maskingPicture;
    }

    public void setShowRcmSettingFlag(String showRcmSettingFlag) {
        this.showRcmSettingFlag = showRcmSettingFlag;
    }

    @Override
    public String toString() {
        // Prints only categoryid and showRcmSettingFlag; the chart type and pictures do not appear
        // in the text.
        return "ContentExInfo{" + "categoryid='" + categoryid + '\'' + ", showRcmSettingFlag='" + showRcmSettingFlag
            + '\'' + '}';
    }
}
