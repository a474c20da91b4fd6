/*
 * A rank mode and score pair, decoded by Gson or rebuilt from a Parcel; both values are plain
 * strings and this class does no parsing.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankInfo implements Parcelable {
    public static final Creator<RankInfo> CREATOR = new Creator<RankInfo>() {
        public RankInfo createFromParcel(Parcel in) {
            return new RankInfo(in);
        }

        public RankInfo[] newArray(int size) {
            return new RankInfo[size];
        }
    };

    /**
     * Shared instance whose mode and score are empty strings.
     */
    public static final RankInfo DEFAULT = new RankInfo();

    /**
     * Initialized to "" so a new instance returns a non-null value until something sets it.
     */
    @Expose
    @SerializedName("mode")
    public String mode = "";

    @Expose
    @SerializedName("score")
    public String score = "";

    public RankInfo() {
    }

    /**
     * Reads mode then score, matching writeToParcel. A null string in the Parcel makes the field
     * null, despite the "" default.
     */
    public RankInfo(Parcel in) {
        this.mode = in.readString();
        this.score = in.readString();
    }

    public String getMode() {
        return this.mode;
    }

    public String getScore() {
        return this.score;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String toString() {
        return "RankInfo{mode='" + this.mode + '\'' + ", score='" + this.score + '\'' + '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mode);
        dest.writeString(this.score);
    }
}
