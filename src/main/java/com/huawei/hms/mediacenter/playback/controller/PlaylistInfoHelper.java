/*
 * Keeps the most recently set ContentSimpleInfo as a shared singleton and reads its quality type.
 * The field is volatile, so a value set on one thread is seen by readers on other threads.
 */
package com.huawei.hms.mediacenter.playback.controller;

import com.huawei.hms.mediacenter.data.serverbean.ContentSimpleInfo;

public final class PlaylistInfoHelper {

    public static final PlaylistInfoHelper INSTANCE = new PlaylistInfoHelper();

    public volatile ContentSimpleInfo lastedPlaylistInfo;

    /**
     * 获取实例
     *
     * @return 单例
     */
    public static PlaylistInfoHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 获取播放列表ex info
     *
     * @return 播放列表的最近信息
     */
    public ContentSimpleInfo getPlaylistExInfo() {
        return lastedPlaylistInfo;
    }

    /**
     * 获取播放列表质量类型
     *
     * @return 播放列表的质量类型
     */
    public String getPlaylistQualityType() {
        ContentSimpleInfo lastedPlaylistInfo = getPlaylistExInfo();
        // Returns null until some info has been set, or after it is set to null.
        return lastedPlaylistInfo != null ? lastedPlaylistInfo.getQualityType() : null;
    }

    /**
     * 设置最新播放列表信息
     *
     * @param lastedPlaylistInfo 播放列表的最新信息
     */
    public void setLastedPlaylistInfo(ContentSimpleInfo lastedPlaylistInfo) {
        this.lastedPlaylistInfo = lastedPlaylistInfo;
    }
}
