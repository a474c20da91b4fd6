/*
 * Holds three float prices, original, saved and to pay, and moves them between Android components
 * as a Parcelable. Unlike the other beans here, its fields carry no @Expose or @SerializedName
 * annotations, and each starts at 0.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorizedPriceInfo implements Parcelable
{
    public static final Creator<AuthorizedPriceInfo> CREATOR = new Creator<AuthorizedPriceInfo>()
    {
        @Override
        public AuthorizedPriceInfo createFromParcel(Parcel source)
        {
            return new AuthorizedPriceInfo(source);
        }

        @Override
        public AuthorizedPriceInfo[] newArray(int size)
        {
            return new AuthorizedPriceInfo[size];
        }
    };

    /**
     * No relation between the three values is computed or enforced here; savePrice is stored as
     * given, not derived from the other two.
     */
    public float originalPrice;

    public float savePrice;

    public float payPrice;

    public AuthorizedPriceInfo()
    {

    }

    public float getOriginalPrice()
    {
        return originalPrice;
    }

    public float getPayPrice()
    {
        return payPrice;
    }

    public float getSavePrice()
    {
        return savePrice;
    }

    public void setOriginalPrice(float originalPrice)
    {
        this.originalPrice = originalPrice;
    }

    public void setPayPrice(float payPrice)
    {
        this.payPrice = payPrice;
    }

    public void setSavePrice(float savePrice)
    {
        this.savePrice = savePrice;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Written as three floats in the order original, save, pay; the Parcel constructor reads
        // them back in that same order.
        dest.writeFloat(this.originalPrice);
        dest.writeFloat(this.savePrice);
        dest.writeFloat(this.payPrice);
    }

    public AuthorizedPriceInfo(Parcel in)
    {
        this.originalPrice = in.readFloat();
        this.savePrice = in.readFloat();
        this.payPrice = in.readFloat();
    }
}
