/*
 * A Parcelable holder of a single picture URL. writeToParcel writes urlPic and CREATOR reads it
 * back as one string, so the two must change together. Equality and hash code both derive from
 * urlPic alone.
 */
package com.huawei.hms.mediacenter.localmusic;

import android.os.Parcel;
import android.os.Parcelable;

public class NetSongInfo implements Parcelable {
    public String urlPic;

    /**
     * <code>CREATOR</code>接口，生成 NetSongInfo 对象及数组.
     */
    public static final Parcelable.Creator<NetSongInfo> CREATOR = new Parcelable.Creator<NetSongInfo>() {
        @Override
        public NetSongInfo createFromParcel(Parcel parcel) {
            NetSongInfo item = new NetSongInfo();
            item.setUrlPic(parcel.readString());
            return item;
        }

        @Override
        public NetSongInfo[] newArray(int size) {
            return new NetSongInfo[size];
        }
    };

    /**
     * 子类实例，比较对象是否相等
     *
     * @param obj 需要比较的对象
     * @return 返回相等(true)或不等(false)
     */
    @Override
    public boolean equals(Object obj) {

        // Two instances are equal only when both carry equal non-null URLs. An instance whose URL
        // is null equals only itself.
        if (obj instanceof NetSongInfo) {
            if (this == obj) {
                return true;
            }
            NetSongInfo pro = (NetSongInfo) obj;
            return this.getUrlPic() != null && this.getUrlPic().equals(pro.getUrlPic());
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * hashcode值
     *
     * @return 哈希值
     */
    @Override
    public int hashCode() {
        // Falls back to the identity hash when the URL is null, which matches equals, where such
        // an instance equals only itself.
        return this.getUrlPic() != null ? this.getUrlPic().hashCode() : super.hashCode();
    }

    public String getUrlPic() {
        return urlPic;
    }

    public void setUrlPic(String urlPic) {
        this.urlPic = urlPic;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.getUrlPic());
    }
}
