package com.huawei.hms.mediacenter.data.serverbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type Column ex info.
 */
public class ColumnExInfo {
    /**
     * Default column information, used when the column's extended info cannot be parsed
     */
    public static final ColumnExInfo DEFAULT = new ColumnExInfo();
    /**
     * ColumnInfo falls back to the shared DEFAULT when parsing fails. Setters called on that
     * result change it for every such column.
     */
    @Expose
    @SerializedName("categoryid")
    public String categoryid;
    @SerializedName("rootCategoryId")
    @Expose
    public String rootCategoryId;

    public ColumnExInfo() {
        // do nothing
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }
}
