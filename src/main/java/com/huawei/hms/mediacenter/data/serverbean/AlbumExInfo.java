/*
 * Carries a single publish-time string from server JSON under the key "publishtime", with a shared
 * empty DEFAULT instance for callers that need a non-null object.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumExInfo
{
    public static final AlbumExInfo DEFAULT = new AlbumExInfo();

    @Expose
    @SerializedName("publishtime")
    public String publishtime;

    public String getPublishtime()
    {
        return publishtime;
    }

    public void setPublishtime(String publishtime)
    {
        this.publishtime = publishtime;
    }
}
