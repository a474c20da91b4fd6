/*
 * Adds a description, an HTML URL and a view count, all kept as strings, to the fields inherited
 * from ContentSimpleInfo. The Gson keys are set by @SerializedName. The nested Deserializer
 * supplies BaseDeserializer with the target Type and a fresh empty instance.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class MagazineDetail extends ContentSimpleInfo {

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("htmlURL")
    public String htmlURL;

    @Expose
    @SerializedName("viewTimes")
    public String viewTimes;

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHtmlURL() {
        return this.htmlURL;
    }

    public void setHtmlURL(String htmlURL) {
        this.htmlURL = htmlURL;
    }

    public String getViewTimes() {
        return this.viewTimes;
    }

    public void setViewTimes(String viewTimes) {
        this.viewTimes = viewTimes;
    }

    /**
     * Prints only the three fields declared here, not the inherited ones.
     */
    @Override
    public String toString() {
        return "MagazineDetail{" +
                "description='" + description + '\'' +
                ", htmlURL='" + htmlURL + '\'' +
                ", viewTimes='" + viewTimes + '\'' +
                '}';
    }

    public static class Deserializer extends BaseDeserializer<MagazineDetail> {

        /**
         * Returns a new instance on each call, so no two results share state.
         */
        @Override
        public MagazineDetail createDefault() {
            return new MagazineDetail();
        }

        @Override
        public Type getType() {
            return MagazineDetail.class;
        }
    }
}
