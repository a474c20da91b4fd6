package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.INoProguard;

/**
 * BatchInfo.
 */
public class BatchInfo implements INoProguard, Parcelable {
    /**
     * creators.
     */
    public static final Creator<BatchInfo> CREATOR = new Creator<BatchInfo>() {
        // The parcel constructor reads fields in the exact order writeToParcel writes them, so the
        // two must change together.
        @Override
        public BatchInfo createFromParcel(Parcel source) {
            return new BatchInfo(source);
        }

        @Override
        public BatchInfo[] newArray(int size) {
            return new BatchInfo[size];
        }
    };
    /**
     * The JSON key "batchID" differs in case from the field name, so this annotation is what binds
     * them.
     */
    @SerializedName("batchID")
    @Expose
    public String batchId;
    /**
     * price.
     */
    public float price;
    /**
     * limitedPrice.
     */
    public float limitedPrice;
    /**
     * cpCost.
     */
    public float cpCost;
    /**
     * currency.
     */
    public String currency;

    /**
     * countrycode.
     */
    public String countryCode;
    /**
     * type.
     */
    public int type;
    /**
     * name.
     */
    public String name;

    /**
     * description.
     */
    public String description;

    /**
     * validity type.
     */
    public String validityType;

    /**
     * validity value.
     */
    public String validityValue;

    /**
     * Instantiates a new Batch info.
     */
    public BatchInfo() {
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents flag is reported.
        return 0;
    }

    /**
     * get batchId info.
     *
     * @return String
     */
    public String getBatchId() {
        return batchId;
    }

    /**
     * get countryCode info.
     *
     * @return String
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * get cpCost info.
     *
     * @return float
     */
    public float getCpCost() {
        return cpCost;
    }

    /**
     * get currency info.
     *
     * @return String
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * get description info.
     *
     * @return String
     */
    public String getDescription() {
        return description;
    }

    /**
     * get limitedPrice info.
     *
     * @return float
     */
    public float getLimitedPrice() {
        return limitedPrice;
    }

    /**
     * get name info.
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * get price info.
     *
     * @return float
     */
    public float getPrice() {
        return price;
    }

    /**
     * get type info.
     *
     * @return int
     */
    public int getType() {
        return type;
    }

    /**
     * get validityType info.
     *
     * @return String
     */
    public String getValidityType() {
        return validityType;
    }

    /**
     * get validityValue info.
     *
     * @return String
     */
    public String getValidityValue() {
        return validityValue;
    }

    /**
     * set batchId info.
     *
     * @param batchId String
     */
    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * set countryCode info.
     *
     * @param countryCode String
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * set cpCost info.
     *
     * @param cpCost float
     */
    public void setCpCost(float cpCost) {
        this.cpCost = cpCost;
    }

    /**
     * set currency info.
     *
     * @param currency String
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * set description info.
     *
     * @param description String
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * set limitedPrice info.
     *
     * @param limitedPrice float
     */
    public void setLimitedPrice(float limitedPrice) {
        this.limitedPrice = limitedPrice;
    }

    /**
     * set name info.
     *
     * @param name String
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * set price info.
     *
     * @param price float
     */
    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * set type info.
     *
     * @param type int
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * set validityType info.
     *
     * @param validityType String
     */
    public void setValidityType(String validityType) {
        this.validityType = validityType;
    }

    /**
     * set validityValue info.
     *
     * @param validityValue String
     */
    public void setValidityValue(String validityValue) {
        this.validityValue = validityValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format: name, batchId, three floats, currency,
        // countryCode, type, then three strings. The constructor below must read the same
        // sequence.
        dest.writeString(name);
        dest.writeString(batchId);
        // price, limitedPrice and cpCost are three adjacent floats. Swapping two of them on one
        // side only would not fail; each value would silently land in the wrong field.
        dest.writeFloat(price);
        dest.writeFloat(limitedPrice);
        dest.writeFloat(cpCost);
        dest.writeString(currency);
        dest.writeString(countryCode);
        dest.writeInt(type);
        dest.writeString(description);
        dest.writeString(validityType);
        dest.writeString(validityValue);
    }

    /**
     * Instantiates a new Batch info.
     *
     * @param parcel parcel
     */
    public BatchInfo(Parcel parcel) {
        // Mirrors writeToParcel step for step. Adding or dropping a read shifts every later field,
        // so a string could then be read where an int was written.
        name = parcel.readString();
        batchId = parcel.readString();
        price = parcel.readFloat();
        limitedPrice = parcel.readFloat();
        cpCost = parcel.readFloat();
        currency = parcel.readString();
        countryCode = parcel.readString();
        type = parcel.readInt();
        description = parcel.readString();
        validityType = parcel.readString();
        validityValue = parcel.readString();
    }
}
