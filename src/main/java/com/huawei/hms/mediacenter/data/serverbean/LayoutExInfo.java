/*
 * Describes one layout entry: its content type and code, normal and selected icon URLs with a
 * validity window, fallback icon URLs, and a nested JSON string of extra attributes.
 * getExtendInfoObj parses that string into an ExtendInfo on first use and caches the result.
 * getIconUrl and getSelIconUrl choose between the timed and default icons through
 * isPicUrlTimeValidity. Two entries are equal when contentType and contentCode match, and a Parcel
 * carries the raw JSON string but not the parsed cache.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.GsonUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.common.utils.TimeUtils;

public class LayoutExInfo implements Parcelable {
    // 50: online tab
    // 51: online column
    // 52: native
    // 57: H5 tab
    public static final String ONLINE_TAB = "50";
    public static final String ONLINE_COLUMN = "51";
    public static final String NATIVE = "52";
    public static final String H5_TAB = "57";

    /**
     * A single shared instance with all fields null; its public fields can be assigned, so any
     * change made through it is seen by every holder of DEFAULT.
     */
    public static final LayoutExInfo DEFAULT = new LayoutExInfo();

    @Expose
    @SerializedName("contentType")
    public String contentType;

    @Expose
    @SerializedName("contentCode")
    public String contentCode;

    @Expose
    @SerializedName("picType")
    public String picType;

    @Expose
    @SerializedName("picUrl")
    public String picUrl;

    @Expose
    @SerializedName("picSelUrl")
    public String picSelUrl;

    @Expose
    @SerializedName("picLayoutType")
    public String picLayoutType;

    @Expose
    @SerializedName("picStartTime")
    public String picStartTime;

    @Expose
    @SerializedName("picEndTime")
    public String picEndTime;

    @Expose
    @SerializedName("defaultPicurl")
    public String defaultPicurl;

    @Expose
    @SerializedName("defaultPicSelurl")
    public String defaultPicSelurl;

    /**
     * Raw JSON text of the nested ExtendInfo, kept as a string so it passes through Gson and the
     * Parcel unchanged.
     */
    @Expose
    @SerializedName("extendInfo")
    public String extendInfo;

    /**
     * Lazily filled cache of the parsed extendInfo. It is not written to the Parcel, so an
     * unparceled copy starts with it null and rebuilds it on the next getExtendInfoObj call.
     */
    public ExtendInfo mExtendInfoObj;

    public LayoutExInfo() {
    }

    @Override
    public String toString() {
        return "LayoutExInfo{" +
            "contentType='" + contentType + '\'' +
            ", contentCode='" + contentCode + '\'' +
            ", picType='" + picType + '\'' +
            ", picUrl='" + picUrl + '\'' +
            ", picSelUrl='" + picSelUrl + '\'' +
            ", picLayoutType='" + picLayoutType + '\'' +
            ", picStartTime='" + picStartTime + '\'' +
            ", picEndTime='" + picEndTime + '\'' +
            ", defaultPicurl='" + defaultPicurl + '\'' +
            ", defaultPicSelurl='" + defaultPicSelurl + '\'' +
            '}';
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public String getPicEndTime() {
        return picEndTime;
    }

    public void setPicEndTime(String picEndTime) {
        this.picEndTime = picEndTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicSelUrl() {
        return picSelUrl;
    }

    public void setPicSelUrl(String picSelUrl) {
        this.picSelUrl = picSelUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getPicLayoutType() {
        return picLayoutType;
    }

    public void setPicLayoutType(String picLayoutType) {
        this.picLayoutType = picLayoutType;
    }

    public String getPicStartTime() {
        return picStartTime;
    }

    public void setPicStartTime(String picStartTime) {
        this.picStartTime = picStartTime;
    }

    public String getDefaultPicurl() {
        return defaultPicurl;
    }

    public void setDefaultPicurl(String defaultPicurl) {
        this.defaultPicurl = defaultPicurl;
    }

    public String getDefaultPicSelurl() {
        return defaultPicSelurl;
    }

    public void setDefaultPicSelurl(String defaultPicSelurl) {
        this.defaultPicSelurl = defaultPicSelurl;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public ExtendInfo getExtendInfoObj() {
        // Parsing runs only while the cache is null. When GsonUtils returns null, an empty
        // ExtendInfo is stored instead, so callers never get null and see that class's ""
        // defaults.
        if (mExtendInfoObj == null) {
            mExtendInfoObj = GsonUtils.fromJson(extendInfo, ExtendInfo.class);
            if (mExtendInfoObj == null) {
                mExtendInfoObj = new ExtendInfo();
            }
        }

        return mExtendInfoObj;
    }

    public String getIconUrl() {
        // The timed icon needs a non-empty picUrl and a passing validity check. For example, if
        // picUrl is set but picSelUrl is empty, isPicUrlTimeValidity is false, so defaultPicurl is
        // returned even though picUrl has a value.
        if (!StringUtils.isEmpty(picUrl) && isPicUrlTimeValidity()) {
            return picUrl;
        }

        return defaultPicurl;
    }

    public String getSelIconUrl() {
        // The selected icon follows the same rule: picSelUrl is used only when it is non-empty and
        // the shared check passes, otherwise defaultPicSelurl is returned, which may itself be
        // null.
        if (!StringUtils.isEmpty(picSelUrl) && isPicUrlTimeValidity()) {
            return picSelUrl;
        }

        return defaultPicSelurl;
    }

    public boolean isPicUrlTimeValidity() {
        // Requires both URLs, so the two timed icons are always used or dropped together.
        // TimeUtils then checks the current UTC time against picStartTime and picEndTime.
        if (StringUtils.isEmpty(picUrl) || StringUtils.isEmpty(picSelUrl)) {
            return false;
        }

        return TimeUtils.isTimeValidity(TimeUtils.getCurrentUTCTime(), picStartTime, picEndTime);
    }

    /**
     * Compares only contentType and contentCode, null-safely, so entries with different pictures
     * or extendInfo still count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LayoutExInfo.class != o.getClass()) {
            return false;
        }

        LayoutExInfo that = (LayoutExInfo) o;

        if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null) {
            return false;
        }
        return !(contentCode != null ? !contentCode.equals(that.contentCode) : that.contentCode != null);

    }

    /**
     * Combines the same two fields that equals compares, using 0 for null and the usual 31
     * multiplier, so equal entries get equal hashes in HashMap and HashSet.
     */
    @Override
    public int hashCode() {
        int result = contentType != null ? contentType.hashCode() : 0;
        result = 31 * result + (contentCode != null ? contentCode.hashCode() : 0);
        return result;
    }

    /**
     * Creator used to rebuild a LayoutExInfo from a Parcel
     */
    public static final Creator<LayoutExInfo> CREATOR = new Creator<LayoutExInfo>() {
        @Override
        public LayoutExInfo createFromParcel(Parcel source) {
            return new LayoutExInfo(source);
        }

        @Override
        public LayoutExInfo[] newArray(int size) {
            return new LayoutExInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven string fields in the order the Parcel constructor reads them;
     * mExtendInfoObj is left out and rebuilt from extendInfo later.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentType);
        dest.writeString(this.contentCode);
        dest.writeString(this.picType);
        dest.writeString(this.picUrl);
        dest.writeString(this.picSelUrl);
        dest.writeString(this.picLayoutType);
        dest.writeString(this.picStartTime);
        dest.writeString(this.picEndTime);
        dest.writeString(this.defaultPicurl);
        dest.writeString(this.defaultPicSelurl);
        dest.writeString(this.extendInfo);
    }

    /**
     * Reads the values in the same order as writeToParcel; reordering either side shifts values
     * into the wrong fields.
     */
    public LayoutExInfo(Parcel in) {
        this.contentType = in.readString();
        this.contentCode = in.readString();
        this.picType = in.readString();
        this.picUrl = in.readString();
        this.picSelUrl = in.readString();
        this.picLayoutType = in.readString();
        this.picStartTime = in.readString();
        this.picEndTime = in.readString();
        this.defaultPicurl = in.readString();
        this.defaultPicSelurl = in.readString();
        this.extendInfo = in.readString();
    }
}
