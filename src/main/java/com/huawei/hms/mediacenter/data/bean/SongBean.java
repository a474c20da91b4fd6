/*
 * Song model built on ItemBean that adds playback state: position, list index, song type, a local
 * path being played and a downloaded-playing flag. The playability checks combine local, cache and
 * download status with VIP status from AccountHelper and network state from NetworkStartup.
 * Equality needs a matching content ID and then compares file URLs or online flags. Parcelling
 * writes and reads only the ItemBean part, and reconstruction goes through the SongBean(ItemBean)
 * constructor.
 */
package com.huawei.hms.mediacenter.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.huawei.hms.common.utils.FileUtils;
import com.huawei.hms.common.utils.NetworkStartup;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.core.account.AccountHelper;

import java.io.Serializable;

public class SongBean extends ItemBean implements Sortable, Serializable {
    /**
     * writeToParcel writes only the ItemBean data, so playPositon, songIndex, playingLocalPath and
     * isPlayingDownloaded are lost across a parcel, and songType comes back as 1.
     */
    public static final Parcelable.Creator<SongBean> CREATOR = new Parcelable.Creator<SongBean>() {
        public SongBean createFromParcel(Parcel parcel) {
            return new SongBean(new ItemBean(parcel));
        }

        public SongBean[] newArray(int i) {
            return new SongBean[i];
        }
    };
    public static final int INITIAL_SIZE = 5;
    public static final long serialVersionUID = 7944799535730275659L;

    public boolean isPlayingDownloaded;

    public String playingLocalPath;

    public long playPositon;
    public int songIndex;
    public int songType;

    public SongBean() {
        // 1 equals SongBeanKeys.SONG_TYPE_NORMAL.
        this.songType = 1;
    }

    private boolean forbiddenPlay() {
        // Only a non-VIP user with a ".qy2" file URL is blocked; VIP users and all other suffixes
        // pass.
        return !AccountHelper.isVip() && ".qy2".equals(FileUtils.getFileSuffix(getFilesUrl()));
    }

    public static boolean isHasQuality(SongBean songBean) {
        if (songBean == null) {
            return false;
        }
        // getSongExInfo is not null-checked here.
        return songBean.getSongExInfo().isHasQuality();
    }

    public static boolean isKtUnknown(SongBean songBean) {
        if (songBean == null) {
            return false;
        }
        // All three must hold: a local song, portal 7 and album id "-1".
        return songBean.isLocalSong() && 7 == songBean.getPortal() && "-1".equals(songBean.getCurAlbumId());
    }

    public static boolean isMultiChannel(SongBean songBean) {
        // Hifi type 2 matches SongBeanKeys.HIFI_MULTI_CHANNEL.
        return songBean != null && 2 == songBean.getHifiType();
    }

    public static SongBean copy(SongBean songBean) {
        SongBean copied = new SongBean();
        copied.copyContent(songBean);
        return copied;
    }

    public boolean canPlayWithoutNet() {
        // Local or cached songs pass first; a downloaded song passes only if not forbidden, so a
        // downloaded ".qy2" file for a non-VIP user gives false unless it is also local or cached.
        return isLocalSong() || isHasCache() || (isDownLoad() && !forbiddenPlay());
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof SongBean)) {
            return false;
        }
        SongBean songBean = (SongBean) obj;
        // A null content ID on the other bean makes it unequal even if this one is also null.
        boolean sameContent = songBean.getContentID() != null && songBean.getContentID().equals(getContentID());
        if (!sameContent) {
            return sameContent;
        }
        // When both are downloads, the file URLs decide through StringUtils.equalsIfBlank and the
        // online flag is not consulted.
        if (songBean.isDownLoad() && isDownLoad()) {
            return StringUtils.equalsIfBlank(songBean.getFilesUrl(), getFilesUrl());
        }
        if (songBean.getIsOnLine() == getIsOnLine()) {
            return true;
        }
        return false;
    }

    public String getName() {
        return getSongName();
    }

    public String getPinyin() {
        return getPingyinName();
    }

    public boolean getPlayFragmentFlag() {
        // True only when the extra-info flag is exactly "1".
        return StringUtils.sEquals(getSongExInfo().getPlayFragmentFlag(), "1");
    }

    public long getPlayPositon() {
        return this.playPositon;
    }

    public String getPlayingLocalPath() {
        // Falls back to the files URL when no playing path is set or it is empty.
        return TextUtils.isEmpty(this.playingLocalPath) ? getFilesUrl() : this.playingLocalPath;
    }

    public int getSongIndex() {
        return this.songIndex;
    }

    public int getSongType() {
        return this.songType;
    }

    public int hashCode() {
        return super.hashCode();
    }

    public boolean isCurNetSongCanPlay() {
        // The network is checked only when the song cannot be played offline.
        return canPlayWithoutNet() || NetworkStartup.isNetworkConn();
    }

    public boolean isPlayingDownloaded() {
        // The flag counts only while the song is still marked downloaded.
        return isDownLoad() && this.isPlayingDownloaded;
    }

    public void setPlayPositon(long playPositon) {
        this.playPositon = playPositon;
    }

    public void setPlayingDownloaded(boolean isPlayingDownloaded) {
        this.isPlayingDownloaded = isPlayingDownloaded;
    }

    public void setPlayingLocalPath(String playingLocalPath) {
        this.playingLocalPath = playingLocalPath;
    }

    public void setSongIndex(int songIndex) {
        this.songIndex = songIndex;
    }

    public void setSongType(int songType) {
        this.songType = songType;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(5);
        sb.append("SongBean [");
        appendInfo(sb);
        sb.append(']');
        return sb.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    public SongBean(ItemBean itemBean) {
        this.songType = 1;
        if (itemBean != null) {
            // After copyContent, the id, the three image URLs and the quality are set again
            // explicitly from the source item; a null item leaves a blank song with songType 1.
            copyContent(itemBean);
            setId(itemBean.getContentID());
            setSmallImageURL(itemBean.getSmallImageURL());
            setMidImageURL(itemBean.getMidImageURL());
            setBigImageURL(itemBean.getBigImageURL());
            setQuality(itemBean.getQuality());
        }
    }

    public int describeContents() {
        return 0;
    }
}
