/*
 * Song data bean extending ContentSimpleInfo with album and artist NamePair entries, a lyric
 * address, quality lists and a visitControl value. Gson fills these fields from the matching JSON
 * keys. The nested Deserializer gives ContentSimpleInfo.BaseDeserializer the target type and a new
 * default instance; the rest of the class is plain field access.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SongInfo extends ContentSimpleInfo {
    @Expose
    @SerializedName("albumNamePair")
    public NamePair albumNamePair;

    /**
     * Declared as ArrayList rather than List, so Gson builds this concrete type and callers get it
     * directly from the getter.
     */
    @Expose
    @SerializedName("artistNamePairs")
    public ArrayList<NamePair> artistNamePairs;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("lyricAddress")
    public String lyricAddress;

    /**
     * qualityNamePairs and qualityTypes are separate lists from separate keys; nothing here keeps
     * them aligned.
     */
    @Expose
    @SerializedName("qualityNamePairs")
    public ArrayList<NamePair> qualityNamePairs;

    @Expose
    @SerializedName("qualityTypes")
    public ArrayList<String> qualityTypes;

    @Expose
    @SerializedName("visitControl")
    public String visitControl;

    /**
     * Supplies the base deserializer with SongInfo.class from getType and a new empty SongInfo
     * from createDefault.
     */
    public static class Deserializer extends ContentSimpleInfo.BaseDeserializer<SongInfo> {
        public Type getType() {
            return SongInfo.class;
        }

        /**
         * Returns a new instance on each call, so callers never share one result.
         */
        public SongInfo createDefault() {
            return new SongInfo();
        }
    }

    public SongInfo() {
    }

    public NamePair getAlbumNamePair() {
        return this.albumNamePair;
    }

    public ArrayList<NamePair> getArtistNamePairs() {
        return this.artistNamePairs;
    }

    public String getDescription() {
        return this.description;
    }

    public String getLyricAddress() {
        return this.lyricAddress;
    }

    public ArrayList<NamePair> getQualityNamePairs() {
        return this.qualityNamePairs;
    }

    public ArrayList<String> getQualityTypes() {
        return this.qualityTypes;
    }

    public String getVisitControl() {
        return this.visitControl;
    }

    public void setAlbumNamePair(NamePair albumNamePair) {
        this.albumNamePair = albumNamePair;
    }

    public void setArtistNamePairs(ArrayList<NamePair> artistNamePairs) {
        this.artistNamePairs = artistNamePairs;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLyricAddress(String lyricAddress) {
        this.lyricAddress = lyricAddress;
    }

    public void setQualityNamePairs(ArrayList<NamePair> qualityNamePairs) {
        this.qualityNamePairs = qualityNamePairs;
    }

    public void setQualityTypes(ArrayList<String> qualityTypes) {
        this.qualityTypes = qualityTypes;
    }

    public void setVisitControl(String visitControl) {
        this.visitControl = visitControl;
    }

    /**
     * The lists and the album pair appear through their own toString output.
     */
    public String toString() {
        return "SongInfo{albumNamePair=" + this.albumNamePair + ", artistNamePairs=" + this.artistNamePairs + ", lyricAddress='" + this.lyricAddress + '\'' + ", qualityTypes=" + this.qualityTypes + ", visitControl='" + this.visitControl + '\'' + ", description='" + this.description + '\'' + ", qualityNamePairs=" + this.qualityNamePairs + '}';
    }
}
