/*
 * Holds up to three image addresses (big, middle, small), decoded by Gson from server JSON and
 * passed between Android components as a Parcelable. Each size getter tries its own field first
 * and then falls back to the other sizes, so a caller asking for one size still gets an address
 * when only another size is present. getRealSmallImgURL skips the fallback. getTintImgUrl tries
 * small first but returns null instead of the stored field when nothing matches. writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.INoProguard;
import com.huawei.hms.common.utils.StringUtils;

/**
 * Image information bean.
 */
public class PictureInfo implements INoProguard, Parcelable {
    /**
     * Gson fills this from the "bigImgURL" key; CREATOR also writes the public fields directly.
     */
    @Expose
    @SerializedName("bigImgURL")
    public String bigImgURL;

    @Expose
    @SerializedName("middleImgURL")
    public String middleImgURL;

    @Expose
    @SerializedName("smallImgURL")
    public String smallImgURL;

    public PictureInfo() {
    }

    /**
     * Tries big, then middle, then small, testing each with TextUtils.isEmpty (null or zero
     * length). Example: big null, middle "", small "s.jpg" gives "s.jpg"; if all three are empty,
     * the stored big value (null or "") comes back.
     */
    public String getBigImgURL() {
        if (!TextUtils.isEmpty(this.bigImgURL)) {
            return this.bigImgURL;
        }
        if (!TextUtils.isEmpty(this.middleImgURL)) {
            return this.middleImgURL;
        }
        if (!TextUtils.isEmpty(this.smallImgURL)) {
            return this.smallImgURL;
        }
        return this.bigImgURL;
    }

    /**
     * Same fallback as getBigImgURL, but with middle first, then big, then small.
     */
    public String getMiddleImgURL() {
        if (!TextUtils.isEmpty(this.middleImgURL)) {
            return this.middleImgURL;
        }
        if (!TextUtils.isEmpty(this.bigImgURL)) {
            return this.bigImgURL;
        }
        if (!TextUtils.isEmpty(this.smallImgURL)) {
            return this.smallImgURL;
        }
        return this.middleImgURL;
    }

    /**
     * Returns the small field as stored, with no fallback, so callers can tell whether a small
     * image really exists.
     */
    public String getRealSmallImgURL() {
        return this.smallImgURL;
    }

    /**
     * Tries small, then middle, then big, which is the reverse of the order in getBigImgURL.
     */
    public String getSmallImgURL() {
        if (!TextUtils.isEmpty(this.smallImgURL)) {
            return this.smallImgURL;
        }
        if (!TextUtils.isEmpty(this.middleImgURL)) {
            return this.middleImgURL;
        }
        if (!TextUtils.isEmpty(this.bigImgURL)) {
            return this.bigImgURL;
        }
        return this.smallImgURL;
    }

    /**
     * Unlike the other getters, this tests with StringUtils.isBlank and returns null, not the
     * stored field, when no size qualifies.
     */
    public String getTintImgUrl() {
        if (!StringUtils.isBlank(this.smallImgURL)) {
            return this.smallImgURL;
        }
        if (!StringUtils.isBlank(this.middleImgURL)) {
            return this.middleImgURL;
        }
        if (!StringUtils.isBlank(this.bigImgURL)) {
            return this.bigImgURL;
        }
        return null;
    }

    public void setBigImgURL(String bigImgURL) {
        this.bigImgURL = bigImgURL;
    }

    public void setMiddleImgURL(String middleImgURL) {
        this.middleImgURL = middleImgURL;
    }

    public void setSmallImgURL(String smallImgURL) {
        this.smallImgURL = smallImgURL;
    }

    public String toString() {
        return "PictureInfo{smallImgURL='" + this.smallImgURL + '\'' + ", middleImgURL='" + this.middleImgURL + '\'' + ", bigImgURL='" + this.bigImgURL + '\'' + '}';
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes small, middle, big, and createFromParcel reads them in the same order, so any new
     * field must be read back at the same position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.smallImgURL);
        dest.writeString(this.middleImgURL);
        dest.writeString(this.bigImgURL);
    }

    public static final Creator<PictureInfo> CREATOR = new Creator<PictureInfo>() {
        public PictureInfo createFromParcel(Parcel in) {
            PictureInfo picInfo = new PictureInfo();
            picInfo.smallImgURL = in.readString();
            picInfo.middleImgURL = in.readString();
            picInfo.bigImgURL = in.readString();
            return picInfo;
        }

        public PictureInfo[] newArray(int size) {
            return new PictureInfo[size];
        }
    };
}
