/*
 * One playable or downloadable file variant of a program: quality, access level in download, drm,
 * size, duration, preview address and format, all kept as strings. Instances come from Gson, from
 * fromJson for a single org.json object, or from a Parcel. The LEVEL_ constants name string codes
 * that download can hold. getDownloadVip and isFree classify an entry by checking download against
 * some of those codes. The Parcel constructor and writeToParcel share one fixed field order.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.StringUtils;

import org.json.JSONObject;

/**
 * Audio and video information getting from server.
 */
public class QualityInfo implements Parcelable {
    public static final Creator<QualityInfo> CREATOR = new Creator<QualityInfo>() {
        public QualityInfo createFromParcel(Parcel in) {
            return new QualityInfo(in);
        }

        public QualityInfo[] newArray(int size) {
            return new QualityInfo[size];
        }
    };

    /**
     * The LEVEL_ constants are string codes compared against download: getDownloadVip uses "3" and
     * "6", and isFree uses "1" and "2".
     */
    public static final String LEVEL_BUY_CONTENT = "6";

    public static final String LEVEL_FORBIDDEN = "0";

    public static final String LEVEL_HIRES_VIP_FIVE = "5";

    public static final String LEVEL_HIRES_VIP_FOUR = "4";

    public static final String LEVEL_LOGIN = "2";

    public static final String LEVEL_PASS = "1";

    public static final String LEVEL_SUPER_VIP = "100";

    public static final String LEVEL_VIP = "3";

    @Expose
    @SerializedName("bitRate")
    public String bitRate;

    @Expose
    @SerializedName("download")
    public String download;

    /**
     * ProgramExInfo.isEncryptedState compares this value with "11".
     */
    @Expose
    @SerializedName("drm")
    public String drm;

    /**
     * Text that ProgramExInfo.getDuration parses as an integer and then multiplies by 1000.
     */
    @Expose
    @SerializedName("duration")
    public String duration;

    @Expose
    @SerializedName("fileSize")
    public String fileSize;

    @Expose
    @SerializedName("format")
    public String format;

    @Expose
    @SerializedName("mediaFileType")
    public String mediaFileType;

    @Expose
    @SerializedName("previewURL")
    public String previewURL;

    @Expose
    @SerializedName("quality")
    public String quality;

    /**
     * sampleRate and samplingRate are separate fields, each with its own JSON key and accessors.
     */
    @Expose
    @SerializedName("sampleRate")
    public String sampleRate;

    @Expose
    @SerializedName("samplingRate")
    public String samplingRate;

    @Expose
    @SerializedName("streaming")
    public String streaming;

    public QualityInfo() {
    }

    /**
     * Reads the twelve fields in the order writeToParcel writes them; changing only one side
     * shifts every later field.
     */
    public QualityInfo(Parcel in) {
        this.streaming = in.readString();
        this.quality = in.readString();
        this.download = in.readString();
        this.previewURL = in.readString();
        this.fileSize = in.readString();
        this.drm = in.readString();
        this.sampleRate = in.readString();
        this.samplingRate = in.readString();
        this.bitRate = in.readString();
        this.mediaFileType = in.readString();
        this.duration = in.readString();
        this.format = in.readString();
    }

    /**
     * A null object yields an empty instance. Only eight keys are read, so sampleRate,
     * samplingRate, bitRate and mediaFileType stay null. optString gives an empty string for a
     * missing key, so the eight read fields are never null after a non-null object is parsed.
     */
    public static QualityInfo fromJson(JSONObject bean) {
        QualityInfo qualityInfo = new QualityInfo();
        if (bean == null) {
            return qualityInfo;
        }
        qualityInfo.setQuality(bean.optString("quality"));
        qualityInfo.setDownload(bean.optString("download"));
        qualityInfo.setDrm(bean.optString("drm"));
        qualityInfo.setFileSize(bean.optString("fileSize"));
        qualityInfo.setStreaming(bean.optString("streaming"));
        qualityInfo.setDuration(bean.optString("duration"));
        qualityInfo.setPreviewURL(bean.optString("previewURL"));
        qualityInfo.setFormat(bean.optString("format"));
        return qualityInfo;
    }

    public String getBitrate() {
        return this.bitRate;
    }

    public String getDownload() {
        return this.download;
    }

    /**
     * True only for download "3" (LEVEL_VIP) or "6" (LEVEL_BUY_CONTENT). A null download gives
     * false because the literal is the receiver of equals.
     */
    public boolean getDownloadVip() {
        return "3".equals(this.download) || "6".equals(this.download);
    }

    public String getDrm() {
        return this.drm;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getFileSize() {
        return this.fileSize;
    }

    public String getFormat() {
        return this.format;
    }

    public String getMediaFileType() {
        return this.mediaFileType;
    }

    public String getPreviewURL() {
        return this.previewURL;
    }

    public String getQuality() {
        return this.quality;
    }

    public String getSampleRate() {
        return this.sampleRate;
    }

    public String getSamplingrate() {
        return this.samplingRate;
    }

    public String getStreaming() {
        return this.streaming;
    }

    /**
     * True when StringUtils.isBlank accepts download, or when download is "1" (LEVEL_PASS) or "2"
     * (LEVEL_LOGIN). For example, "3" gives false here but true in getDownloadVip.
     */
    public boolean isFree() {
        return StringUtils.isBlank(this.download) || "1".equals(this.download) || "2".equals(this.download);
    }

    /**
     * The accessor spelling "Bitrate" differs from the field bitRate and its JSON key.
     */
    public void setBitrate(String bitrate) {
        this.bitRate = bitrate;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setDrm(String drm) {
        this.drm = drm;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setMediaFileType(String mediaFileType) {
        this.mediaFileType = mediaFileType;
    }

    public void setPreviewURL(String previewUrl) {
        this.previewURL = previewUrl;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * Writes samplingRate, not sampleRate.
     */
    public void setSamplingrate(String samplingrate) {
        this.samplingRate = samplingrate;
    }

    public void setStreaming(String streaming) {
        this.streaming = streaming;
    }

    public String toString() {
        return "QualityInfo{streaming='" + this.streaming + '\'' + ", quality='" + this.quality + '\'' + ", download='" + this.download + '\'' + ", previewURL='" + this.previewURL + '\'' + ", fileSize='" + this.fileSize + '\'' + ", drm='" + this.drm + '\'' + ", sampleRate='" + this.sampleRate + '\'' + ", samplingRate='" + this.samplingRate + '\'' + ", bitRate='" + this.bitRate + '\'' + ", mediaFileType='" + this.mediaFileType + '\'' + ", duration='" + this.duration + '\'' + ", format='" + this.format + '\'' + '}';
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor, starting with streaming and ending with
     * format.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.streaming);
        dest.writeString(this.quality);
        dest.writeString(this.download);
        dest.writeString(this.previewURL);
        dest.writeString(this.fileSize);
        dest.writeString(this.drm);
        dest.writeString(this.sampleRate);
        dest.writeString(this.samplingRate);
        dest.writeString(this.bitRate);
        dest.writeString(this.mediaFileType);
        dest.writeString(this.duration);
        dest.writeString(this.format);
    }
}
