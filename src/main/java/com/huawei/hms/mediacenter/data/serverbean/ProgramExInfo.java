/*
 * Extra program data: purchase and free flags, play count, outer code and a list of QualityInfo
 * file entries. Instances are built by Gson, from a JSON string through fromJson, or from a
 * Parcel. fromJson walks the JSON object and hands each fileInfos element to QualityInfo.fromJson.
 * The Parcel constructor and writeToParcel must agree on field order. getDuration and
 * isEncryptedState both read the file list, so they return 0 and false when it is null or empty.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgramExInfo implements Parcelable {
    /**
     * Rebuilds through the Parcel constructor, which reads fields in the order writeToParcel
     * writes them.
     */
    public static final Creator<ProgramExInfo> CREATOR = new Creator<ProgramExInfo>() {
        public ProgramExInfo createFromParcel(Parcel in) {
            return new ProgramExInfo(in);
        }

        public ProgramExInfo[] newArray(int size) {
            return new ProgramExInfo[size];
        }
    };

    /**
     * Shared instance from the no-arg constructor: bought, free and playTimes are "0" and the
     * other fields are null.
     */
    public static final ProgramExInfo DEFAULT = new ProgramExInfo();

    public static final String HAVE_BOUGHT = "1";

    public static final int INITIAL_SIZE = 5;

    public static final String NOT_BOUGHT = "0";

    public static final String PROGRAM_FREE = "1";

    public static final String PROGRAM_PAY = "0";

    /**
     * Defaults to PROGRAM_PAY ("0"), the same value as NOT_BOUGHT, so a missing key reads as not
     * bought.
     */
    @Expose
    @SerializedName("bought")
    public String bought = PROGRAM_PAY;

    @Expose
    @SerializedName("fileInfos")
    public List<QualityInfo> fileInfos;

    @Expose
    @SerializedName("free")
    public String free = PROGRAM_PAY;

    @Expose
    @SerializedName("outerCode")
    public String outerCode;

    @Expose
    @SerializedName("outerCodeType")
    public String outerCodeType;

    /**
     * Also starts at "0", reusing PROGRAM_PAY as the default string.
     */
    @Expose
    @SerializedName("playTimes")
    public String playTimes = PROGRAM_PAY;

    @Expose
    @SerializedName("programID")
    public String programID;

    @Expose
    @SerializedName("purchaseTime")
    public String purchaseTime;

    @Expose
    @SerializedName("releaseDate")
    public String releaseDate;

    public ProgramExInfo() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; fileInfos comes first, as a list
     * read with QualityInfo's class loader.
     */
    public ProgramExInfo(Parcel in) {
        this.fileInfos = new ArrayList<>(INITIAL_SIZE);
        in.readList(this.fileInfos, QualityInfo.class.getClassLoader());
        this.playTimes = in.readString();
        this.free = in.readString();
        this.programID = in.readString();
        this.bought = in.readString();
        this.outerCodeType = in.readString();
        this.outerCode = in.readString();
        this.releaseDate = in.readString();
        this.purchaseTime = in.readString();
    }

    /**
     * Empty input returns a bare object that holds only the field defaults. Keys read with
     * optString and no default become empty strings when missing, while bought, free and playTimes
     * default to "0". A JSONException stops parsing, and the object is returned with whatever was
     * set before the failing step.
     */
    public static ProgramExInfo fromJson(String reserved) {
        ProgramExInfo ei = new ProgramExInfo();
        if (StringUtils.isEmpty(reserved)) {
            return ei;
        }
        try {
            JSONObject bean = new JSONObject(reserved);
            ei.setOuterCodeType(bean.optString("outerCodeType"));
            ei.setOuterCode(bean.optString("outerCode"));
            ei.setBought(bean.optString("bought", PROGRAM_PAY));
            ei.setFree(bean.optString("free", PROGRAM_PAY));
            ei.setPurchaseTime(bean.optString("purchaseTime"));
            // fileInfos is replaced only when the key holds an array; otherwise it stays null.
            JSONArray fins = bean.optJSONArray("fileInfos");
            if (fins != null) {
                List<QualityInfo> infos = new ArrayList<>(INITIAL_SIZE);
                for (int j = 0; j < fins.length(); j++) {
                    // getJSONObject throws if an element is not an object, which ends the whole
                    // parse through the catch below.
                    QualityInfo finfo = QualityInfo.fromJson(fins.getJSONObject(j));
                    infos.add(finfo);
                }
                ei.setFileInfos(infos);
            }
            ei.setPlayTimes(bean.optString("playTimes", PROGRAM_PAY));
            ei.setProgramID(bean.optString("programID"));
        } catch (JSONException e) {
        }
        return ei;
    }

    public String getBought() {
        return this.bought;
    }

    /**
     * Parses the first file entry's duration with a default of 0 and multiplies it by 1000. For
     * example, "215" gives 215000, and a non-numeric value gives 0.
     */
    public int getDuration() {
        if (ArrayUtils.isEmpty(this.fileInfos)) {
            return 0;
        }
        return MathUtils.parseInt(this.fileInfos.get(0).getDuration(), 0) * 1000;
    }

    public List<QualityInfo> getFileInfos() {
        return this.fileInfos;
    }

    public String getFree() {
        return this.free;
    }

    public String getOuterCode() {
        return this.outerCode;
    }

    public String getOuterCodeType() {
        return this.outerCodeType;
    }

    public String getPlayTimes() {
        return this.playTimes;
    }

    public String getProgramID() {
        return this.programID;
    }

    public String getPurchaseTime() {
        return this.purchaseTime;
    }

    public String getReleaseDate() {
        return this.releaseDate;
    }

    /**
     * Returns true at the first entry whose quality matches the argument and whose drm matches
     * "11", both compared with StringUtils.equalsIfBlank; a null or empty list gives false.
     */
    public boolean isEncryptedState(String quality) {
        List<QualityInfo> qualityInfos = getFileInfos();
        if (ArrayUtils.isEmpty(qualityInfos)) {
            return false;
        }
        for (QualityInfo qualityInfo : qualityInfos) {
            if (StringUtils.equalsIfBlank(qualityInfo.getQuality(), quality) && StringUtils.equalsIfBlank(qualityInfo.getDrm(), "11")) {
                return true;
            }
        }
        return false;
    }

    public void setBought(String bought) {
        this.bought = bought;
    }

    public void setFileInfos(List<QualityInfo> fileInfos) {
        this.fileInfos = fileInfos;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public void setOuterCode(String outerCode) {
        this.outerCode = outerCode;
    }

    public void setOuterCodeType(String outerCodeType) {
        this.outerCodeType = outerCodeType;
    }

    public void setPlayTimes(String playTimes) {
        this.playTimes = playTimes;
    }

    public void setProgramID(String programID) {
        this.programID = programID;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract for the Parcel constructor: file list, then playTimes, free,
     * programID, bought, outerCodeType, outerCode, releaseDate, purchaseTime.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.fileInfos);
        dest.writeString(this.playTimes);
        dest.writeString(this.free);
        dest.writeString(this.programID);
        dest.writeString(this.bought);
        dest.writeString(this.outerCodeType);
        dest.writeString(this.outerCode);
        dest.writeString(this.releaseDate);
        dest.writeString(this.purchaseTime);
    }
}
