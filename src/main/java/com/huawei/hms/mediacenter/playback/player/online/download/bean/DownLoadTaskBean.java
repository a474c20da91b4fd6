/*
 * Carries the state of one song download or playback task as a plain mutable holder: the song,
 * paths and file names, length and size, quality, the iv and secretKey values, play and caching
 * flags, and the LocalDownLoadStream that reads the data. Every field is public, and every getter
 * and setter reads or writes that field directly, with no checks, copies or defaults beyond
 * Java's, so code using either path sees the same value.
 */
package com.huawei.hms.mediacenter.playback.player.online.download.bean;

import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.playback.player.online.localstream.LocalDownLoadStream;

public class DownLoadTaskBean {

    /**
     * Held by reference: getIv and setIv pass the same array object, so a change to its bytes made
     * through any holder of it shows in the bean.
     */
    public byte[] iv;

    public String secretKey;

    /**
     * totalLen is an int count while fileSize is kept as a String; nothing here keeps the two in
     * step, so each must be set on its own.
     */
    public int totalLen;

    public String fileSize;

    public String copyRightType;

    public String downloadPath;

    /**
     * Stored and returned as the caller's own array without copying, like iv.
     */
    public String[] subDownloadPath;

    public String tempFileName;

    public SongBean songBean;

    public boolean isUserForcePlay;

    /**
     * Separate from the flag of the same name inside downLoadStream; setting one never updates the
     * other, so a caller that wants the stream to pace its reads must call setLocalStream on the
     * stream itself.
     */
    public boolean isLocalStream;
    public boolean isPreCache;

    public boolean played;

    public boolean localSong;

    /**
     * Null until setDownLoadStream is called or the field is written, as with every object field
     * of a new bean.
     */
    public LocalDownLoadStream downLoadStream;

    /**
     * No range is checked here; any int is accepted and returned unchanged.
     */
    public int quality;

    public String onlinePlayListType;
    public String plainTextFilePath;

    /**
     * 是否为一次性下载任务
     */
    public boolean oneShot;

    public String getCopyRightType() {
        return copyRightType;
    }

    public LocalDownLoadStream getDownLoadStream() {
        return downLoadStream;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public byte[] getIv() {
        return iv;
    }

    public String getOnlinePlayListType() {
        return onlinePlayListType;
    }

    public String getPlainTextFilePath() {
        return plainTextFilePath;
    }

    public int getQuality() {
        return quality;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public SongBean getSongBean() {
        return songBean;
    }

    public String[] getSubDownloadPath() {
        return subDownloadPath;
    }

    public String getTempFileName() {
        return tempFileName;
    }

    public int getTotalLen() {
        return totalLen;
    }

    public boolean isLocalSong() {
        return localSong;
    }

    public boolean isLocalStream() {
        return isLocalStream;
    }

    public boolean isOneShot() {
        return oneShot;
    }

    public boolean isPlayed() {
        return played;
    }

    public boolean isPreCache() {
        return isPreCache;
    }

    public boolean isUserForcePlay() {
        return isUserForcePlay;
    }

    public void setCopyRightType(String copyRightType) {
        this.copyRightType = copyRightType;
    }

    public void setDownLoadStream(LocalDownLoadStream downLoadStream) {
        this.downLoadStream = downLoadStream;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public void setLocalSong(boolean localSong) {
        this.localSong = localSong;
    }

    public void setLocalStream(boolean localStream) {
        isLocalStream = localStream;
    }

    public void setOneShot(boolean oneShot) {
        this.oneShot = oneShot;
    }

    public void setOnlinePlayListType(String onlinePlayListType) {
        this.onlinePlayListType = onlinePlayListType;
    }

    public void setPlainTextFilePath(String plainTextFilePath) {
        this.plainTextFilePath = plainTextFilePath;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    public void setPreCache(boolean preCache) {
        isPreCache = preCache;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSongBean(SongBean songBean) {
        this.songBean = songBean;
    }

    public void setSubDownloadPath(String[] subDownloadPath) {
        this.subDownloadPath = subDownloadPath;
    }

    public void setTempFileName(String tempFileName) {
        this.tempFileName = tempFileName;
    }

    public void setTotalLen(int totalLen) {
        this.totalLen = totalLen;
    }

    public void setUserForcePlay(boolean userForcePlay) {
        isUserForcePlay = userForcePlay;
    }

}
