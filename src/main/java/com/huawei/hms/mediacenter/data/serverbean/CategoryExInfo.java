/*
 * Wraps a list of category entries so it can pass through an Android Parcel: the whole list is
 * written with writeList and rebuilt into a fresh ArrayList on read.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Category ex info.
 */
public class CategoryExInfo implements Parcelable {
    /**
     * CREATOR.
     */
    public static final Creator<CategoryExInfo> CREATOR = new Creator<CategoryExInfo>() {
        @Override
        public CategoryExInfo createFromParcel(Parcel source) {
            return new CategoryExInfo(source);
        }

        @Override
        public CategoryExInfo[] newArray(int size) {
            return new CategoryExInfo[size];
        }
    };
    /**
     * Only the starting capacity of the list built when reading a parcel; it does not limit how
     * many entries are read.
     */
    public static final int INITIAL_SIZE = 5;
    public List<CategoryInfo> categoryInfos;

    public CategoryExInfo() {
        // do nothing
    }

    public List<CategoryInfo> getCategoryInfos() {
        return categoryInfos;
    }

    public void setCategoryInfos(List<CategoryInfo> categoryInfos) {
        this.categoryInfos = categoryInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.categoryInfos);
    }

    public CategoryExInfo(Parcel in) {
        // A new list is made first because readList adds into the list it is given; a null list
        // written by writeList comes back here as an empty list.
        this.categoryInfos = new ArrayList<>(INITIAL_SIZE);
        in.readList(this.categoryInfos, AuthorInfo.class.getClassLoader());
    }
}
