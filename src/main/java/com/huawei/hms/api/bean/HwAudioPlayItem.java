/*
 * Holds one audio track's metadata as plain fields with getters and setters, and flattens it to
 * and from a Parcel. The fields are ten strings (ids, title, singer, local and online paths, two
 * type strings, three image URLs), then duration, the isOnline flag and playPosition.
 * writeToParcel writes them and the Parcel constructor reads them back in that order. CREATOR
 * exposes that constructor to binder code that unpacks items.
 */
package com.huawei.hms.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable play item exchanged with the host. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order, because a Parcel has no field names.
 */
public class HwAudioPlayItem implements Parcelable {
    /**
     * Parcelable requires this public static field named CREATOR; the status listener's stub calls
     * createFromParcel and createTypedArrayList with it.
     */
    public static final Parcelable.Creator<HwAudioPlayItem> CREATOR = new Parcelable.Creator<HwAudioPlayItem>() {
        @Override
        public HwAudioPlayItem createFromParcel(Parcel in) {
            return new HwAudioPlayItem(in);
        }

        // Returns an array of the given size with every slot null, for code that fills it element
        // by element.
        @Override
        public HwAudioPlayItem[] newArray(int size) {
            return new HwAudioPlayItem[size];
        }
    };

    private String audioId;

    private String audioTitle;

    private String singer;

    private String filePath;

    private String onlinePath;

    private String audioType;

    private String contentType;

    private String smallImageURL;

    private String midImageURL;

    private String bigImageURL;

    private long duration;

    private int isOnline;

    private long playPosition;

    /**
     * Leaves the strings null and the numbers 0 until they are set.
     */
    public HwAudioPlayItem() {
    }

    /**
     * Reads by position. After ten readString calls, duration is the 11th value (readLong),
     * isOnline the 12th (readInt) and playPosition the 13th (readLong). Moving a call here without
     * the same move in writeToParcel shifts every later field.
     */
    protected HwAudioPlayItem(Parcel in) {
        audioId = in.readString();
        audioTitle = in.readString();
        singer = in.readString();
        filePath = in.readString();
        onlinePath = in.readString();
        audioType = in.readString();
        contentType = in.readString();
        smallImageURL = in.readString();
        midImageURL = in.readString();
        bigImageURL = in.readString();
        duration = in.readLong();
        isOnline = in.readInt();
        playPosition = in.readLong();
    }

    /**
     * Ignores flags. A null string written with writeString comes back as null from readString, so
     * unset fields survive a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(audioId);
        dest.writeString(audioTitle);
        dest.writeString(singer);
        dest.writeString(filePath);
        dest.writeString(onlinePath);
        dest.writeString(audioType);
        dest.writeString(contentType);
        dest.writeString(smallImageURL);
        dest.writeString(midImageURL);
        dest.writeString(bigImageURL);
        dest.writeLong(duration);
        dest.writeInt(isOnline);
        dest.writeLong(playPosition);
    }

    /**
     * Zero means the parcel carries no file descriptors; every field is a string or a number.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getOnlinePath() {
        return onlinePath;
    }

    public void setOnlinePath(String onlinePath) {
        this.onlinePath = onlinePath;
    }

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSmallImageURL() {
        return smallImageURL;
    }

    public void setSmallImageURL(String smallImageURL) {
        this.smallImageURL = smallImageURL;
    }

    public String getMidImageURL() {
        return midImageURL;
    }

    public void setMidImageURL(String midImageURL) {
        this.midImageURL = midImageURL;
    }

    public String getBigImageURL() {
        return bigImageURL;
    }

    public void setBigImageURL(String bigImageURL) {
        this.bigImageURL = bigImageURL;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * @return the online flag as stored by setOnline
     */
    public int getIsOnline() {
        return isOnline;
    }

    /**
     * Stores the int unchanged with no range check; getIsOnline returns exactly this value.
     */
    public void setOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }
}
