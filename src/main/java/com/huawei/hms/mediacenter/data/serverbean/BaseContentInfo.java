/*
 * Common content data for server items: a picture, subtitle, quality, total count, times and an
 * online status string. Gson fills it from JSON. As a Parcelable it writes the picture as a nested
 * Parcelable, followed by five strings. getPicture never returns null, putting back an empty
 * PictureInfo when needed, and getStatus turns the status string into a boolean that is true only
 * for the online value.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseContentInfo implements Parcelable
{
    /**
     * Status strings that getStatus compares against; only STATUS_ONLINE counts as online.
     */
    public static final String STATUS_OFFLINE = "0";

    public static final String STATUS_ONLINE = "1";

    public static final Creator<BaseContentInfo> CREATOR = new Creator<BaseContentInfo>()
    {
        @Override
        public BaseContentInfo createFromParcel(Parcel source)
        {
            return new BaseContentInfo(source);
        }

        @Override
        public BaseContentInfo[] newArray(int size)
        {
            return new BaseContentInfo[size];
        }
    };

    @Expose
    @SerializedName("picture")
    public PictureInfo picture = new PictureInfo();

    @Expose
    @SerializedName("subTitle")
    public String subTitle;

    @Expose
    @SerializedName("quality")
    public String quality;

    @Expose
    @SerializedName("totalCount")
    public String totalCount;

    @Expose
    @SerializedName("times")
    public String times;

    /**
     * Starts as online, so an object built with the no-argument constructor, with no status in its
     * JSON, reads as online.
     */
    @Expose
    @SerializedName("status")
    public String status = STATUS_ONLINE;

    public BaseContentInfo()
    {

    }

    public PictureInfo getPicture()
    {
        // picture can be null after setPicture(null) or after reading a parcel that held a null
        // picture; this puts an empty PictureInfo back so callers can use the result without a
        // null check.
        if (picture == null)
        {
            picture = new PictureInfo();
        }

        return picture;
    }

    public String getQuality()
    {
        return quality;
    }

    public boolean getStatus()
    {
        // Calling equals on the constant means a null status gives false instead of an exception:
        // "1" gives true, while "0" or null gives false.
        return STATUS_ONLINE.equals(status);
    }

    public String getSubTitle()
    {
        return subTitle;
    }

    public String getTimes()
    {
        return times;
    }

    public String getTotalCount()
    {
        return totalCount;
    }

    public void setPicture(PictureInfo picture)
    {
        this.picture = picture;
    }

    public void setQuality(String quality)
    {
        this.quality = quality;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setSubTitle(String subTitle)
    {
        this.subTitle = subTitle;
    }

    public void setTimes(String times)
    {
        this.times = times;
    }

    public void setTotalCount(String totalCount)
    {
        this.totalCount = totalCount;
    }

    @Override
    public String toString()
    {
        return "BaseContentInfo{" + "picture=" + picture + ", subTitle='" + subTitle + '\'' + ", quality='" + quality + '\'' + ", totalCount='" + totalCount + '\'' + ", times='"
                + times + '\'' + '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The picture goes first as a nested Parcelable, written with its class name. The
        // constructor reads it with PictureInfo's class loader so that class can be found.
        dest.writeParcelable(this.picture, flags);
        dest.writeString(this.subTitle);
        dest.writeString(this.quality);
        dest.writeString(this.totalCount);
        dest.writeString(this.times);
        dest.writeString(this.status);
    }

    public BaseContentInfo(Parcel in)
    {
        this.picture = in.readParcelable(PictureInfo.class.getClassLoader());
        this.subTitle = in.readString();
        this.quality = in.readString();
        this.totalCount = in.readString();
        this.times = in.readString();
        this.status = in.readString();
    }
}
