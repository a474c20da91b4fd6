/*
 * Exposes the music playback engine to other processes through the binder interface whose
 * generated Stub this class extends. Most methods look up the shared MediaPlaybackServiceImpl
 * instance on each call and pass the request to it or to the QueueManager singleton. When no
 * instance exists, most of them log an error and return a neutral fallback: -1 for times, ids and
 * positions, an empty string or null for text, an empty array for lists, and false for flags.
 * Queue contents such as ids, error ids and song ranges come from QueueManager, and the service
 * instance is only checked for presence first. The stub holds no fields beyond two constants, and
 * a group of methods are empty or return constants whatever the service state.
 */
package com.huawei.hms.mediacenter.localmusic;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;

import app.logging.LogManager;

import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.data.bean.ReportBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.playback.queue.QueueManager;
import com.huawei.hms.mediacenter.playback.services.BasePlaybackService;
import com.huawei.hms.mediacenter.playback.services.BaseQueuePlaybackService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Each method here overrides one generated by the interface, so remote callers reach it through
 * the Stub's transaction dispatch. Because no service reference is stored, a call made before the
 * service exists, or after it is gone, takes the fallback branch.
 */
public class MediaPlaybackServiceStub extends IMediaPlaybackService.Stub {
    /**
     * Starting capacity for the list built in addUrltoPlayList. ArrayList grows past it, so an
     * array of 12 beans still ends up with all 12 entries after the list resizes.
     */
    public static final int INITIAL_SIZE = 5;

    /**
     * Log tag shared by every message this stub writes, so all of its log lines can be filtered
     * together.
     */
    public static final String TAG = "PlaybackServiceStub";

