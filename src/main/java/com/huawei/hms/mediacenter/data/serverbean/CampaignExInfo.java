/*
 * Holds extended campaign data that is only a price string, carried through Gson under the "price"
 * key and through an Android Parcel as one string. A new instance starts with an empty price, so
 * JSON without that key leaves "" rather than null.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Extended campaign information.
 */
public class CampaignExInfo implements Parcelable {
    /**
     * Default extended campaign information.
     */
    public static final CampaignExInfo DEFAULT = new CampaignExInfo();
    /**
     * Parcelable.Creator
     */
    public static final Parcelable.Creator<CampaignExInfo> CREATOR = new Parcelable.Creator<CampaignExInfo>() {
        @Override
        public CampaignExInfo createFromParcel(Parcel source) {
            return new CampaignExInfo(source);
        }

        @Override
        public CampaignExInfo[] newArray(int size) {
            return new CampaignExInfo[size];
        }
    };

    /**
     * Starts as "", but parcelling writes and reads it with writeString and readString, so a null
     * set here comes back as null.
     */
    @Expose
    @SerializedName("price")
    public String price = "";

    /**
     * Instantiates a new Campaign ex info.
     */
    public CampaignExInfo() {
        // do nothing
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "CampaignExInfo{" + "price='" + price + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
    }

    /**
     * Reads in the same order writeToParcel writes; with one field that is just the price.
     */
    public CampaignExInfo(Parcel in) {
        this.price = in.readString();
    }
}
