/*
 * Carries a tip's text, type, start time and end time, filled by Gson from the same-named JSON
 * keys and movable between Android components either as a Parcelable or through Java
 * serialization. writeToParcel and the Parcel constructor must handle the four strings in the same
 * order, and CREATOR is what the platform calls to rebuild an instance from a Parcel.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tips implements Serializable, Parcelable {
    /**
     * Shared instance whose fields all start null; the fields are public and have setters, so any
     * change to it is seen by every holder of DEFAULT.
     */
    public static final Tips DEFAULT = new Tips();

    /**
     * A fixed id lets Java-serialized Tips written by one build be read by another as long as the
     * fields stay compatible.
     */
    public static final long serialVersionUID = 297919841605540229L;

    @Expose
    @SerializedName("tipText")
    public String tipText;

    @Expose
    @SerializedName("tipType")
    public String tipType;

    @Expose
    @SerializedName("tipStartTime")
    public String tipStartTime;

    @Expose
    @SerializedName("tipEndTime")
    public String tipEndTime;

    public String getTipEndTime() {
        return tipEndTime;
    }

    public String getTipStartTime() {
        return tipStartTime;
    }

    public String getTipText() {
        return tipText;
    }

    public String getTipType() {
        return tipType;
    }

    public void setTipEndTime(String tipEndTime) {
        this.tipEndTime = tipEndTime;
    }

    public void setTipStartTime(String tipStartTime) {
        this.tipStartTime = tipStartTime;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }

    @Override
    public String toString() {
        return "Tips{" +
                "tipText='" + tipText + '\'' +
                ", tipType='" + tipType + '\'' +
                ", tipStartTime='" + tipStartTime + '\'' +
                ", tipEndTime='" + tipEndTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order text, type, start time, end time; this order is the Parcel layout and
     * the constructor below reads it back positionally, so reordering only one side puts values
     * into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tipText);
        dest.writeString(this.tipType);
        dest.writeString(this.tipStartTime);
        dest.writeString(this.tipEndTime);
    }

    public Tips() {
    }

    /**
     * Reads the four strings back in the exact order writeToParcel wrote them; a null written by
     * writeString comes back as null.
     */
    public Tips(Parcel in) {
        this.tipText = in.readString();
        this.tipType = in.readString();
        this.tipStartTime = in.readString();
        this.tipEndTime = in.readString();
    }

    /**
     * The platform looks this field up by name when unparceling; newArray lets it allocate a typed
     * Tips[] when a whole array is read.
     */
    public static final Creator<Tips> CREATOR = new Creator<Tips>() {
        @Override
        public Tips createFromParcel(Parcel source) {
            return new Tips(source);
        }

        @Override
        public Tips[] newArray(int size) {
            return new Tips[size];
        }
    };

}
