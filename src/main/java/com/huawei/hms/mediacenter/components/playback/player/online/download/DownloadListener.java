package com.huawei.hms.mediacenter.components.playback.player.online.download;

import java.io.IOException;

/**
 * Download callbacks for the online player. Error codes sit below BASE_ERROR_CODE, from -10001 for
 * ERROR_UNKNOWN down to -10006 for ERROR_TIMEOUT. New codes should continue that sequence.
 */
public interface DownloadListener {
    int BASE_ERROR_CODE = -10000;

    // 未知原因无法下载
    int ERROR_UNKNOWN = BASE_ERROR_CODE - 1;

    // 网络不通,无法下载
    int ERROR_CANNOT_CONNECT = BASE_ERROR_CODE - 2;

    // 缓存资源失效,缓存失败
    int ERROR_RESOURCE_USELESS = BASE_ERROR_CODE - 3;

    // 内部错误
    int ERROR_INTERNAL = BASE_ERROR_CODE - 4;

    int ERROR_NOSPACE = BASE_ERROR_CODE - 5;

    int ERROR_TIMEOUT = BASE_ERROR_CODE - 6;
    /**
     * get meta message to build DataSource
     */
    Object getDataSource(String mimeType) throws IOException;

    /**
     * update song save path
     */
    void onUpdatePath(String savePath,boolean usePrivate);

    /**
     * update song size
     */
    void onUpdateSize(int audioSize);

    /**
     * update download position
     */
    void setDownloadPosition(int pos,boolean isAremReady);

    /**
     * get play position
     */
    long getPosition();

    /**
     * get file current length
     */
    long getDuring();

    /**
     * when buffering
     */
    void onBuffered(int percent);

    void onComplete(boolean isTryplay,boolean isAremRead,boolean isLocal);

    boolean onReadyPlay(boolean isTryplay,boolean isAremRead,boolean isLocal);

    void onError(int rspcode, int position,boolean isTryplay,int songIndex,boolean isLocal);
}
