/*
 * Reads a server-configured cache strategy once, in the constructor, into an ordered list of
 * CacheBean thresholds, then lets the download side block in dealCacheWait, sleeping one second at
 * a time while isCurCacheNeedWait reports a wait. The volatile cancel flag and media data source
 * are shared across threads: cancelCacheWait, a data source that is itself waiting for cache, or a
 * timeout ends the wait. isCacheStrategyEnable decides per song whether the strategy applies.
 */
package com.huawei.hms.mediacenter.playback.player.online.download.cache;

import app.logging.LogManager;

import com.huawei.hms.common.components.security.IMediaDataSource;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.common.utils.NetworkStartup;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.components.playback.player.online.download.DownloadListener;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.utils.CommonSettingsHelper;
import com.huawei.hms.mediacenter.utils.SettingsHelper;
import com.huawei.hms.mediacenter.utils.SongUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态缓冲策略管理类
 */
public class PlayBackCacheHelper {
    public static final String TAG = "PlayBackCacheHelper";

    /**
     * The loop allows waitedTimes up to this value, but the check after each sleep cancels at this
     * count, so one call sleeps at most 50 times.
     */
    public static final int MAX_SLEEP = 50;

    /**
     * Used both as the sleep interval in milliseconds and as the multiplier applied to every
     * configured strategy value.
     */
    public static final int MSEC = 1000;

    public volatile IMediaDataSource mMediaDataSource;

    public List<CacheBean> mCacheList = new ArrayList<>();

    /**
     * Once set, dealCacheWait returns at once; nothing in this class sets it back to false, so
     * later calls skip waiting.
     */
    public volatile boolean isNeedCancelCacheSleep;

    public PlayBackCacheHelper() {
        initCacheList();
    }

    public void setMediaDataSource(IMediaDataSource mediaDataSource) {
        mMediaDataSource = mediaDataSource;
    }

    public void cancelCacheWait() {
        LogManager.info(TAG, "cancelCacheWait");
        isNeedCancelCacheSleep = true;
    }

    /**
     * 播放边下动态缓冲比
     *
     * @param playTotalTime 歌曲总时长
     * @param downloadListener 文件下载状态
     * @param contentLength 文件总大小
     * @param fileOffset 文件下载过的位置
     */
    public void dealCacheWait(long playTotalTime, DownloadListener downloadListener, long contentLength, long fileOffset) {
        // A null listener or an already cancelled wait returns immediately without polling.
        if (downloadListener != null && !isNeedCancelCacheSleep) {
            long startTime = 0;
            int waitedTimes = 0;
            try {
                while (!isNeedCancelCacheSleep && waitedTimes <= MAX_SLEEP && NetworkStartup.isNetworkConn()) {
                    // If the player side is already waiting for data, blocking the download would
                    // stall both, so the wait is cancelled for good.
                    if (mMediaDataSource != null && mMediaDataSource.isWaitingCache()) {
                        LogManager.info(TAG, "Cancel sleep for cannot play, position" + startTime +
                            ", sleepTime:" + waitedTimes);
                        isNeedCancelCacheSleep = true;
                        return;
                    }
                    // Only the play position is refreshed on each pass; contentLength and
                    // fileOffset stay as passed in.
                    startTime = downloadListener.getPosition();
                    if (!isCurCacheNeedWait(contentLength, fileOffset, startTime, playTotalTime)) {
                        return;
                    }
                    waitedTimes++;
                    LogManager.info(TAG, "Need wait, sleepTime: " + waitedTimes);
                    Thread.sleep(MSEC);
                    if (waitedTimes >= MAX_SLEEP) {
                        LogManager.info(TAG, "Cancel sleep for cannot play, position" + startTime +
                            ", sleepTime:" + waitedTimes);
                        isNeedCancelCacheSleep = true;
                    }
                }
            } catch (InterruptedException e) {
                LogManager.error(TAG, " cache wait interrupt");
                // Restores the interrupt status that Thread.sleep cleared, so the caller's thread
                // can still see it.
                Thread.currentThread().interrupt();
            }

        }
    }

