/*
 * Holds the values for one playback report: the song, timing values kept as longs, start and end
 * play modes, quality and two flags. Each value is a public field that can be read or written
 * directly or through the matching getter and setter, which add no checks or conversion.
 */
package com.huawei.hms.mediacenter.report.bean;

import com.huawei.hms.mediacenter.data.bean.SongBean;

public class K037ReportBean {

    /**
     * Defaults to false; isUserChange() and setUserChange() read and write this same public field,
     * so either route sees a change made by the other.
     */
    public boolean isUserChange;

    public long playTime;

    /**
     * Kept as a String; nothing here checks or parses its format.
     */
    public String playListCreateTime;

    /**
     * setSongBean stores the reference it is given and accepts null, so later changes to that
     * SongBean object show through here.
     */
    public SongBean songBean;

    public long duration;

    /**
     * 播放结束方式
     */
    public int endPlayMode;

    public int quality;

    public long position;

    public int startPlayMode;

    public int qualityImproveMode;

    public boolean isReportStartPlay;

    public long getDuration() {
        return duration;
    }

    public int getEndPlayMode() {
        return endPlayMode;
    }

    public String getPlayListCreateTime() {
        return playListCreateTime;
    }

    public long getPlayTime() {
        return playTime;
    }

    public long getPosition() {
        return position;
    }

    public int getQuality() {
        return quality;
    }

    public int getQualityImproveMode() {
        return qualityImproveMode;
    }

    public SongBean getSongBean() {
        return songBean;
    }

    public int getStartPlayMode() {
        return startPlayMode;
    }

    public boolean isReportStartPlay() {
        return isReportStartPlay;
    }

    public boolean isUserChange() {
        return isUserChange;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndPlayMode(int endPlayMode) {
        this.endPlayMode = endPlayMode;
    }

    public void setPlayListCreateTime(String playListCreateTime) {
        this.playListCreateTime = playListCreateTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setQualityImproveMode(int qualityImproveMode) {
        this.qualityImproveMode = qualityImproveMode;
    }

    /**
     * The parameter drops the is prefix, so the assignment reaches the field without a this
     * qualifier.
     */
    public void setReportStartPlay(boolean reportStartPlay) {
        isReportStartPlay = reportStartPlay;
    }

    public void setSongBean(SongBean songBean) {
        this.songBean = songBean;
    }

    public void setStartPlayMode(int startPlayMode) {
        this.startPlayMode = startPlayMode;
    }

    public void setUserChange(boolean userChange) {
        isUserChange = userChange;
    }
}
