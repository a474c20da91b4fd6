/*
 * Snapshot of a play queue: the songs, the current index, the playlist id, online catalogue type
 * and id, cover data, the source, the shuffle and repeat flags, and the play position. The songs
 * list is created once and never replaced; setSongs, the three-argument constructor and init all
 * clear it and copy elements into it. getPos hides the stored index while shuffle is on. init sets
 * only the id, catalogue fields, songs and index, and leaves the flags and cover data as they
 * were.
 */
package com.huawei.hms.mediacenter.data.bean;

import app.logging.LogManager;

import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.INoProguard;

import java.util.ArrayList;
import java.util.List;

public class PlayInfoBean implements INoProguard {
    /**
     * Matches the literal capacity of 5 that both constructors pass to ArrayList; the list still
     * grows past it.
     */
    public static final int INITIAL_SIZE = 5;
    public static final String TAG = "PlayInfoBean";

    public String onlineCatlogType;

    public String onlineCatlogId;
    public String coverName;
    public String coverUrl;
    public String fromWhere;
    public boolean isPlayErrPause;
    public long playPos;
    public long playlistId;
    public int pos;
    public boolean repeatAll;
    public boolean shuffle;
    /**
     * Final, so the list object never changes; getSongs returns this live list, and edits made by
     * a caller change this bean.
     */
    public final List<SongBean> songs;

    /**
     * Defaults are shuffle off, repeat off and pause on play error on; pos, playlistId and playPos
     * start at 0.
     */
    public PlayInfoBean() {
        this.songs = new ArrayList<>(5);
        this.shuffle = false;
        this.repeatAll = false;
        this.isPlayErrPause = true;
    }

    /**
     * The list passed in is copied element by element, so later adds or removes on the caller's
     * list do not reach this bean, though the SongBean objects are shared.
     */
    public PlayInfoBean(long playlistId, List<SongBean> list, int pos) {
        this.songs = new ArrayList<>(5);
        this.shuffle = false;
        this.repeatAll = false;
        this.isPlayErrPause = true;
        setSongs(list);
        this.playlistId = playlistId;
        this.pos = pos;
    }

    public String getCoverName() {
        return this.coverName;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getFromWhere() {
        return this.fromWhere;
    }

    /**
     * Returns the same field as getPlaylistId.
     */
    public long getListId() {
        return this.playlistId;
    }

    public String getOnlineCatlogId() {
        return this.onlineCatlogId;
    }

    public String getOnlineCatlogType() {
        return this.onlineCatlogType;
    }

    public long getPlayPos() {
        return this.playPos;
    }

    public long getPlaylistId() {
        return this.playlistId;
    }

    public int getPos() {
        // Returns -1 while shuffle is on, but the stored index is kept; for example, pos 3 with
        // shuffle true gives -1, and after setShuffle(false) it gives 3 again.
        return isShuffle() ? -1 : this.pos;
    }

    public List<SongBean> getSongs() {
        return this.songs;
    }

    /**
     * Calls setSongs before setPos, so the index is set against the new list, but it is not
     * checked against the list size.
     */
    public void init(long playlistId, String onlineCatlogType, String onlineCatlogId, List<SongBean> list, int pos) {
        setPlaylistId(playlistId);
        setOnlineCatlogType(onlineCatlogType);
        setOnlineCatlogId(onlineCatlogId);
        setSongs(list);
        setPos(pos);
    }

    public boolean isPlayErrPause() {
        return this.isPlayErrPause;
    }

    public boolean isRepeatAll() {
        return this.repeatAll;
    }

    public boolean isShuffle() {
        return this.shuffle;
    }

    public void setCoverName(String coverName) {
        this.coverName = coverName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setOnlineCatlogId(String onlineCatlogId) {
        // Logs each call but not the value being set.
        LogManager.info(TAG, "setONlineCatlogId");
        this.onlineCatlogId = onlineCatlogId;
    }

    public void setOnlineCatlogType(String onlineCatlogType) {
        this.onlineCatlogType = onlineCatlogType;
    }

    public void setPlayErrPause(boolean isPlayErrPause) {
        this.isPlayErrPause = isPlayErrPause;
    }

    public void setPlayPos(long playPos) {
        this.playPos = playPos;
    }

    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setRepeatAll(boolean repeatAll) {
        this.repeatAll = repeatAll;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    public void setSongs(List<SongBean> list) {
        // Cleared first, so a list that ArrayUtils.isEmpty treats as empty leaves the queue empty
        // instead of keeping the old songs.
        this.songs.clear();
        if (!ArrayUtils.isEmpty(list)) {
            this.songs.addAll(list);
        }
    }
}
