/*
 * Carries the layout data of a chart list: background, masking, front and extra background
 * pictures, the chart type and the songs in the chart. Each of the four picture getters creates an
 * empty PictureInfo on its first call when none was parsed and stores it in the field, so they
 * never return null and later calls return that same object.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * chart list exInfo
 */
public class ChartExInfo {
    @SerializedName("backgroundPicture")
    @Expose
    public PictureInfo backgroundPicture;
    @SerializedName("maskingPicture")
    @Expose
    public PictureInfo maskingPicture;
    @SerializedName("frontPicture")
    @Expose
    public PictureInfo frontPicture;
    /**
     * Read from the JSON key chartContentList; its getter creates nothing and returns null when
     * the key is absent.
     */
    @SerializedName("chartContentList")
    @Expose
    public List<ChartContent> chartContents;
    @SerializedName("chartType")
    @Expose
    public String chartType;

    /**
     * Read from the key extraBackgroundPicture, although the field and its accessors are named
     * extraPicture.
     */
    @SerializedName("extraBackgroundPicture")
    @Expose
    public PictureInfo extraPicture;

    /**
     * Instantiates a new Chart ex info.
     */
    public ChartExInfo() {
    }

    public PictureInfo getBackgroundPicture() {
        // Because the new object is stored, changes a caller makes to it stay in this bean; a
        // later setBackgroundPicture(null) makes the next get create a fresh one.
        if (backgroundPicture == null) {
            backgroundPicture = new PictureInfo();
        }
        return backgroundPicture;
    }

    public List<ChartContent> getChartContents() {
        return chartContents;
    }

    public String getChartType() {
        return chartType;
    }

    public PictureInfo getExtraPicture() {
        if (extraPicture == null) {
            extraPicture = new PictureInfo();
        }
        return extraPicture;
    }

    public PictureInfo getFrontPicture() {
        if (frontPicture == null) {
            frontPicture = new PictureInfo();
        }
        return frontPicture;
    }

    public PictureInfo getMaskingPicture() {
        if (maskingPicture == null) {
            maskingPicture = new PictureInfo();
        }
        return maskingPicture;
    }

    public void setBackgroundPicture(PictureInfo backgroundPicture) {
        this.backgroundPicture = backgroundPicture;
    }

    public void setChartContents(List<ChartContent> chartContents) {
        this.chartContents = chartContents;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public void setExtraPicture(PictureInfo extraPicture) {
        this.extraPicture = extraPicture;
    }

    public void setFrontPicture(PictureInfo frontPicture) {
        this.frontPicture = frontPicture;
    }

    public void setMaskingPicture(PictureInfo maskingPicture) {
        this.maskingPicture = maskingPicture;
    }
}
