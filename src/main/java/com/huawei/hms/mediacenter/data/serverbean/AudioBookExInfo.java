/*
 * Holds extra audiobook data from the server: purchase state, price type and several prices,
 * ordering, view type, update status and time, external code type, subtype and code, popularity
 * and star levels, logo type, summaries and release date. All twenty fields are strings. Gson
 * fills them through the @SerializedName keys, and the Parcelable pair of writeToParcel and the
 * Parcel constructor carries all twenty across components in one fixed order. No value is parsed
 * or checked here, so numbers and flags stay in whatever text form the server sent.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioBookExInfo implements Parcelable
{
    /**
     * Android reads this CREATOR to rebuild objects from a Parcel by calling the Parcel
     * constructor; newArray returns an array of nulls of the given size.
     */
    public static final Creator<AudioBookExInfo> CREATOR = new Creator<AudioBookExInfo>()
    {
        @Override
        public AudioBookExInfo createFromParcel(Parcel source)
        {
            return new AudioBookExInfo(source);
        }

        @Override
        public AudioBookExInfo[] newArray(int size)
        {
            return new AudioBookExInfo[size];
        }
    };

    /**
     * Shared empty instance in which every field is null; its fields can be set, so a write
     * through it is seen by all callers of DEFAULT.
     */
    public static final AudioBookExInfo DEFAULT = new AudioBookExInfo();

    /**
     * Every field is a String, including prices and flags, so callers compare or parse text; a
     * JSON key that is missing leaves its field null.
     */
    @Expose
    @SerializedName("bought")
    public String bought;

    @Expose
    @SerializedName("priceType")
    public String priceType;

    /**
     * Some JSON keys here are all lower case ("origprice", "memberprice", "orderby"), unlike the
     * camel-case keys of other fields, and they must match the server exactly.
     */
    @Expose
    @SerializedName("origprice")
    public String origprice;

    @Expose
    @SerializedName("price")
    public String price;

    @Expose
    @SerializedName("memberprice")
    public String memberprice;

    @Expose
    @SerializedName("orderby")
    public String orderby;

    @Expose
    @SerializedName("viewType")
    public String viewType;

    @Expose
    @SerializedName("updateStatus")
    public String updateStatus;

    @Expose
    @SerializedName("mark")
    public String mark;

    /**
     * AudioBookInfo.buildForKT sets this field to the string "7" when it builds an instance
     * without server data.
     */
    @Expose
    @SerializedName("outerCodeType")
    public String outerCodeType;

    @Expose
    @SerializedName("outerCode")
    public String outerCode;

    @Expose
    @SerializedName("lastProgramName")
    public String lastProgramName;

    @Expose
    @SerializedName("updateTime")
    public String updateTime;

    /**
     * Within this class popLevel is touched only by Gson's key mapping and the two Parcel methods;
     * it has no getter or setter.
     */
    @Expose
    @SerializedName("popLevel")
    public String popLevel;

    @Expose
    @SerializedName("starLevel")
    public String starLevel;

    @Expose
    @SerializedName("outerCodeSubType")
    public String outerCodeSubType;

    @Expose
    @SerializedName("logoType")
    public String logoType;

    @Expose
    @SerializedName("promotionSummary")
    public String promotionSummary;

    @Expose
    @SerializedName("summary")
    public String summary;

    @Expose
    @SerializedName("releaseDate")
    public String releaseDate;

    public AudioBookExInfo()
    {

    }

    public String getBought()
    {
        return bought;
    }

    public String getLastProgramName()
    {
        return lastProgramName;
    }

    public String getLogoType()
    {
        return logoType;
    }

    public String getMark()
    {
        return mark;
    }

    public String getMemberprice()
    {
        return memberprice;
    }

    public String getOrderby()
    {
        return orderby;
    }

    public String getOrigprice()
    {
        return origprice;
    }

    public String getOuterCode()
    {
        return outerCode;
    }

    public String getOuterCodeSubType()
    {
        return outerCodeSubType;
    }

    public String getOuterCodeType()
    {
        return outerCodeType;
    }

    public String getPrice()
    {
        return price;
    }

    public String getPriceType()
    {
        return priceType;
    }

    public String getPromotionSummary()
    {
        return promotionSummary;
    }

    public String getReleaseDate()
    {
        return releaseDate;
    }

    public String getStarLevel()
    {
        return starLevel;
    }

    public String getSummary()
    {
        return summary;
    }

    public String getUpdateStatus()
    {
        return updateStatus;
    }

    public String getUpdateTime()
    {
        return updateTime;
    }

    public String getViewType()
    {
        return viewType;
    }

    public void setBought(String bought)
    {
        this.bought = bought;
    }

    public void setLastProgramName(String lastProgramName)
    {
        this.lastProgramName = lastProgramName;
    }

    public void setLogoType(String logoType)
    {
        this.logoType = logoType;
    }

    public void setMark(String mark)
    {
        this.mark = mark;
    }

    public void setMemberprice(String memberprice)
    {
        this.memberprice = memberprice;
    }

    public void setOrderby(String orderby)
    {
        this.orderby = orderby;
    }

    public void setOrigprice(String origprice)
    {
        this.origprice = origprice;
    }

    public void setOuterCode(String outerCode)
    {
        this.outerCode = outerCode;
    }

    public void setOuterCodeSubType(String outerCodeSubType)
    {
        this.outerCodeSubType = outerCodeSubType;
    }

    public void setOuterCodeType(String outerCodeType)
    {
        this.outerCodeType = outerCodeType;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public void setPriceType(String priceType)
    {
        this.priceType = priceType;
    }

    public void setPromotionSummary(String promotionSummary)
    {
        this.promotionSummary = promotionSummary;
    }

    public void setReleaseDate(String releaseDate)
    {
        this.releaseDate = releaseDate;
    }

    public void setStarLevel(String starLevel)
    {
        this.starLevel = starLevel;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public void setUpdateStatus(String updateStatus)
    {
        this.updateStatus = updateStatus;
    }

    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }

    public void setViewType(String viewType)
    {
        this.viewType = viewType;
    }

    @Override
    public int describeContents()
    {
        // Returning 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match the read order in the Parcel constructor string for string.
        // Because every value is a String, a shift would not fail; it would put each later value
        // in the wrong field.
        dest.writeString(this.bought);
        dest.writeString(this.priceType);
        dest.writeString(this.origprice);
        dest.writeString(this.price);
        dest.writeString(this.memberprice);
        dest.writeString(this.orderby);
        dest.writeString(this.viewType);
        dest.writeString(this.updateStatus);
        dest.writeString(this.mark);
        dest.writeString(this.outerCodeType);
        dest.writeString(this.outerCode);
        dest.writeString(this.lastProgramName);
        dest.writeString(this.updateTime);
        dest.writeString(this.popLevel);
        dest.writeString(this.starLevel);
        dest.writeString(this.outerCodeSubType);
        dest.writeString(this.logoType);
        dest.writeString(this.promotionSummary);
        dest.writeString(this.summary);
        dest.writeString(this.releaseDate);
    }

    /**
     * Restores the fields in exactly the order writeToParcel wrote them; readString gives back
     * null for a field that was null when written.
     */
    public AudioBookExInfo(Parcel in)
    {
        this.bought = in.readString();
        this.priceType = in.readString();
        this.origprice = in.readString();
        this.price = in.readString();
        this.memberprice = in.readString();
        this.orderby = in.readString();
        this.viewType = in.readString();
        this.updateStatus = in.readString();
        this.mark = in.readString();
        this.outerCodeType = in.readString();
        this.outerCode = in.readString();
        this.lastProgramName = in.readString();
        this.updateTime = in.readString();
        this.popLevel = in.readString();
        this.starLevel = in.readString();
        this.outerCodeSubType = in.readString();
        this.logoType = in.readString();
        this.promotionSummary = in.readString();
        this.summary = in.readString();
        this.releaseDate = in.readString();
    }
}
