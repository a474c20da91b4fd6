/*
 * Extends ContentSimpleInfo with audiobook data: artist name pairs, category names, a description
 * and a favorite-times string, plus an AudioBookExInfo set through the inherited
 * setAudioBookExInfo. It converts to and from JSON through GsonUtils. Its nested Deserializer
 * gives BaseDeserializer an empty default object and the target type. buildForKT makes a bare
 * instance whose extra info carries only an outer code type.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class AudioBookInfo extends ContentSimpleInfo
{
    @Expose
    @SerializedName("artistNamePairs")
    public List<NamePair> artistNamePairs;

    @Expose
    @SerializedName("categoryNames")
    public String[] categoryNames;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("favoritetimes")
    public String favoritetimes;

    public static AudioBookInfo buildForKT()
    {
        AudioBookInfo info = new AudioBookInfo();
        AudioBookExInfo exInfo = new AudioBookExInfo();
        // The outer code type is stored as the string "7"; every other extra-info field stays
        // null.
        exInfo.setOuterCodeType(String.valueOf(7));
        info.setAudioBookExInfo(exInfo);
        return info;
    }

    public static AudioBookInfo fromJson(String json)
    {
        return GsonUtils.fromJson(json, AudioBookInfo.class);
    }

    public List<NamePair> getArtistNamePairs()
    {
        return artistNamePairs;
    }

    /**
     * Both the getter and the setter pass the array through ArrayUtils.copyOf; Gson, by contrast,
     * assigns the field directly when parsing.
     */
    public String[] getCategoryNames()
    {
        return ArrayUtils.copyOf(categoryNames);
    }

    public String getDescription()
    {
        return description;
    }

    public String getFavoritetimes()
    {
        return favoritetimes;
    }

    public void setArtistNamePairs(List<NamePair> artistNamePairs)
    {
        this.artistNamePairs = artistNamePairs;
    }

    public void setCategoryNames(String[] categoryNames)
    {
        this.categoryNames = ArrayUtils.copyOf(categoryNames);
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setFavoritetimes(String favoritetimes)
    {
        this.favoritetimes = favoritetimes;
    }

    public String toJson()
    {
        return GsonUtils.toJson(this);
    }

    public static class Deserializer extends BaseDeserializer<AudioBookInfo>
    {
        @Override
        public AudioBookInfo createDefault()
        {
            return new AudioBookInfo();
        }

        /**
         * 方法描述 返回泛型类型
         */
        @Override
        public Type getType()
        {
            return AudioBookInfo.class;
        }
    }
}
