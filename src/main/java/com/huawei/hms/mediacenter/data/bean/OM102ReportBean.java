/*
 * Plain mutable holder for the values of one playback report: error code, operation, prefix,
 * message, quality settings, timings, total length, offline-song info, DLNA and forced-play flags,
 * and the song involved. It has no logic and no validation, so whatever a caller sets is returned
 * unchanged by the matching getter. Every field is public as well, so callers can write the fields
 * directly without going through the setters.
 */
package com.huawei.hms.mediacenter.data.bean;

/**
 * Instances start with zero numbers, false flags and null references until the report fields are
 * filled in.
 */
public class OM102ReportBean {
    /**
     * Defaults to 0 when setErrorCode is never called, so readers cannot tell "no error set" from
     * an explicit 0.
     */
    public int errorCode;
    public boolean isPreUr;
    public boolean isUserForcePlay;
    public String offlineSongsInfo;
    public boolean onlyDlna;
    public String operation;
    public String outMessage;
    public String playListCreateTime;
    /**
     * The long timing and length fields have no unit enforced here; they hold whatever number the
     * caller passes.
     */
    public long preGetUrlTime;
    public String prefix;
    public int quality;
    public int qualityImproveMode;
    /**
     * setSongBean stores the reference it is given, so later changes to that SongBean are seen
     * through this report.
     */
    public SongBean songBean;
    public long startTime;
    public long totalLen;

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getOfflineSongsInfo() {
        return this.offlineSongsInfo;
    }

    public String getOperation() {
        return this.operation;
    }

    public String getOutMessage() {
        return this.outMessage;
    }

    public String getPlayListCreateTime() {
        return this.playListCreateTime;
    }

    public long getPreGetUrlTime() {
        return this.preGetUrlTime;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public int getQuality() {
        return this.quality;
    }

    public int getQualityImproveMode() {
        return this.qualityImproveMode;
    }

    public SongBean getSongBean() {
        return this.songBean;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getTotalLen() {
        return this.totalLen;
    }

    public boolean isOnlyDlna() {
        return this.onlyDlna;
    }

    public boolean isPreUr() {
        return this.isPreUr;
    }

    public boolean isUserForcePlay() {
        return this.isUserForcePlay;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setOfflineSongsInfo(String offlineSongsInfo) {
        this.offlineSongsInfo = offlineSongsInfo;
    }

    public void setOnlyDlna(boolean onlyDlna) {
        this.onlyDlna = onlyDlna;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOutMessage(String outMessage) {
        this.outMessage = outMessage;
    }

    public void setPlayListCreateTime(String playListCreateTime) {
        this.playListCreateTime = playListCreateTime;
    }

    public void setPreGetUrlTime(long preGetUrlTime) {
        this.preGetUrlTime = preGetUrlTime;
    }

    /**
     * Writes the isPreUr field; the getter with the same name, isPreUr(), reads it back.
     */
    public void setPreUr(boolean isPreUr) {
        this.isPreUr = isPreUr;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setQualityImproveMode(int qualityImproveMode) {
        this.qualityImproveMode = qualityImproveMode;
    }

    public void setSongBean(SongBean songBean) {
        this.songBean = songBean;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTotalLen(long totalLen) {
        this.totalLen = totalLen;
    }

    public void setUserForcePlay(boolean isUserForcePlay) {
        this.isUserForcePlay = isUserForcePlay;
    }
}
