/*
 * Ordered string key/value store for report data that can be passed between components as a
 * Parcelable. The with and withNotCover methods skip blank keys and values, so empty fields never
 * enter the map. writeToParcel writes the entry count followed by key/value pairs, and the Parcel
 * constructor reads them back in that exact order. with(ReportBean) and copy merge whole maps
 * without filtering.
 */
package com.huawei.hms.mediacenter.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.common.utils.MapUtils;
import com.huawei.hms.common.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReportBean implements Parcelable {
    public static final Parcelable.Creator<ReportBean> CREATOR = new Parcelable.Creator<ReportBean>() {
        public ReportBean createFromParcel(Parcel parcel) {
            return new ReportBean(parcel);
        }

        public ReportBean[] newArray(int i) {
            return new ReportBean[i];
        }
    };

    /**
     * LinkedHashMap keeps insertion order, so iteration and parcel order match the order in which
     * keys were added.
     */
    public final LinkedHashMap<String, String> infos = new LinkedHashMap<>();

    public ReportBean() {
    }

    /**
     * Reads the count, then one key and one value for each entry, in the same order writeToParcel
     * wrote them; any change there must be mirrored here.
     */
    public ReportBean(Parcel parcel) {
        int readInt = parcel.readInt();
        for (int i = 0; i < readInt; i++) {
            this.infos.put(parcel.readString(), parcel.readString());
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns a new bean with its own map holding the same entries, so later puts on either bean
     * do not affect the other.
     */
    public ReportBean copy() {
        ReportBean reportBean = new ReportBean();
        reportBean.with(this);
        return reportBean;
    }

    public LinkedHashMap<String, String> getInfos() {
        return this.infos;
    }

    public String getReportValue(String key) {
        // A blank key gives "", but a non-blank key that is absent gives null from the map.
        return StringUtils.isBlank(key) ? "" : this.infos.get(key);
    }

    public boolean isEmpty() {
        return this.infos.isEmpty();
    }

    public void remove(String key) {
        if (!StringUtils.isBlank(key)) {
            this.infos.remove(key);
        }
    }

    /**
     * A blank value is ignored rather than removing the key; a non-blank value overwrites any
     * existing entry.
     */
    public void with(String key, String value) {
        if (!StringUtils.isBlank(key) && !StringUtils.isBlank(value)) {
            this.infos.put(key, value);
        }
    }

    public void clearAll() {
        this.infos.clear();
    }

    /**
     * Same blank checks as with, but the store goes through MapUtils.putNotCoverString instead of
     * a direct put.
     */
    public void withNotCover(String key, String value) {
        if (!StringUtils.isBlank(key) && !StringUtils.isBlank(value)) {
            MapUtils.putNotCoverString(this.infos, key, value);
        }
    }

    public void with(String key, int number) {
        // String.valueOf of an int is never blank, so only the key check can reject; for example,
        // 0 is stored as "0".
        String value = String.valueOf(number);
        if (!StringUtils.isBlank(key) && !StringUtils.isBlank(value)) {
            this.infos.put(key, value);
        }
    }

    public void with(ReportBean reportBean) {
        if (reportBean != null) {
            // putAll overwrites keys already present with the other bean's values and skips the
            // blank checks.
            this.infos.putAll(reportBean.infos);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.infos.size());
        for (Map.Entry<String, String> next : this.infos.entrySet()) {
            parcel.writeString(next.getKey());
            parcel.writeString(next.getValue());
        }
    }
}
