/*
 * Response bean for a brand detail query: an array of BrandModel, an array of ContentSimpleInfo
 * and a totalCount, each mapped from its own JSON key.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueryBrandDetailResp {
    @Expose
    @SerializedName("brandModels")
    public BrandModel[] brandModels;
    @Expose
    @SerializedName("brandSimpleInfos")
    public ContentSimpleInfo[] brandSimpleInfos;
    @Expose
    @SerializedName("totalCount")
    public int totalCount;

    public BrandModel[] getBrandModels() {
        return this.brandModels;
    }

    public ContentSimpleInfo[] getBrandSimpleInfos() {
        return this.brandSimpleInfos;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setBrandModels(BrandModel[] brandModels) {
        this.brandModels = brandModels;
    }

    public void setBrandSimpleInfos(ContentSimpleInfo[] brandSimpleInfos) {
        this.brandSimpleInfos = brandSimpleInfos;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
