package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One entry of SongExInfo.authorInfos. No caller reads its fields, so the entry is kept whole as
 * its JSON text and parceled as such.
 */
public class AuthorInfo implements Parcelable {
    public static final Creator<AuthorInfo> CREATOR = new Creator<AuthorInfo>() {
        public AuthorInfo createFromParcel(Parcel in) {
            return new AuthorInfo(in);
        }

        public AuthorInfo[] newArray(int size) {
            return new AuthorInfo[size];
        }
    };

    public String json;

    public AuthorInfo() {
    }

    public AuthorInfo(Parcel in) {
        this.json = in.readString();
    }

    /**
     * Never returns null; a null object gives an empty instance.
     */
    public static AuthorInfo fromJson(JSONObject obj) {
        AuthorInfo info = new AuthorInfo();
        if (obj != null) {
            info.json = obj.toString();
        }
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }

    @Override
    public String toString() {
        return "AuthorInfo" + json;
    }
}
