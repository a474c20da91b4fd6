package com.huawei.hms.mediacenter.playback.player.online;

/**
 * 在线播放监听接口
 */
public interface PlayerOnlineListener {

    /**
     * 空间不足错误
     */
    int ERR_NOSPACE = 1;

    /**
     * 下载管理器初始化失败，播放已下载部份数据
     */
    int ERR_DOWNLOAD_SOMEDATA_BUT_INIT_FAILED = 2;

    /**
     * 下载管理器初始化成功，但播放中出错，播放已下载部份数据
     */
    int ERR_DOWNLOAD_SOMEDATA_BUT_INIT_SUCCEED = 3;

    /**
     * 播放候补音质歌曲
     */
    int ERR_NEED_CHANGE_QUALITY = 4;

    /**
     * 播放会话的提醒
     */
    int MEDIA_SESSION_REMIND = 5;

    /**
     * 初始化状态返回
     *
     * @param canPlay 可以播放，true 可以播放
     * @param isOnline 是否在线播放，false 是本地播放，true 是在线播放
     */
    void onReadyPlay(boolean canPlay, boolean isOnline);

    /**
     * 播放器下载的数据大小返回
     *
     * @param canSeek 可以播放到的大小
     */
    void onUpdateSize(int canSeek);

    /**
     * 播放器初始化错误
     *
     * @param errorWhat 错误码
     * @param downloadSomeData 下载部份数据
     * @param errorExtra 错误
     * @param isOnline 是否在线
     */
    void onError(int errorWhat, boolean downloadSomeData, int errorExtra, boolean isOnline);

    /**
     * 是否处于播放状态
     *
     * @return true 处于播放状态
     */
    boolean isPlayingState();

    /**
     * 回调播放暂停方法
     */
    void pause();

    /**
     * 回调播放开始方法
     */
    void start();

    /**
     * 播放器状态改变
     */
    void onStateChanged();
}