    @Override
    public void addNextPlay(SongBean songBean) {
        // The instance is fetched on each call rather than cached in a field, so the null check
        // reflects whether the service exists at this moment.
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The boolean result of the service's addNextPlay is dropped here.
            // addNextPlayWithResult is the variant that returns it to the caller.
            p.addNextPlay(songBean);
        } else {
            LogManager.error(TAG, "when remote call in addNextPlay nullPointer error.");
        }
    }

    @Override
    public boolean addNextPlayWithResult(SongBean songBean) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // Returns the service's result directly, so false can mean either a rejected add or a
            // missing service.
            return p.addNextPlay(songBean);
        } else {
            LogManager.error(TAG, "when remote call in addNextPlay nullPointer error.");
        }
        return false;
    }

    @Override
    public boolean addUrltoPlayList(SongBean[] songBeans, boolean play) {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        // Both the service and the array must be present. A null array lands in the same error
        // branch and returns false, just as a missing service does.
        if (p != null && songBeans != null) {
            // Copies the array into a mutable list so the service receives a List. Order is kept,
            // so beans a, b, c are queued as a, b, c.
            List<SongBean> list = new ArrayList<>(INITIAL_SIZE);
            Collections.addAll(list, songBeans);
            // The play flag goes through unchanged, and addSongs decides whether playback starts.
            p.addSongs(list, play);
            // True only means the songs were handed to addSongs. Nothing here checks what addSongs
            // did with them.
            return true;
        }
        LogManager.error(TAG, "when remote call in readyToExit nullPointer error.");
        return false;
    }

    @Override
    public void addUrltoPlayListInPieces(SongBean[] songBeans, int size) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            p.addUrltoPlayListInPieces(songBeans);
        } else {
            LogManager.error(TAG, "when remote call in addUrltoPlayListInPieces nullPointer error.");
        }
    }

    @Override
    public void deleteSongs(SongBean[] deleteSongIds) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            p.deleteSongs(deleteSongIds);
        } else {
            LogManager.error(TAG, "when remote call in getOnlinePlaylistId nullPointer error.");
        }
    }

    @Override
    public long duration() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.duration();
        }
        LogManager.error(TAG, "when remote call in duration nullPointer error.");
        // -1 lets callers tell a missing service apart from a track whose duration is zero.
        return -1;
    }

    @Override
    public long getAlbumId() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The service instance only gates the call. The album id itself is read from
            // QueueManager, and getArtistId below follows the same pattern.
            return QueueManager.getInstance().getAlbumId();
        }
        LogManager.error(TAG, "when remote call in getAlbumId nullPointer error.");
        return -1;
    }

    @Override
    public String getAlbumName() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getAlbumName();
        }
        LogManager.error(TAG, "when remote call in getAlbumName nullPointer error.");
        // A missing service yields an empty name rather than null, as getArtistName, getPath and
        // getTrackName also do.
        return "";
    }

    @Override
    public long getArtistId() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return QueueManager.getInstance().getArtistId();
        }
        LogManager.error(TAG, "when remote call in getArtistId nullPointer error.");
        return -1;
    }

    @Override
    public String getArtistName() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getArtistName();
        }
        LogManager.error(TAG, "when remote call in getArtistName nullPointer error.");
        return "";
    }

    @Override
    public long getAudioId() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getAudioId();
        }
        LogManager.error(TAG, "when remote call in getAudioId nullPointer error.");
        return -1;
    }

    @Override
    public int getAudioSessionId() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getAudioSessionId();
        }
        LogManager.error(TAG, "when remote call in setAudioSessionId nullPointer error.");
        // The audio session fallback is 0 rather than the -1 used by the time and id getters.
        return 0;
    }

    @Override
    public int getBitRate() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            LogManager.info(TAG, "getBitRate");
            return p.getBitRate();
        }
        LogManager.error(TAG, "when remote call in getBitRate nullPointer error.");
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getBufferPercentage();
        }
        LogManager.error(TAG, "when remote call in getBufferPercentage nullPointer error.");
        // -1 lies outside the 0 to 100 range a percentage normally holds, which marks the
        // missing-service case.
        return -1;
    }

    @Override
    public String getCoverName() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        // No error is logged on this path. A missing service just yields an empty cover name, and
        // getCoverUrl behaves the same way.
        return p != null ? p.getCoverName() : "";
    }

    @Override
    public String getCoverUrl() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        return p != null ? p.getCoverUrl() : "";
    }

    @Override
    public long getCurrentPlayPlaylistId() {
        long playlistId;
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            playlistId = p.getCurrentPlaylistId();
        } else {
            // A missing service yields -1000L here, not the -1 used by the other id getters.
            playlistId = -1000L;
            LogManager.error(TAG, "when remote call in getCurrentPlayPlaylistId nullPointer error.");
        }
        return playlistId;
    }

    @Override
    public int getCurrentQuality() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getCurrentQuality();
        }
        // Without a service this returns 1 and logs nothing.
        return 1;
    }

    @Override
    public String getCurrentDMRName() {
        return null;
    }

    @Override
    public boolean getDolbyEffectOn() {
        // The result depends only on whether the service instance exists: true when it does, false
        // otherwise.
        return MediaPlaybackServiceImpl.getInstance() != null;
    }

    @Override
    public long[] getErrorIds() {
        if (MediaPlaybackServiceImpl.getInstance() != null) {
            // No local variable is kept. The presence check alone gates reading error ids from
            // QueueManager.
            return QueueManager.getInstance().getErrorIds();
        }
        LogManager.error(TAG, "when remote call in getErrorIds nullPointer error.");
        return new long[0];
    }

    @Override
    public long getFileDuration() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.fileDuration();
        }
        LogManager.error(TAG, "when remote call in duration nullPointer error.");
        return -1;
    }

    @Override
    public int getFrequency() {
        return 0;
    }

    @Override
    public boolean getHiresStatus() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getHiresStatus();
        }
        LogManager.error(TAG, "when remote call in setHiresStatus nullPointer error.");
        return false;
    }

    @Override
    public SongBean[] getMusicIdOnly() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // This call uses getList(false), while getNetMusicInfos uses getList(true) on the same
            // QueueManager. The meaning of the flag lives in QueueManager.
            Collection<SongBean> list = QueueManager.getInstance().getList(false);
            // Passing an array sized to the collection lets toArray fill that array in place. For
            // 8 songs, the 8-slot array passed in is the one returned.
            return list.toArray(new SongBean[list.size()]);
        }
        LogManager.error(TAG, "when remote call updateSongs nullPointer error.");
        return new SongBean[0];
    }

    @Override
    public SongBean[] getMusicInfos(int from, int to) {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The from and to bounds go to QueueManager unchecked, so range handling happens
            // there.
            return QueueManager.getInstance().getMusicInfos(from, to);
        }
        LogManager.error(TAG, "when remote call updateSongs nullPointer error.");
        return new SongBean[0];
    }

    @Override
    public NetSongInfo getNetMusicInfo() {
        // A fresh NetSongInfo is returned even without a service, so callers get an object with
        // default fields rather than null.
        NetSongInfo netSongInfo = new NetSongInfo();
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            SongBean bean = p.getCurrentInfo();
            // Only the big picture URL of the current bean is copied into the result. Other
            // NetSongInfo fields keep their defaults.
            netSongInfo.setUrlPic(bean.getBigPic());
        }
        return netSongInfo;
    }

    @Override
    public SongBean[] getNetMusicInfos() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            Collection<SongBean> list = QueueManager.getInstance().getList(true);
            return list.toArray(new SongBean[list.size()]);
        }
        LogManager.error(TAG, "when remote call in setNetMusicInfo nullPointer error.");
        return new SongBean[0];
    }

    @Override
    public SongBean getNextBean() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getNextBean();
        }
        LogManager.error(TAG, "when remote call in getNextBean nullPointer error.");
        // A null return here stands for a missing service. Otherwise the service's own next bean
        // is passed through as is.
        return null;
    }

    @Override
    public boolean getOneShot() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.isOneShot();
        }
        LogManager.error(TAG, "when remote call in getOneShot nullPointer error.");
        return false;
    }

    /**
     * 获取当前播放列表的在线歌单id.
     *
     * @return 歌单id字符串
     */
    @Override
    public String getOnlinePlaylistId() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p == null) {
            LogManager.error(TAG, "when remote call in getOnlinePlaylistId nullPointer error.");
            // Returns null, unlike getAlbumName and getPath, which return an empty string when the
            // service is missing.
            return null;
        }
        return QueueManager.getInstance().getPlaylistOnlineId();
    }

    /**
     * 获取当前播放列表的在线歌单类型.
     *
     * @return 歌单类型字符串
     */
    @Override
    public String getOnlinePlaylistType() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The online playlist type comes from the service itself, while the online id in
            // getOnlinePlaylistId comes from QueueManager.
            return p.getPlaylistOnlineType();
        }
        LogManager.error(TAG, "when remote call in getOnlinePlaylistType nullPointer error.");
        return null;
    }

    @Override
    public String getPath() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getPath();
        }
        LogManager.error(TAG, "when remote call in getPath nullPointer error.");
        return "";
    }

    @Override
    public int getPaySongStatus() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getPaySongStatus();
        }
        LogManager.error(TAG, "when remote call in duration nullPointer error.");
        return 0;
    }

    @Override
    public int getPlayMode() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getPlayMode();
        }
        LogManager.error(TAG, "when remote call in getShuffleMode nullPointer error.");
        // -1 marks a missing service. Valid mode values are defined by the service's getPlayMode.
        return -1;
    }

    @Override
    public float getPlaySpeed() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p == null) {
            LogManager.error(TAG, "when remote call in getPlaySpeed nullPointer error.");
            // 1.0F is the fallback when there is no service, so callers see normal speed rather
            // than an error value.
            return 1.0F;
        }
        LogManager.debug(TAG, "getPlaySpeed");
        return p.getPlaySpeed();
    }

    @Override
    public SongBean[] getPlayedQueue() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getPlayedSongs();
        }
        // Returns an empty array, with no error log, when the service is missing.
        return new SongBean[0];
    }

    @Override
    public int getPlaylistLength() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The length comes from QueueManager, so it counts the shared queue rather than
            // anything held on the service object.
            return QueueManager.getInstance().getQueueLength();
        }
        LogManager.error(TAG, "when remote call updateSongs nullPointer error.");
        return 0;
    }

    @Override
    public SongBean getPrevBean() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getPrevBean();
        }
        LogManager.error(TAG, "when remote call in setRepeatTime nullPointer error.");
        return null;
    }

    @Override
    public long[] getQueue() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return QueueManager.getInstance().getQueue();
        }
        LogManager.error(TAG, "when remote call in getQueue nullPointer error.");
        return new long[0];
    }

    @Override
    public int getQueuePosition() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getQueuePosition();
        }
        LogManager.error(TAG, "when remote call in getQueuePosition nullPointer error.");
        // -1 lies below the first index 0, so callers can tell a missing service apart from being
        // at the head of the queue.
        return -1;
    }

    @Override
    public int getRepeatTime() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getRepeatTime();
        }
        LogManager.error(TAG, "when remote call in setRepeatTime nullPointer error.");
        return 0;
    }

    @Override
    public SongBean getSongBean() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getCurrentInfo();
        }
        LogManager.error(TAG, "when remote call in getSongBean nullPointer error.");
        return null;
    }

    @Override
    public SongBean getSongBeanFromId(long playId) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The lookup by play id goes to QueueManager. A null result can mean either no service
            // or no bean with that id.
            return QueueManager.getInstance().getBeanFromId(playId);
        }
        LogManager.error(TAG, "when remote call isDownloadingLyric nullPointer error.");
        return null;
    }

    @Override
    public String getTrackName() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.getTrackName();
        }
        LogManager.error(TAG, "when remote call in getTrackName nullPointer error.");
        return "";
    }

    @Override
    public boolean isAllSongsOnline() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.isAllSongsOnline();
        }
        LogManager.error(TAG, "when remote call in isAllSongsOnline nullPointer error.");
        return false;
    }

    @Override
    public boolean isConnectWithNewType() {
        return false;
    }

    @Override
    public boolean isContainsOnlineSong() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return QueueManager.getInstance().isContainsOnlineSong();
        }
        LogManager.error(TAG, "when remote call in isContainsOnlineSong nullPointer error.");
        return false;
    }

    @Override
    public boolean isDownloadingLyric(String downloadingLyricId) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The lyric id is passed through unchanged. False here can mean either no service or
            // no matching download.
            return p.isDownloadingLyric(downloadingLyricId);
        }
        LogManager.error(TAG, "when remote call isDownloadingLyric nullPointer error.");
        return false;
    }

    @Override
    public boolean isInitialized() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.isInitialized();
        }
        LogManager.error(TAG, "when remote call in getOnlinePlaylistId nullPointer error.");
        return false;
    }

    @Override
    public boolean isOnlinePrepearing() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The stub method isOnlinePrepearing maps to the service getter getIsOnlinePreparing.
            return p.getIsOnlinePreparing();
        }
        LogManager.error(TAG, "when remote call in getOnlinePlaylistId nullPointer error.");
        return false;
    }

    @Override
    public boolean isPauseAfterCurSong() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.isPauseAfterCurSong();
        }
        LogManager.error(TAG, "isPauseAfterCurSong nullPointer error.");
        return false;
    }

    @Override
    public boolean isPlayerClientRendering() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.isPlaying();
        }
        LogManager.error(TAG, "when remote call in isPlaying nullPointer error.");
        return false;
    }

    @Override
    public boolean needRefreshProgress() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        // Short-circuit evaluation keeps needRefreshProgress from being called on a null instance,
        // and reports false in that case.
        return p != null && p.needRefreshProgress();
    }

    @Override
    public void next() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // Both flags are passed as true. Their meaning is defined by next on
            // BaseQueuePlaybackService.
            p.next(true, true);
        } else {
            LogManager.error(TAG, "when remote call in next nullPointer error.");
        }
    }

    @Override
    public void openFile(String path, boolean append) {
        // Path and append are ignored and the call only logs, so remote callers must use
        // openFileAsync to open a path.
        LogManager.error(TAG, "unsupport openFile.");
    }

    @Override
    public void openFileAsync(String path) {
        // An empty path returns silently before the service lookup, so nothing is logged for it.
        if (StringUtils.isEmpty(path)) {
            return;
        }
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // ensureOneShot runs before openAsync. After openAsync returns, metachanged is
            // broadcast so that listeners reload the track info.
            p.ensureOneShot();
            p.openAsync(path, 1, true);
            p.notifyChange("com.huawei.hms.mediacenter.metachanged");
        } else {
            LogManager.error(TAG, "when remote call in openFileAsync nullPointer error.");
        }
    }

    @Override
    public void openUrlMusic(SongBean[] list, int index, long position, String playlistName, String bundle) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // Same as openUrlMusicWithCover, but with empty strings for the cover URL and cover
            // name.
            p.playMusicList(list, index, position, playlistName, bundle, "", "");
        } else {
            LogManager.error(TAG, "when remote call in open nullPointer error.");
        }
    }

    @Override
    public void openUrlMusicWithCover(SongBean[] list, int index, long position, String playlistName, String bundle,
                                      String iconUrl, String iconName) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            p.playMusicList(list, index, position, playlistName, bundle, iconUrl, iconName);
        } else {
            LogManager.error(TAG, "when remote call in open nullPointer error.");
        }
    }

    @Override
    public void pause() {
        LogManager.debug(TAG, "pause in aidl");
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The debug line above is written before the lookup, so it appears even when the
            // service is missing.
            p.pause();
        } else {
            LogManager.error(TAG, "when remote call in pause nullPointer error.");
        }
    }

    @Override
    public void play() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The remote play call maps to the service's start method.
            p.start();
        } else {
            LogManager.error(TAG, "when remote call in play nullPointer error.");
        }
    }

    /**
     * 播放url歌曲
     *
     * @param songBean songBean
     * @return 播放结果
     */
    @Override
    public boolean playSong(SongBean songBean) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // playSong is playSongEx with isScenelist fixed to false. Both return open's result,
            // or false with no service.
            return p.open(songBean, false);
        }
        LogManager.error(TAG, "when remote call in getGroupPlayPower nullPointer error.");
        return false;
    }

    /**
     * 播放url歌曲
     *
     * @param songBean    songBean
     * @param isScenelist isScenelist
     * @return 播放结果
     */
    @Override
    public boolean playSongEx(SongBean songBean, boolean isScenelist) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.open(songBean, isScenelist);
        }
        LogManager.error(TAG, "when remote call in getGroupPlayPower nullPointer error.");
        return false;
    }

    /**
     * 获取播放位置
     *
     * @return 当前播放位置
     */
    @Override
    public long position() {
        // Typed as BasePlaybackService because only position() is needed. It is still the same
        // singleton the other methods use.
        BasePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            return p.position();
        }
        LogManager.error(TAG, "when remote call in position nullPointer error.");
        return -1;
    }

    @Override
    public void prev() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // prev passes true to the queue service. prevImmediately below goes to a separate
            // service method.
            p.prev(true);
        } else {
            LogManager.error(TAG, "when remote call in prev nullPointer error.");
        }
    }

    @Override
    public void prevImmediately() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            p.prevImmediately();
        } else {
            LogManager.error(TAG, "when remote call in addUrltoPlayListInPieces nullPointer error.");
        }
    }

    @Override
    public void queueNextRefresh(long delay) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The delay is forwarded unchanged, in whatever unit queueNextRefresh expects.
            p.queueNextRefresh(delay);
        } else {
            LogManager.error(TAG, "when remote call in queueNextRefresh nullPointer error.");
        }
    }

    @Override
    public void reloadQueue() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The queue is reloaded first so that getQueueLength reflects the reloaded contents.
            p.reloadQueue();
            // An empty queue after the reload triggers makeDefaultPlaylist instead of the
            // broadcasts. Otherwise metachanged and then queuechanged are sent, so listeners
            // update both the current track and the list.
            if (p.getQueueLength() == 0) {
                p.makeDefaultPlaylist();
            } else {
                p.notifyChange("com.huawei.hms.mediacenter.metachanged");
                p.notifyChange("com.huawei.hms.mediacenter.queuechanged");
            }
        } else {
            LogManager.error(TAG, "when remote call in reloadQueue nullPointer error.");
        }
    }

    @Override
    public void removeAiSongs() {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            LogManager.info(TAG, "removeAiSongs");
        } else {
            LogManager.error(TAG, "when remote call in removeAiSongs nullPointer error.");
        }
    }

    @Override
    public void replacePlayingBean(SongBean bean, SongBean sourceBean, boolean needAdd) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // All three arguments go through unchanged, and needAdd is interpreted by the service.
            p.replacePlayingBean(bean, sourceBean, needAdd);
        } else {
            LogManager.error(TAG, "when remote call in replacePlayingBean nullPointer error.");
        }
    }

    @Override
    public long seek(long pos) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // Returns the service's seek result. The stub itself produces -1 only when the service
            // is absent.
            return p.seek(pos);
        }
        LogManager.error(TAG, "when remote call in seek nullPointer error.");
        return -1;
    }

    @Override
    public long seekRepeat(long pos, int sessionId) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // Uses the seek overload that also takes the session id. Like seek, it returns -1 when
            // the service is missing.
            return p.seek(pos, sessionId);
        }
        LogManager.error(TAG, "when remote call in setAudioSessionId nullPointer error.");
        return -1;
    }

    @Override
    public void sendMediaSessionEvent(String event) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            LogManager.debug(TAG, "sendMediaSessionEvent,reason: " + event);
            p.sendMediaSessionEvent(event);
        } else {
            LogManager.error(TAG, "when remote call in sendMediaSessionEvent nullPointer error.");
        }
    }

    @Override
    public void setAllowNoNetToast(boolean value) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            LogManager.debug(TAG, "setAllowNoNetToast，allowToast： " + value);
            p.setAllowNoNetToast(value);
        } else {
            LogManager.error(TAG, "when remote call in setAllowNoNetToast nullPointer error.");
        }
    }

    @Override
    public void setClearMediaInfoWhenPauseAudio(boolean value) {
    }

    @Override
    public boolean setDolbyEffect(boolean on) {
        return false;
    }

    @Override
    public void setDrivingMode(boolean on) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            LogManager.debug(TAG, "setDrivingMode: " + on);
            p.setDrivingMode(on);
        } else {
            LogManager.error(TAG, "when remote call in setDrivingMode nullPointer error.");
        }
    }

    @Override
    public void setKtHistorySongPlayPos(long historyPlayPos) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The history position is forwarded to the service's setSongPlayPos.
            p.setSongPlayPos(historyPlayPos);
        } else {
            LogManager.error(TAG, "setKtHistorySongPlayPos nullPointer error.");
        }
    }

    @Override
    public void setMediaInfo() {
    }

    @Override
    public void setPauseAfterCurSong(boolean pauseAfterCurSong) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            p.setPauseAfterCurSong(pauseAfterCurSong);
        } else {
            LogManager.error(TAG, "setPauseAfterCurSong nullPointer error.");
        }
    }

    @Override
    public void setPaySongPlayStatus(int status) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The status integer is forwarded unchanged. Its valid values are defined by the
            // service.
            p.setPaySongPlayStatus(status);
        } else {
            LogManager.error(TAG, "when remote call in setStatus nullPointer error.");
        }
    }

    @Override
    public void setPlayMode(int mode) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            p.setPlayMode(mode);
        } else {
            LogManager.error(TAG, "when remote call in setShuffleMode nullPointer error.");
        }
    }

    @Override
    public void setPlaySpeed(float speed) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p == null) {
            // The early return keeps the debug log and setPlaySpeed from running without a
            // service.
            LogManager.error(TAG, "when remote call in setPlaySpeed nullPointer error.");
            return;
        }
        LogManager.debug(TAG, "setPlaySpeed");
        p.setPlaySpeed(speed);
    }

    @Override
    public void setProcessSeq(String processSeq) {
    }

    @Override
    public void setPush(boolean isPush) {
    }

    @Override
    public void setQueuePosition(int pos) {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            p.setQueuePosition(pos);
        } else {
            LogManager.error(TAG, "when remote call in setQueuePosition nullPointer error.");
        }
    }

    @Override
    public void setQueuePositionEx(int pos, boolean checkLocal) {
        BaseQueuePlaybackService p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // checkLocal selects the two-argument setQueuePosition overload, whereas
            // setQueuePosition above uses the one-argument one.
            p.setQueuePosition(pos, checkLocal);
        } else {
            LogManager.error(TAG, "when remote call in setQueuePosition nullPointer error.");
        }
    }

    @Override
    public void setRepeatTime(int repeatTime) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            p.setRepeatTime(repeatTime);
        } else {
            LogManager.error(TAG, "when remote call in setRepeatTime nullPointer error.");
        }
    }

    @Override
    public void setVolume(float volume) throws RemoteException {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        // A missing service only logs, and the requested volume is dropped.
        if (p == null) {
            LogManager.error(TAG, "set Volume, when remote call in position nullPointer error.");
        } else {
            p.setVolume(volume);
        }
    }

    @Override
    public void showDeviceSelector() {
    }

    @Override
    public void startScan(boolean needScan) {
    }

    @Override
    public void stepFrequency(int curProgress) {
    }

    @Override
    public void stop() {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // stop runs first and playstatechanged is broadcast afterwards, so listeners read the
            // stopped state.
            p.stop();
            p.notifyChange("com.huawei.hms.mediacenter.playstatechanged");
        } else {
            LogManager.error(TAG, "when remote call in stop nullPointer error.");
        }
    }

    @Override
    public void stopRunning(Bundle bundle) {
    }

    @Override
    public void stopScanDevice(boolean clearCast) {
    }

    @Override
    public void updatePreviewSongInfo(String reason, boolean needPlay, SongBean currentBean, SongBean nextBean,
                                      boolean isPlayUrl) {
        if (MediaPlaybackServiceImpl.getInstance() != null) {
            LogManager.debug(TAG, "updatePreviewSongInfo");
        } else {
            LogManager.error(TAG, "when remote call in updatePreviewSongInfo nullPointer error.");
        }
    }

    @Override
    public void updateReportBean(ReportBean reportBean) {
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            LogManager.info(TAG, "updateReportBean");
            // Logged at info level before the bean is forwarded.
            p.updateReportBean(reportBean);
        } else {
            LogManager.error(TAG, "when remote call in updateReportBean nullPointer error.");
        }
    }

    @Override
    public void updateSongInfo(String reason, boolean needPlay, SongBean currentBean, SongBean nextBean) {
        // Delegates with isPlayUrl set to false, so it produces the same log output as
        // updatePreviewSongInfo.
        updatePreviewSongInfo(reason, needPlay, currentBean, nextBean, false);
    }

    @Override
    public void updateSongInfos(SongBean[] bean) {
        // Arrays that ArrayUtils reports as empty return before any lookup or logging.
        if (ArrayUtils.isEmpty(bean)) {
            return;
        }
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // Arrays.asList wraps the array without copying it, as a fixed-size list view, and
            // updateBuy receives that view. No error is logged when the service is missing.
            QueueManager.getInstance().updateBuy(Arrays.asList(bean));
        }
    }

    @Override
    public void updateSongs(SongBean[] updateSongs) {
        // Logged before the service check, so this line appears even when the call then takes the
        // error branch.
        LogManager.debug(TAG, "updateSongs");
        MediaPlaybackServiceImpl p = MediaPlaybackServiceImpl.getInstance();
        if (p != null) {
            // The service's updatePlaylist receives the array exactly as given.
            p.updatePlaylist(updateSongs);
        } else {
            LogManager.error(TAG, "when remote call updateSongs nullPointer error.");
        }
    }

    @Override
    public MediaSessionCompat.Token getMediaSessionToken() {
        // Returns null, so this stub never hands out a media session token.
        return null;
    }

    @Override
    public void connectDevice(String devID, String name, int devType, int flowDirection, int dmrVersion) {

    }

    @Override
    public boolean hasMultiscreenDevice() {
        return false;
    }

    @Override
    public void disConnectDevice() {

    }

    @Override
    public void initializeDlna() {

    }
}
