/*
 * Shared holder of the quality level used for the current song. resetListenQuality starts from the
 * user's chosen quality, forces 4 for hi-res songs, leaves local songs at that choice, and
 * otherwise picks a level from network state and the song's playable qualities or cache.
 * downgradeQuality later steps the level down one at a time. Every read and write passes through
 * getUnifiedQuality, which returns its input unchanged.
 */
package com.huawei.hms.mediacenter.playback.player.online.listenquality;

import app.logging.LogManager;

import com.huawei.hms.common.utils.NetworkStartup;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.data.local.database.OnlineSongCacheMgr;
import com.huawei.hms.mediacenter.utils.PlayCacheHelper;
import com.huawei.hms.mediacenter.utils.SongUtils;

import java.io.File;

public class ListenQualityController {
    public static final String TAG = "ListenQualityController";

    /**
     * Eagerly created instance that getInstance returns.
     */
    public static final ListenQualityController INSTANCE = new ListenQualityController();

    /**
     * Starts at 0 until a quality is set; read it through getCurPlayQuality.
     */
    public int mCurPlayQuality;

    /**
     * 获取ListenQualityController实例.
     *
     * @return ListenQualityController实例
     */
    public static ListenQualityController getInstance() {
        return INSTANCE;
    }

    /**
     * set playQuality.
     *
     * @param playSong playSong
     */
    private void setOnlineQuality(SongBean playSong) {
        // 在线
        if (NetworkStartup.isNetworkConn()) {
            // With a connection, the user's chosen quality is reconciled with what SongUtils says
            // this song can play.
            LogManager.info(TAG, "net conn  set settings  ");
            // 有网, 根据已选音质及该歌曲品质设置音质
            int quality =
                    SongUtils.findCurUserCanPlayQuality(playSong, PlayCacheHelper.getPlayingQualityType());
            setCurPlayQuality(quality);
        } else {
            // 弱网环境
            // 判断是否有本地缓存，有缓存用缓存的音质

            // 是否有选择过的音质的缓存
            String contentID = playSong.getContentID();
            // Offline, the current quality is kept when a cache file exists for it.
            File file =
                    OnlineSongCacheMgr.getInstance()
                            .tryFindCacheFile(contentID, getCurPlayQuality(), false);
            if (file == null) {
                // 没有了，用缓存的最高音质
                LogManager.info(TAG, "has cache ,set max cache quality  ");
                // Only when no file matches the current quality does it switch to the highest
                // quality cached for this content ID.
                setCurPlayQuality(OnlineSongCacheMgr.getInstance().getSongCacheMaxQuality(contentID));
            }
        }
    }

    /**
     * 逐级下降更低音质.
     *
     * @return 是否降级成功
     */
    public boolean downgradeQuality(SongBean playSong) {
        // With no song, nothing changes.
        if (playSong == null) {
            return false;
        }

        int curQuality = getCurPlayQuality();
        // 已是最低音质，无法再降
        if (curQuality <= 1) {
            // Level 1 or lower is treated as the floor.
            return false;
        }
        // 找到低一级的播放音质
        int downGraderLeverQuality = curQuality - 1;
        // Example: at 3 it asks for 2. The result is accepted only if it is listed in the song's
        // quality info and is below 3; otherwise the level stays and false is returned.
        int targetUserPlayQuality =
                SongUtils.findCurUserCanPlayQuality(playSong, downGraderLeverQuality);
        // 目标音质必须存在于歌曲的音质信息中
        boolean existsTargetQuality =
                playSong.getSongExInfo().findQualityInfo(String.valueOf(targetUserPlayQuality)) != null;
        // 低级音质必须小于当前音质
        if (existsTargetQuality && targetUserPlayQuality < curQuality) {
            setCurPlayQuality(targetUserPlayQuality);
            return true;
        } else {
            return false;
        }
    }

    // 当前歌曲真实播放音质
    public int getCurPlayQuality() {
        // Logs on every read because of getUnifiedQuality.
        return getUnifiedQuality(mCurPlayQuality);
    }

    /**
     * get unified quality.
     *
     * @param src playquality
     * @return unified quality
     */
    public int getUnifiedQuality(int src) {
        int changeQuality = src;
        LogManager.info(TAG, "getUnifiedQuality changeQuality : " + changeQuality);
        // Identity mapping, so a value set with setCurPlayQuality reads back as the same int.
        return changeQuality;
    }

    /**
     * 重置音质.
     *
     * @param songBean songBean
     * @param isOnlinePlay 是否在线播放状态
     * @param from 所属页面来源
     * @param needCheckDownload needCheckDownload
     */
    public void resetListenQuality(
            SongBean songBean, boolean isOnlinePlay, String from, boolean needCheckDownload) {
        LogManager.info(TAG, "resetListenQuality needCheckDownload:" + needCheckDownload);
        // Delegates with the same song, online flag and check flag.
        resetListenQuality(songBean, isOnlinePlay, needCheckDownload);
    }

    /**
     * 重新设置当前歌曲播放音质.
     *
     * @param quality 音质
     */
    public void setCurPlayQuality(int quality) {
        LogManager.info(TAG, "setCurPlayQuality : " + quality);
        mCurPlayQuality = getUnifiedQuality(quality);
    }

    /**
     * 重新设置当前歌曲播放音质.
     *
     * @param songBean songBean
     * @param isOnlinePlay isOnlinePlay
     * @param needCheckDownload needCheckDownload
     */
    private void resetListenQuality(
            SongBean songBean, boolean isOnlinePlay, boolean needCheckDownload) {
        LogManager.info(
                TAG,
                " resetListenQuality ..." + "isOnlinePlay: " +
                        isOnlinePlay +
                        ", needCheckDownload:" +
                        needCheckDownload);
        // 获取播放音质
        int playingQualityType = PlayCacheHelper.getPlayingQualityType();
        // The user's chosen quality is applied before the null check, so even a null song resets
        // the level to that choice.
        setCurPlayQuality(playingQualityType);
        if (songBean == null) {
            LogManager.warn(TAG, "not reset");
            return;
        }

        // The hi-res check comes before the local-song check, so a hi-res song always gets 4
        // whether local or online.
        if (SongUtils.playJudgeSongIsHiRes(songBean)) {
            LogManager.info(TAG, "resetListenQuality hiFi ");
            setCurPlayQuality(4);
            return;
        }

        // Local songs keep the chosen quality applied above.
        if (songBean.isLocalSong()) {
            LogManager.warn(TAG, "local song ,not reset ");
            return;
        }
        // 设置联网情况下的播放音质
        setOnlineQuality(songBean);

        LogManager.info(TAG, " resetListenQuality end  ");
    }
}
