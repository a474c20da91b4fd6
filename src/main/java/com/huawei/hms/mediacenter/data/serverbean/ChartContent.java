/*
 * Describes one song shown in a chart, with its title, artist and picture set read from JSON, and
 * picks one image URL for display.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * chart content exInfo
 */
public class ChartContent {
    @SerializedName("songName")
    @Expose
    public String songName;
    @SerializedName("artistName")
    @Expose
    public String artistName;
    @SerializedName("pictureInfo")
    @Expose
    public PictureInfo pictureInfo;

    /**
     * Instantiates a new Chart content.
     */
    public ChartContent() {
    }

    public String getArtistName() {
        return artistName;
    }

    /**
     * get icon url of song.
     *
     * @return String
     */
    public String getIconUrl() {
        // With no picture set there is nothing to choose from, so an empty string is returned
        // instead of null.
        if (pictureInfo == null) {
            return "";
        }
        // Prefers the middle image, then the small one, then the big one; for example, with middle
        // null and small "s.jpg" the result is "s.jpg". Only null skips a size, so an empty middle
        // URL is still returned.
        if (pictureInfo.getMiddleImgURL() != null) {
            return pictureInfo.getMiddleImgURL();
        } else if (pictureInfo.getSmallImgURL() != null) {
            return pictureInfo.getSmallImgURL();
        } else if (pictureInfo.getBigImgURL() != null) {
            return pictureInfo.getBigImgURL();
        } else {
            return "";
        }
    }

    public PictureInfo getPictureInfo() {
        return pictureInfo;
    }

    public String getSongName() {
        return songName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setPictureInfo(PictureInfo pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }
}
