/*
 * Holds one cached song file's database row: which song and quality it is, where the file lives,
 * its size and saved time, plus encryption and access fields. OnlineSongCacheMgr fills every field
 * through the full constructor and looks rows up by onlineID and quality, while the nested Dao
 * supplies the SafeDao-wrapped generated DAO for this type.
 */
package com.huawei.hms.mediacenter.data.local.database;

public class OnlineSongCachePair {

    /**
     * Row key; OnlineSongCacheMgr passes null when inserting new rows.
     */
    public Long id;

    // 歌曲所属的歌单id
    public String playListId;

    // 歌曲id
    public String onlineID;

    // 链接地址
    public String url;

    // 文件路径
    public String filePath;

    // 文件最后更新时间
    public String lastModified;

    // 文件大小
    public String totalLen;

    /**
     * Receives the songType argument of insertCacheFileInfo.
     */
    public String type;

    // 文件类型
    public String fileType;

    /**
     * Receives the isVip argument of insertCacheFileInfo.
     */
    public String visitControl;

    // 对应歌曲品质
    public int quality;

    // 加密类型
    public String encryptType;

    //key初始化向量
    public String encryptIv;

    /**
     * Receives the protocolType argument of insertCacheFileInfo.
     */
    public String copyrightType;

    /**
     * Leaves every field null and quality 0.
     */
    public OnlineSongCachePair() {
    }

    /**
     * Argument order must match the call in insertCacheFileInfo; most parameters are Strings, so a
     * swapped pair would still compile.
     */
    public OnlineSongCachePair(Long id, String playListId, String onlineID, String url, String filePath,
                               String lastModified, String totalLen, String type, String fileType,
                               String visitControl, int quality, String encryptType, String encryptIv,String copyrightType) {
        this.id = id;
        this.playListId = playListId;
        this.onlineID = onlineID;
        this.url = url;
        this.filePath = filePath;
        this.lastModified = lastModified;
        this.totalLen = totalLen;
        this.type = type;
        this.fileType = fileType;
        this.visitControl = visitControl;
        this.quality = quality;
        this.encryptType = encryptType;
        this.encryptIv = encryptIv;
        this.copyrightType = copyrightType;
    }

    public String getCopyrightType() {
        return copyrightType;
    }

    /**
     * Base64 text, not raw bytes.
     */
    public String getEncryptIv() {
        return encryptIv;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public Long getId() {
        return id;
    }

    /**
     * Millisecond time as a decimal string, copied from the file when the row was written; cache
     * trimming matches rows against it.
     */
    public String getLastModified() {
        return lastModified;
    }

    public String getOnlineID() {
        return onlineID;
    }

    public String getPlayListId() {
        return playListId;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * File length in bytes as a decimal string.
     */
    public String getTotalLen() {
        return totalLen;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVisitControl() {
        return visitControl;
    }

    public void setCopyrightType(String copyrightType) {
        this.copyrightType = copyrightType;
    }

    public void setEncryptIv(String encryptIv) {
        this.encryptIv = encryptIv;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setOnlineID(String onlineID) {
        this.onlineID = onlineID;
    }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setTotalLen(String totalLen) {
        this.totalLen = totalLen;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisitControl(String visitControl) {
        this.visitControl = visitControl;
    }


    /**
     * Binds SafeDao to the session's generated OnlineSongCachePairDao; OnlineSongCacheMgr creates
     * one in its constructor.
     */
    public static class Dao extends SafeDao<OnlineSongCachePair, Long, OnlineSongCachePairDao> {
        public Dao(DaoSession daoSession) {
            super(daoSession.getOnlineSongCachePairDao());
        }
    }
}
