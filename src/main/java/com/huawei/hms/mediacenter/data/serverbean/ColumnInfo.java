/*
 * Describes one content column from the server and keeps two of its settings as raw JSON strings,
 * contentExInfo and extendInfo, which are parsed on demand into ColumnExInfo, ContentExInfo and
 * ExtendInfo objects and cached in fields. isKeyDataInvalidate checks five key fields, and
 * checkInvalidateDataAppend writes a per-field report into a caller's StringBuilder. Parcelling
 * writes the base class fields and then twelve strings; the caches, headerVisibility and
 * moreActionObj are not parcelled, so a copy read back has empty caches, headerVisibility true and
 * moreActionObj NO_MORE.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.GsonUtils;
import com.huawei.hms.common.utils.StringUtils;

/**
 * The type Column info.
 */
public class ColumnInfo extends BaseContentInfo implements Parcelable {
    /**
     * creators.
     */
    public static final Creator<ColumnInfo> CREATOR = new Creator<ColumnInfo>() {
        @Override
        public ColumnInfo createFromParcel(Parcel source) {
            return new ColumnInfo(source);
        }

        @Override
        public ColumnInfo[] newArray(int size) {
            return new ColumnInfo[size];
        }
    };
    // Extension field, stored as raw JSON
    @Expose
    @SerializedName("contentExInfo")
    public String contentExInfo = "";
    /**
     * A blank key name makes getKeyName fall back to columnName.
     */
    @Expose
    @SerializedName("keyName")
    public String keyName = "";
    // Whether the column header is shown
    public boolean headerVisibility = true;
    /**
     * The JSON key is contentID, but here it is held as the column id; contentName and contentType
     * below map the same way.
     */
    @SerializedName("contentID")
    @Expose
    public String columnID;
    @SerializedName("contentName")
    @Expose
    public String columnName;
    @SerializedName("contentType")
    @Expose
    public String columnType;
    @Expose
    @SerializedName("extendInfo")
    public String extendInfo = "";
    public String keyword;
    @Expose
    @SerializedName("layout")
    public String layout;
    @Expose
    @SerializedName("viewType")
    public String viewType;
    @Expose
    @SerializedName("topCount")
    public String topCount = "";
    @Expose
    @SerializedName("moreAction")
    public String moreAction;
    public MoreAction moreActionObj = MoreAction.NO_MORE;
    @Expose
    @SerializedName("typeName")
    public String typeName;

    /**
     * Cached result of parsing contentExInfo; it stays null until getColumnExInfo first runs, and
     * setContentExInfo does not reset it.
     */
    public ColumnExInfo columnExInfo;

    public ExtendInfo extendInfoObject;
    public ContentExInfo contentExInfoObject;

    /**
     * Instantiates a new Column info.
     */
    public ColumnInfo() {
        // do nothing
    }

    public ColumnInfo(Parcel in) {
        // The base class must read first because writeToParcel writes it first; every read below
        // follows the exact write order, and a mismatch would shift each later string into the
        // wrong field.
        super(in);
        this.columnID = in.readString();
        this.columnName = in.readString();
        this.columnType = in.readString();
        this.contentExInfo = in.readString();
        this.extendInfo = in.readString();
        this.keyName = in.readString();
        this.keyword = in.readString();
        this.layout = in.readString();
        this.moreAction = in.readString();
        this.typeName = in.readString();
        this.viewType = in.readString();
        this.topCount = in.readString();
    }

    /**
     * Appends a line only for a bad value, such as "columnName is null" for null or "columnName is
     * empty" for a blank string, each ended by the system line separator; a good value appends
     * nothing.
     */
    private void checkValueAppend(StringBuilder stringBuilder, String object, String value) {
        if (value == null) {
            stringBuilder.append(object).append(" is null" + System.lineSeparator());
        } else if (StringUtils.isBlank(value)) {
            stringBuilder.append(object).append(" is empty" + System.lineSeparator());
        }
    }

    /**
     * Append string builder.
     *
     * @param stringBuilder the string builder
     */
    public void checkInvalidateDataAppend(StringBuilder stringBuilder) {
        // Appends nothing when all five key fields are filled; otherwise each null or blank one
        // adds its own line, in the order id, name, type, viewType, moreAction.
        if (isKeyDataInvalidate()) {
            checkValueAppend(stringBuilder, "columnID", columnID);
            checkValueAppend(stringBuilder, "columnName", columnName);
            checkValueAppend(stringBuilder, "columnType", columnType);
            checkValueAppend(stringBuilder, "viewType", viewType);
            checkValueAppend(stringBuilder, "moreAction", moreAction);
        }
    }

