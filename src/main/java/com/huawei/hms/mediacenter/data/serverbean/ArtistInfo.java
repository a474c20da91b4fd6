/*
 * Extends ContentSimpleInfo with artist fields that Gson parses from JSON: album and song counts
 * kept as strings, category names, a description and a hot-artist string. getSongNumInt turns the
 * song count string into an int through MathUtils.parseInt, so callers doing arithmetic need not
 * parse it themselves.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.MathUtils;

import java.util.List;

public class ArtistInfo extends ContentSimpleInfo
{
    @Expose
    @SerializedName("albumNum")
    public String albumNum;

    @Expose
    @SerializedName("categoryNames")
    public List<String> categoryNames;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("hotArtist")
    public String hotArtist;

    @Expose
    @SerializedName("songNum")
    public String songNum;

    public String getAlbumNum()
    {
        return albumNum;
    }

    public List<String> getCategoryNames()
    {
        return categoryNames;
    }

    public String getDescription()
    {
        return description;
    }

    public String getHotArtist()
    {
        return hotArtist;
    }

    public String getSongNum()
    {
        return songNum;
    }

    public int getSongNumInt()
    {
        // Passes the raw string and 0 as the second argument to MathUtils.parseInt; the unparsed
        // value stays available through getSongNum.
        return MathUtils.parseInt(getSongNum(), 0);
    }

    public void setAlbumNum(String albumNum)
    {
        this.albumNum = albumNum;
    }

    public void setCategoryNames(List<String> categoryNames)
    {
        this.categoryNames = categoryNames;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setHotArtist(String hotArtist)
    {
        this.hotArtist = hotArtist;
    }

    public void setSongNum(String songNum)
    {
        this.songNum = songNum;
    }
}
