/*
 * Describes a banner item from the server: the code and type of the content it points to, two
 * image URLs, a title and a banner type. All six are strings that Gson maps from matching JSON
 * keys. It is Parcelable so it can pass between Android components, and writeToParcel and the
 * Parcel constructor share one fixed order of six strings. A shared DEFAULT instance stands in
 * when there is no banner data.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerExInfo implements Parcelable
{
    /**
     * Android's Parcelable support reads this field to recreate banners, delegating to the Parcel
     * constructor.
     */
    public static final Creator<BannerExInfo> CREATOR = new Creator<BannerExInfo>()
    {
        @Override
        public BannerExInfo createFromParcel(Parcel source)
        {
            return new BannerExInfo(source);
        }

        @Override
        public BannerExInfo[] newArray(int size)
        {
            return new BannerExInfo[size];
        }
    };

    /**
     * Shared instance with all fields null; its fields are public, so any change to it affects
     * every user of DEFAULT.
     */
    public static final BannerExInfo DEFAULT = new BannerExInfo();

    @Expose
    @SerializedName("contentCode")
    public String contentCode;

    @Expose
    @SerializedName("contentType")
    public String contentType;

    @Expose
    @SerializedName("frontURL")
    public String frontURL;

    @Expose
    @SerializedName("leftURL")
    public String leftURL;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("bannerType")
    public String bannerType;

    public BannerExInfo()
    {

    }

    public String getBannerType()
    {
        return bannerType;
    }

    public String getContentCode()
    {
        return contentCode;
    }

    public String getContentType()
    {
        return contentType;
    }

    public String getFrontURL()
    {
        return frontURL;
    }

    public String getLeftURL()
    {
        return leftURL;
    }

    public String getTitle()
    {
        return title;
    }

    public void setBannerType(String bannerType)
    {
        this.bannerType = bannerType;
    }

    public void setContentCode(String contentCode)
    {
        this.contentCode = contentCode;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    public void setFrontURL(String frontURL)
    {
        this.frontURL = frontURL;
    }

    public void setLeftURL(String leftURL)
    {
        this.leftURL = leftURL;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public String toString()
    {
        // Prints every field, with a null field shown as the text null.
        return "BannerExInfo{" + "contentCode='" + contentCode + '\'' + ", contentType='" + contentType + '\'' + ", frontURL='" + frontURL + '\'' + ", leftURL='" + leftURL + '\''
                + ", title='" + title + '\'' + ", bannerType='" + bannerType + '\'' + '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The six strings go out in declaration order. The Parcel constructor must read them back
        // in exactly this order, or, for example, title and bannerType would swap.
        dest.writeString(this.contentCode);
        dest.writeString(this.contentType);
        dest.writeString(this.frontURL);
        dest.writeString(this.leftURL);
        dest.writeString(this.title);
        dest.writeString(this.bannerType);
    }

    /**
     * Mirrors writeToParcel with one read per field, so a new field needs a write and a read at
     * the same position.
     */
    public BannerExInfo(Parcel in)
    {
        this.contentCode = in.readString();
        this.contentType = in.readString();
        this.frontURL = in.readString();
        this.leftURL = in.readString();
        this.title = in.readString();
        this.bannerType = in.readString();
    }
}