    /**
     * Example: "30:10/60:40" gives two beans, start 10000 with end 30000, and start 40000 with end
     * 60000.
     */
    private void initCacheList() {
        LogManager.info(TAG, "initCacheList ");
        String cacheStrategy = getPlayBackCacheStrategy();
        String[] cacheStrategyArray = StringUtils.split(cacheStrategy, "/");
        if (!ArrayUtils.isEmpty(cacheStrategyArray)) {
            for (int i = 0; i < cacheStrategyArray.length; i++) {
                int startValue = getCacheValue(cacheStrategyArray[i], true);
                int endValue = getCacheValue(cacheStrategyArray[i], false);
                // An entry with a non-positive value or start after end stops parsing, so every
                // later entry is dropped.
                if (startValue > 0 && endValue > 0 && startValue <= endValue) {
                    if (0 == i) {
                        mCacheList.add(new CacheBean(endValue, startValue));
                    } else {
                        // Compared against the previous raw entry, even if that entry was skipped;
                        // a non-increasing entry is skipped but parsing goes on.
                        int beanBeforeStartValue = getCacheValue(cacheStrategyArray[i - 1], true);
                        int beanBeforeEndValue = getCacheValue(cacheStrategyArray[i - 1], false);
                        if (startValue > beanBeforeStartValue && endValue > beanBeforeEndValue) {
                            mCacheList.add(new CacheBean(endValue, startValue));
                        }
                    }
                } else {
                    break;
                }
            }
            LogManager.debug(TAG, " size : " + mCacheList.size());
        } else {
            LogManager.warn(TAG, " cache list is null");
        }
    }

    /**
     * The first field gives the end value and the second the start value, each times 1000; an
     * empty entry or one with fewer than two fields yields 0.
     */
    private int getCacheValue(String cacheValue, boolean isStart) {
        if (StringUtils.isEmpty(cacheValue)) {
            return 0;
        }
        String[] cacheValueArray = StringUtils.split(cacheValue, ":");
        if (ArrayUtils.isEmpty(cacheValueArray)){
            return 0;
        }
        if (cacheValueArray.length < 2) {
            return 0;
        }
        int returnValue;
        if (isStart) {
            returnValue = MathUtils.parseInt(cacheValueArray[1], 0) * MSEC;
        } else {
            returnValue = MathUtils.parseInt(cacheValueArray[0], 0) * MSEC;
        }
        return returnValue;
    }

    /**
     * Any non-positive size, offset or duration, or an empty list, means no wait.
     */
    private boolean isCurCacheNeedWait(long contentLength, long fileOffset, long startTime, long duration) {
        if (contentLength <= 0 || fileOffset <= 0 || duration <= 0 || ArrayUtils.isEmpty(mCacheList)) {
            return false;
        }
        for (int index = 0; index < mCacheList.size(); index++) {
            CacheBean cacheBean = mCacheList.get(index);
            // The first bean whose start is still ahead of the play position decides; a position
            // past every bean's start gives false.
            if (startTime < cacheBean.getCacheStartTime()) {
                // Scales the bean's end time to a byte offset: contentLength 6000000, end 30000,
                // duration 240000 gives 750000, and fileOffset 800000 returns true.
                if (fileOffset >= contentLength * cacheBean.getCacheEndTime() / duration) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    private String getPlayBackCacheStrategy() {
        String defaultValue = "";
        String cacheStrategy = CommonSettingsHelper.getServerConfig("playBackCacheStrategy", defaultValue);
        LogManager.info(TAG, "getPlayBackCacheStrategy:  " + cacheStrategy);
        return cacheStrategy;
    }

    private boolean isCacheSwitchOn() {
        return !StringUtils.isEmpty(getPlayBackCacheStrategy());
    }

    /**
     * 校验对应歌曲的动态缓冲策略是否开启
     * 边听边下功能和动态缓冲是冲突的，如果边听边下功能开关是开的，那么就需要关闭该歌曲的动态缓冲
     *
     * @param song 播放的歌曲
     * @param playlistId 播放列表id
     * @return 动态缓冲是否打开
     */
    public boolean isCacheStrategyEnable(SongBean song, String playlistId) {
        // True only when the switch is on, the song passes isContentSong, the playlist is not a
        // running one, and neither setting flag is set.
        boolean isCacheToDownLoadOn = false;
        boolean cacheSwitchOn = isCacheSwitchOn();
        if (cacheSwitchOn) {
            boolean curPlaySongSupportStrategy = SongUtils.isContentSong(song)
                && !SongUtils.isRunningPlayList(playlistId);
            if (curPlaySongSupportStrategy) {
                // Either setting turns the strategy off for this song, since it conflicts with
                // listen-and-download.
                if (SettingsHelper.getLibPaySongData() || SettingsHelper.getListenSaveFreeSongData()) {
                    isCacheToDownLoadOn = true;
                }
                LogManager.info(TAG, "isCacheStrategyEnable,isCacheToDownLoadOn: " + isCacheToDownLoadOn);
                return !isCacheToDownLoadOn;
            } else {
                LogManager.info(TAG, " song not support cacheStrategy");
                return false;
            }
        } else {
            LogManager.info(TAG, " cache switch off");
            return false;
        }
    }
}
