/*
 * Holds compile-time constants for the playback service: message codes, player state values,
 * error-count limits, fade step sizes, delays and temp file names. There are no methods or state,
 * and every shown member is a public static final field. State values reuse numbers that message
 * codes also use (1, 4 and 5 appear in both groups), so the two kinds must not be compared in one
 * switch or one field.
 */
package com.huawei.hms.mediacenter.musicbase.playback;

/**
 * 播放服务使用的消息和常量
 */
public final class PlayServiceKeys {

    /** 歌曲播放结束 */
    public static final int TRACK_ENDED = 1;

    /** 音频服务挂掉回调 */
    public static final int SERVER_DIED = 3;

    /** 获取焦点，淡入 */
    public static final int GET_FOCUSE_FADEIN = 4;

    /** 失去焦点，淡出 */
    public static final int LOSS_FOCUS_FADEOUT = 5;

    /** 淡入,正常播放 */
    public static final int NORMAL_FADEIN = 11;

    /** 淡出,正常暂停 */
    public static final int NORMAL_FADEOUT = 12;

    /** 独占强制暂停处理 */
    public static final int HANDLE_PAUSE = 14;

    /** 删除当前播放队列 */
    public static final int DELETE_CURRENT_SONG = 21;

    /** 释放锁 */
    public static final int RELEASE_WAKELOCK = 22;

    /** 空闲时间20秒 */
    public static final int IDLE_DELAY = 20000;

    /** 更新播放进度 */
    public static final int BUFFERED = 53;

    /** 更新缓存进度 */
    public static final int UPDATE_BUFFERED = 54;

    /** 检查是否需要退出服务 */
    public static final int MSG_CHECK_EXIT = 55;

    /** 调用updatefolder方法，更新文件夹 */
    public static final int MSG_UPDATE_FOLDER = 56;

    /** 暂停播放 */
    public static final int MSG_PAUSE = 57;

    /** 添加到最近播放 */
    public static final int MSG_ADD_RECENT = 61;

    /** 重试操作 */
    public static final int MSG_RETRY = 62;

    /** 添加到下载任务表 */
    public static final int MSG_ADD_DOWNLOAD = 63;

    /** 歌词搜索 */
    public static final int MSG_SEARCH_LYRIC = 44;

    // 歌曲播放状态

    /** 默认状态 */
    public static final int STATE_DEFUALT = 0;

    /** 最大错误次数 */
    public static final int ONLINE_MAX_ERROR_COUNT = 3, RUN_PLAYLIST_MAX_ERROR_COUNT = 10;

    /** 打开播放 */
    public static final int OPEN_PLAY = 9;

    /** 淡入步长 */
    public static final float FADE_IN_STEP = 0.05f;

    /** 淡出步长 */
    public static final float FADE_OUT_STEP = 0.07f;

    /** 检查播放列表 */
    public static final int CHECK_PLAYLIST = 8;

    /**
     * 31 is not used by any other message code here.
     */
    public static final int MSG_DELETE_SONGS = 31;

    /**
     * 33 is not used by any other message code here.
     */
    public static final int MSG_LOADING_COMPLETE = 33;

    /**
     * Both temp file names below are built from this suffix, so changing it renames both files.
     */
    public static final String TEMP_SUFFIX = ".temp";

    /**
     * 43 is not used by any other message code, and it sits next to MSG_SEARCH_LYRIC (44).
     */
    public static final int MSG_UPDATE_DOWNLOAD_INFO = 43;

    /** 歌曲时长大于10s才进行歌词搜索 */
    public static final int MIN_SONG_DURATION_TO_SEARCH = 10000;

    /**
     * Resolves to "tempsong.temp".
     */
    public static final String TEMP_FILE_NAME = "tempsong" + TEMP_SUFFIX;

    /**
     * Resolves to "buffer.temp".
     */
    public static final String RING_TEMP_FILE_NAME = "buffer" + TEMP_SUFFIX;

    /**
     * Same number as TRACK_ENDED, so it must be kept apart from message codes.
     */
    public static final int STATE_HEADSET_PLUG = 1;

    /**
     * Same number as GET_FOCUSE_FADEIN.
     */
    public static final int STATE_FAST_FORWORD = 4;

    /**
     * Same number as LOSS_FOCUS_FADEOUT.
     */
    public static final int STATE_REWINDING = 5;

    /**
     * A fixed string ID, so any code that matches it must use exactly this text.
     */
    public static final String ONLINE_ROAM_ID = "com.huawei.hms.mediacenter.online_roam_playlist";


}