    public ColumnExInfo getColumnExInfo() {
        if (columnExInfo == null) {
            // Parsed once: the result or the fallback is cached, so later changes to contentExInfo
            // are not seen unless setColumnExInfo replaces the cache.
            columnExInfo = GsonUtils.fromJson(contentExInfo, ColumnExInfo.class);
            if (columnExInfo == null) {
                // The fallback is the shared ColumnExInfo.DEFAULT instance, so writing to the
                // returned object changes it for every column whose data did not parse.
                columnExInfo = ColumnExInfo.DEFAULT;
            }
        }
        return columnExInfo;
    }

    public String getColumnID() {
        return columnID;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getColumnType() {
        return columnType;
    }

    public String getContentExInfo() {
        return contentExInfo;
    }

    /**
     * get ContentExInfo.
     *
     * @return ContentExInfo.
     */
    public ContentExInfo getContentExInfos() {
        if (contentExInfoObject == null) {
            // Reads the same contentExInfo string as getColumnExInfo, but into ContentExInfo; here
            // the fallback is a new object for each column.
            contentExInfoObject = GsonUtils.fromJson(contentExInfo, ContentExInfo.class);
            if (contentExInfoObject == null) {
                contentExInfoObject = new ContentExInfo();
            }
        }
        return contentExInfoObject;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    /**
     * get Extend info.
     *
     * @return ExtendInfo
     */
    public ExtendInfo getExtendInfos() {
        if (extendInfoObject == null) {
            // Parsed once from extendInfo and cached; a null result is replaced by a new empty
            // ExtendInfo, so this never returns null.
            extendInfoObject = GsonUtils.fromJson(extendInfo, ExtendInfo.class);
            if (extendInfoObject == null) {
                extendInfoObject = new ExtendInfo();
            }
        }
        return extendInfoObject;
    }

    public String getKeyName() {
        // For example, keyName "" with columnName "Hot" gives "Hot"; a non-blank keyName is
        // returned as it is.
        if (StringUtils.isBlank(keyName)) {
            return columnName;
        }
        return keyName;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLayout() {
        return layout;
    }

    public String getMoreAction() {
        return moreAction;
    }

    public MoreAction getMoreActionObj() {
        return moreActionObj;
    }

    public String getTopCount() {
        return topCount;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getViewType() {
        return viewType;
    }

    public boolean isHeaderVisibility() {
        return headerVisibility;
    }

    /**
     * Whether key columns is invalidate.
     *
     * @return boolean true if any one of the key is invalidate data, false if all
     *         key data is validate.
     */
    public boolean isKeyDataInvalidate() {
        // True as soon as any of the five is blank; for example, a column with all fields set
        // except an empty moreAction counts as invalid.
        return StringUtils.isBlank(columnID) || StringUtils.isBlank(columnName) || StringUtils.isBlank(columnType)
            || StringUtils.isBlank(viewType) || StringUtils.isBlank(moreAction);
    }

    public void setColumnExInfo(ColumnExInfo columnExInfo) {
        this.columnExInfo = columnExInfo;
    }

    public void setColumnID(String columnID) {
        this.columnID = columnID;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public void setContentExInfo(String contentExInfo) {
        this.contentExInfo = contentExInfo;
    }

    public void setHeaderVisibility(boolean headerVisibility) {
        this.headerVisibility = headerVisibility;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setMoreAction(String moreAction) {
        this.moreAction = moreAction;
    }

    public void setMoreActionObj(MoreAction moreActionObj) {
        this.moreActionObj = moreActionObj;
    }

    public void setTopCount(String topCount) {
        this.topCount = topCount;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        // Leaves out keyword, layout, topCount, keyName and contentExInfo.
        return "ColumnInfo{" + "typeName='" + typeName + '\'' + ", columnID='" + columnID + '\'' + ", columnName='"
            + columnName + '\'' + ", columnType='" + columnType + '\'' + ", moreAction='" + moreAction + '\''
            + ", viewType='" + viewType + '\'' + ", extendInfo='" + extendInfo + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class fields go first to match the Parcel constructor; a new field must be written
        // here and read there at the same position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.columnID);
        dest.writeString(this.columnName);
        dest.writeString(this.columnType);
        dest.writeString(this.contentExInfo);
        dest.writeString(this.extendInfo);
        dest.writeString(this.keyName);
        dest.writeString(this.keyword);
        dest.writeString(this.layout);
        dest.writeString(this.moreAction);
        dest.writeString(this.typeName);
        dest.writeString(this.viewType);
        dest.writeString(this.topCount);
    }
}
