/*
 * Keeps the app's single playback queue of SongBean items on top of inherited queue state
 * (mPlayList ids, mSonglistMap beans, mPlayPos, mPlayMode), guarded by the inherited mLock.
 * saveQueue writes the song list to a PlayHistoryFile and playback settings to NameValueMgr pairs;
 * reloadQueue reads the pairs back and rebuilds the list, dropping local files that no longer
 * exist. A next-play stack sits beside the queue: addNextPlay inserts a song right after the
 * current one and pushes it, next() consumes it, and jumps, mode changes, prev and playlist
 * switches clear it.
 */
package com.huawei.hms.mediacenter.playback.queue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.text.TextUtils;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.CloseUtils;
import com.huawei.hms.common.utils.FileUtils;
import com.huawei.hms.common.utils.GsonUtils;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.common.utils.NetworkStartup;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.components.cache.namevalue.NameValueMgr;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.data.local.database.DatabaseHelper;
import com.huawei.hms.mediacenter.data.local.database.Pair;
import com.huawei.hms.mediacenter.data.serverbean.ContentSimpleInfo;
import com.huawei.hms.mediacenter.data.serverbean.ProgramExInfo;
import com.huawei.hms.mediacenter.musicbase.region.RegionUtil;
import com.huawei.hms.mediacenter.playback.controller.PlaylistInfoHelper;
import com.huawei.hms.mediacenter.playback.player.MusicPlayer;
import com.huawei.hms.mediacenter.startup.impl.MobileStartup;
import com.huawei.hms.mediacenter.utils.SongUtils;
import com.huawei.hms.mediacenter.utils.UnknownHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

public class QueueManager extends BaseQueueManager<SongBean> {

    /**
     * Upper bound for mPlayedRunningSongs: addRunningSong drops the oldest entry once the size
     * reaches this value, so the record holds at most 999 songs between calls.
     */
    public static final int MAX_SIZE = 1000;

    public static final QueueManager INSTANCE = new QueueManager();

    /**
     * Key names under which saveQueue stores state and reloadQueue reads it back; the switch in
     * reloadQueue matches these strings exactly, so a key renamed on one side is no longer
     * restored.
     */
    public static final String COVER_URL = "mCoverUrl";

    public static final String COVER_NAME = "mCoverName";

    public static final String CREATE_PLAYLIST_TIME = "create_playlist_time";

    public static final String IS_TEMP = "isTemp";

    public static final String SONGID = "id";

    public static final String PIC_URL = "picUrl";

    public static final String TRACK_NAME = "trackName";

    public static final String ARTIST_NAME = "artistName";

    public static final String TRACK_PATH = "trackPath";

    public static final String ALBUM_ID = "albumId";

    public static final String PORTAL = "portal";

    public static final String CONTENT_TYPE = "contentType";

    public static final String DURATION = "duration";

    public static final String ONLINEID = "onlineId";

    public static final String PLAY_LIST_ID = "playlistId";

    public static final String CUR_POS = "curpos";

    public static final String SEEK_POS = "seekpos";

    // 播放时长
    public static final String TOTAL_PLAY_TIME = "totalTime";

    public static final String PLAY_MODE = "playmode";

    public static final String ONLINE_PLAY_LIST_ID = "onlinePlaylistId";

    public static final String ONLINE_PLAY_LIST_TYPE = "onlinePlaylistType";

    /**
     * 已播放歌曲记录
     */
    public List<SongBean> mPlayedRunningSongs;

    /**
     * Holds the playlist extra info as JSON: saveQueue serializes PlaylistInfoHelper's info with
     * Gson, and reloadQueue parses it back into a ContentSimpleInfo.
     */
    public static final String EXTRA_INFO = "playing_playlist_extra_info";

    public static final String TAG = "QueueManager";

    /**
     * 是否正在重新加载播放队列
     */
    public boolean isQueueReloading = false;

    /**
     * Persisted under the literal key "playlistCreateTime", not CREATE_PLAYLIST_TIME, which holds
     * mPlayListCreateTime. doReloadSong clears the restored queue when this is empty and the
     * portal is 7.
     */
    public String mListCreateTime;

    // 记录播放失败的歌曲id集合
    public Set<Long> mErrorList = new HashSet<>();

    /**
     * Null until init() points it at the inherited emptyInfo. addOneshotInfo, clearOneshotInfo and
     * ensureOneShot all dereference it, so they rely on init() having run first.
     */
    public SongBean emptySongBean = null;

    /**
     * Set by addNextPlay and reset to false by every setPlaylistId call. A full saveQueue persists
     * it and reloadQueue restores it; while it is true, shouldSort returns false.
     */
    public boolean isTemp = false;

    /**
     * 下一曲堆栈
     */
    public Stack<SongBean> mNextPlayStack;

    /**
     * Holds the JSON song list that saveAllSongs writes and resumePlaylist reads back.
     */
    public PlayHistoryFile playHistoryFile;

    public QueueManager() {
        mNextPlayStack = new Stack<>();
        playHistoryFile = new PlayHistoryFile();
        mPlayedRunningSongs = new CopyOnWriteArrayList<>();
    }

    public static QueueManager getInstance() {
        return INSTANCE;
    }

    /**
     * Scans a copy of mSonglistMap taken under mLock, so the lock is not held during the loop.
     * validIds must be sorted ascending for Arrays.binarySearch; checkPlayList ensures this by
     * ordering its query on _ID. Ids of -1 or below are never selected, and ids with no bean in
     * the copy are skipped. Example: ids [5,9,12] with validIds [5,12] add only the bean for 9.
     */
    private void findToRemoveSongs(long[] ids, int playListLen, List<SongBean> removeList, long[] validIds) {
        LinkedHashMap<Long, SongBean> tempMap;

        synchronized (mLock) {
            tempMap = new LinkedHashMap<>(mSonglistMap);
        }

        // collect queued ids that are not among the valid ids
        int size = playListLen - 1;
        for (int i = size; i >= 0; i--) {
            long id = ids[i];
            if (id > -1 && Arrays.binarySearch(validIds, id) < 0) {
                SongBean tmp = tempMap.get(id);
                if (tmp != null) {
                    removeList.add(tmp);
                }
            }
        }
    }

    /**
     * True only when the region check passes, the restored song id flagged the song (parsed below
     * -1 in reloadQueue), and MobileStartup rejects the saved portal. In that case doReloadSong
     * skips restoring the queue.
     */
    private boolean isUnSupport(boolean isSupportSongCodeType, int portal) {
        return RegionUtil.isCN() && isSupportSongCodeType && !MobileStartup.isSupportSongCodeType(portal);
    }

    /**
     * 获取最后一首本地歌曲的位置
     *
     * @return 最后一首本地歌曲的位置
     */
    private int getLastLocalSongPos() {
        // Scans the queue backwards and stops at the first song that can play without network,
        // returning -1 when mPlayList is null or no such song exists. Example: [local, online,
        // local, online] gives 2.
        int pos = -1;
        if (mPlayList != null) {
            for (int i = mPlayListLen - 1; i >= 0; i--) {
                SongBean songBean = getBeanFromId(mPlayList[i]);
                if (songBean.canPlayWithoutNet()) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    /**
     * 判断是否正在播放本地专辑列表
     */
    private boolean isLocalAlbumPlaylist() {
        return (mCurrentPlaylistId == -2000L);
    }

    /**
     * 判断是否是当前下载播放列表
     *
     * @return 如果是当前下载播放列表则返回true, 否则返回false.
     */
    private boolean isDownloadPlaylist() {
        return -1005L == mCurrentPlaylistId;
    }

    /**
     * True for either of the two ids -1004L or -1002L; shouldSort and isPlayingLastLocal use this
     * check.
     */
    private boolean isPlayingOnlinelist() {
        return mCurrentPlaylistId == -1004L || mCurrentPlaylistId == -1002L;
    }

    private boolean isTempPlaylist() {
        return isTemp;
    }

    /**
     * 保存数据并记录进度条位置
     *
     * @param player    MusicPlayer
     * @param eject     是否要写播放列表
     * @param onlySave  是否只保存播放位置
     * @param totalTime 播放时长
     */
    public void saveQueue(boolean eject, MusicPlayer player, boolean onlySave, long totalTime) {
        // The flags select how much is written. With onlySave true, only the seek position and
        // total play time are stored. Otherwise the play mode and current-song fields are stored
        // too, and eject also writes the song file and the playlist metadata. Everything goes into
        // one map, handed to a single asynchronous putStringsAsync call at the end.
        LogManager.info(TAG, "saveQueue,justSavePos: " + onlySave + ", full:" + eject + " totalTime: " + totalTime);
        Map<String, String> map = new HashMap<>();
        if (!onlySave) {
            map.put(PLAY_MODE, String.valueOf(getPlayMode()));
            if (eject) {
                map.put(IS_TEMP, String.valueOf(isTemp));
                int saveCount = saveAllSongs();
                if (saveCount > 0) {
                    // Playlist metadata is put in the map only when saveAllSongs stored at least
                    // one song; an empty queue, or one whose songs all lack a content ID, writes
                    // none of these keys.
                    map.put(PLAY_LIST_ID, String.valueOf(mCurrentPlaylistId));
                    String id = mOnlineCurrentPlaylistId;
                    // The roaming playlist id is stored as an empty string, so reloadQueue
                    // restores an empty online playlist id in its place.
                    if ("com.huawei.hms.mediacenter.online_roam_playlist".equals(id)) {
                        id = "";
                    }
                    // 在线播放列表id
                    map.put(ONLINE_PLAY_LIST_ID, id);
                    // 在线播放列表类型
                    map.put(ONLINE_PLAY_LIST_TYPE, mOnlineCurrentPlaylistType);
                    map.put("playlistCreateTime", mListCreateTime);
                    // 当前封面名称。
                    map.put(COVER_NAME, mCoverName);
                    // 当前封面地址
                    map.put(COVER_URL, mCoverUrl);
                    // 当前歌单扩展信息
                    String extraInfo = GsonUtils.toJson(PlaylistInfoHelper.getInstance().getPlaylistExInfo());
                    map.put(EXTRA_INFO, extraInfo);
                    map.put(CREATE_PLAYLIST_TIME, mPlayListCreateTime);
                    LogManager.info(TAG, "saveQueue  savedCount :" + getQueueLength() + ",isTemp:" + isTemp);
                }
            }
            final int playPos = getQueuePosition();
            LogManager.info(TAG, "saveQueue,playPos: " + playPos);
            // Current-song fields are written only when getQueuePosition reports a position of
            // zero or more.
            if (playPos >= 0) {
                SongBean currentInfo = getCurrentInfo();
                map.put(SONGID, String.valueOf(getAudioId()));
                map.put(ONLINEID, currentInfo.getContentID());
                map.put(PIC_URL, currentInfo.isOnlineSong() ? currentInfo.getBigPic() : "");
                map.put(CUR_POS, String.valueOf(playPos));
                map.put(TRACK_NAME, getTrackName());
                map.put(ARTIST_NAME, currentInfo.getSubTitle());
                map.put(TRACK_PATH, player.getPath());
                map.put(ALBUM_ID, String.valueOf(getAlbumId()));
                map.put(PORTAL, String.valueOf(currentInfo.getPortal()));
                // 内容类型
                map.put(CONTENT_TYPE, String.valueOf(currentInfo.getContentType()));
            }
            long duration = player.duration();
            // Durations and seek positions of zero or below are left out of the map.
            if (duration > 0) {
                map.put(DURATION, String.valueOf(duration));
            }
        }
        final long pos = player.position();
        if (pos > 0) {
            map.put(SEEK_POS, String.valueOf(pos));
        }
        // No total play time is written while isQueueReloading is set, which lasts from
        // reloadQueue's start to the end of doReloadSong.
        if (!isQueueReloading && totalTime > 0) {
            map.put(TOTAL_PLAY_TIME, String.valueOf(totalTime));
        }
        NameValueMgr.getInstance().putStringsAsync(map);
    }

    @Override
    public SongBean makeNewBean() {
        return new SongBean();
    }

    public boolean findNextLocalSong() {
        LogManager.info(TAG, "findNextLocalSong");
        // Steps the position with findIndex under mLock until the current song can play without
        // network; on true, mPlayPos is left at that song. If the steps wrap back to the start, it
        // returns false with mPlayPos back where it began. Example: length 3, start 1, no offline
        // song: 2, 0, 1 gives false. A radio-book current song or an invalid list returns false
        // without moving.
        synchronized (mLock) {
            if (SongUtils.isContentRadioBook(getCurrentInfo())) {
                LogManager.info(TAG, " cur is radioBook,not find next");
                return false;
            }
            if (isInvalidList()) {
                return false;
            }
            int playListLen = mPlayListLen;
            int startPos = mPlayPos;
            int pos;
            do {
                pos = findIndex(playListLen);
                if (pos == startPos) {
                    return false;
                }
            } while (!getCurrentInfo().canPlayWithoutNet());
        }
        return true;
    }

    public boolean findNextPortalSong() {
        LogManager.info(TAG, "findNextPortalSong");
        // Uses the same stepping and wrap check as findNextLocalSong, but stops at the first song
        // whose isSupportSongCodeType is true; there is no radio-book check here.
        synchronized (mLock) {
            if (isInvalidList()) {
                return false;
            }
            int playListLen = mPlayListLen;
            int startPos = mPlayPos;
            int pos;
            do {
                pos = findIndex(playListLen);
                if (pos == startPos) {
                    return false;
                }
            } while (!getCurrentInfo().isSupportSongCodeType());
        }
        return true;
    }

    /**
     * In mode 1, the step is taken in the order given by getPosFromNormal, wrapped with %
     * mPlayListLen, and mapped back with getPosFromShuffle. In any other mode mPlayPos simply
     * increments. In both cases a result at or past playListLen wraps to 0; for example, length 4
     * and position 3 give 0 outside mode 1.
     */
    private int findIndex(int playListLen) {
        if (mPlayMode == 1) {
            // Get the last one index in the original list, then do the
            // increase and check.
            int fullPosition = (getPosFromNormal(mPlayPos) + 1) % mPlayListLen;
            mPlayPos = getPosFromShuffle(fullPosition);
        } else {
            mPlayPos++;
        }
        if (mPlayPos >= playListLen) {
            mPlayPos = 0;
        }
        return mPlayPos;
    }

    /**
     * Sets a title only when emptySongBean has none. The scheme argument, which is the name hint
     * from addOneshotInfo, comes first. Otherwise the last segment of the URI path is used, so a
     * path of /sdcard/Music/a.mp3 gives a.mp3. Without a path, the whole URI string is used.
     */
    private void fillName(String scheme, Uri uri) {
        if (TextUtils.isEmpty(emptySongBean.getTitle())) {
            if (!TextUtils.isEmpty(scheme)) {
                emptySongBean.setTitle(scheme);
            } else {
                String filename = uri.getPath();
                if (!TextUtils.isEmpty(filename)) {
                    Uri fileUri = Uri.parse(filename);
                    String actualName = fileUri.getLastPathSegment();
                    emptySongBean.setTitle(actualName);
                } else {
                    emptySongBean.setTitle(uri.toString());
                }
            }
        }
    }

    /**
     * 重新加载播放队列
     */
    public void reloadQueue() {
        LogManager.info(TAG, "reloadQueue");
        // isQueueReloading stays true until doReloadSong finishes. cleanPlaylist runs before
        // reading, so each value read below overwrites the reset state it leaves, including the
        // isTemp false set through setPlaylistId.
        isQueueReloading = true;
        cleanPlaylist();
        int curPos = 0;
        boolean isSupportSongCodeType = false;
        int portal = -1;
        try {
            // Each stored Pair is matched by name, and unknown names are ignored. If reading
            // throws part way, the exception is only logged and doReloadSong still runs with
            // whatever was read.
            Iterator<Pair> iterator = new Pair.Dao(DatabaseHelper.getInstance().getDaoSession()).loadAll().iterator();
            while (iterator.hasNext()) {
                Pair pair = iterator.next();
                String name = StringUtils.emptyIfBlank(pair.getName());
                switch (name) {
                    case PLAY_MODE:
                        mPlayMode = MathUtils.parseInt(pair.getValue(), 0);
                        break;
                    case PLAY_LIST_ID:
                        mCurrentPlaylistId = MathUtils.parseLong(pair.getValue(), -999L);
                        break;
                    case ONLINE_PLAY_LIST_ID:
                        mOnlineCurrentPlaylistId = pair.getValue();
                        break;
                    case ONLINE_PLAY_LIST_TYPE:
                        mOnlineCurrentPlaylistType = pair.getValue();
                        break;
                    case "playlistCreateTime":
                        mListCreateTime = pair.getValue();
                        break;
                    case COVER_NAME:
                        mCoverName = pair.getValue();
                        break;
                    case COVER_URL:
                        mCoverUrl = pair.getValue();
                        break;
                    case SONGID:
                        // The stored song id itself is not restored; it only sets the flag checked
                        // by isUnSupport, which is true when the id parses below -1.
                        isSupportSongCodeType = MathUtils.parseInt(pair.getValue(), -1) < -1;
                        break;
                    case IS_TEMP:
                        isTemp = "true".equalsIgnoreCase(pair.getValue());
                        break;
                    case PORTAL:
                        portal = MathUtils.parseInt(pair.getValue(), -1);
                        break;
                    case CUR_POS:
                        curPos = MathUtils.parseInt(pair.getValue(), 0);
                        break;
                    case EXTRA_INFO:
                        ContentSimpleInfo value = GsonUtils.fromJson(pair.getValue(), ContentSimpleInfo.class);
                        PlaylistInfoHelper.getInstance().setLastedPlaylistInfo(value);
                        break;
                    case CREATE_PLAYLIST_TIME:
                        mPlayListCreateTime = pair.getValue();
                        break;
                    default:
                        break;
                }
            }
        } catch (RuntimeException ex) {
            LogManager.error(TAG, "RuntimeException");
        } catch (Exception e) {
            LogManager.error(TAG, "QueueManager", e);
        }
        doReloadSong(isSupportSongCodeType, portal, curPos);
    }

    /**
     * Every outcome resets isQueueReloading. An unsupported portal leaves the queue empty. An
     * empty list-creation time with portal 7 clears the queue and deletes the stored list through
     * a fresh PlayHistoryFile. Otherwise the saved list is restored at curPos.
     */
    private void doReloadSong(boolean isSupportSongCodeType, int portal, int curPos) {
        // CN version
        if (isUnSupport(isSupportSongCodeType, portal)) {
            LogManager.warn(TAG, "current online song cannot show, because carrier type changed, old: " + portal);
            isQueueReloading = false;
            return;
        }
        if (StringUtils.isEmpty(mListCreateTime) && portal == 7) {
            LogManager.info(TAG, " old KT ,clear");
            isQueueReloading = false;
            cleanPlaylist();
            new PlayHistoryFile().clear();
            return;
        }
        LogManager.debug(TAG, "mOnlineCurrentPlaylistId: " + mOnlineCurrentPlaylistId + " mOnlineCurrentPlaylistType: " + mOnlineCurrentPlaylistType);
        resumePlaylist(curPos);
        isQueueReloading = false;
    }

    /**
     * True for a local or downloaded song whose non-empty path is not an http URL and whose file
     * does not exist; online songs and songs without a path are kept.
     */
    private boolean isInvalidLocal(SongBean bean) {
        String filePath = bean.getFilesUrl();
        return (bean.isLocalSong() || bean.isDownLoad())
            && !TextUtils.isEmpty(filePath)
            && !filePath.startsWith("http")
            && !FileUtils.isFileExists(filePath);
    }

    /**
     * Requires a non-empty saved list and a currently empty queue. buildRecordPlaylist checks it
     * before and after filtering, so it neither replaces a queue that already has songs nor
     * rebuilds from a list that filtering emptied.
     */
    private boolean canReload(List<SongBean> songBeanList) {
        return !ArrayUtils.isEmpty(songBeanList)
            && getQueueLength() <= 0;
    }

    /**
     * Drops vanished local files and shifts the saved position so it still points at the same
     * song. Example: [A,B,C,D] with playpos 2 becomes [B,C,D] at 1 when A is missing. If C itself
     * is missing, the position falls back to 0 and the stored seek position and total time are set
     * to "0". Indexes are scanned in order, so decrements from earlier removals always come before
     * such a reset.
     */
    private void buildRecordPlaylist(int playpos, List<SongBean> songBeanList) {
        LogManager.info(TAG, "Build record playlist, songBeanList size: " + ArrayUtils.sizeOf(songBeanList));
        if (!canReload(songBeanList)) {
            LogManager.warn(TAG, "Playlist changed, cannot rebuild playlist");
            return;
        }
        int newPlayPos = playpos;
        List<SongBean> invalidBeans = new ArrayList<>();
        for (int i = 0, n = songBeanList.size(); i < n; i++) {
            SongBean bean = songBeanList.get(i);
            if (isInvalidLocal(bean)) {
                invalidBeans.add(bean);
                if (i < playpos) {
                    // 当前播放歌曲将会向前移动
                    newPlayPos--;
                } else if (i == playpos) {
                    // 回退到第一首歌
                    newPlayPos = 0;
                    NameValueMgr.putStringAsync(SEEK_POS, "0", false);
                    // 播放时长
                    NameValueMgr.putStringAsync(TOTAL_PLAY_TIME, "0", false);
                }
            }
        }
        songBeanList.removeAll(invalidBeans);
        if (!canReload(songBeanList)) {
            LogManager.warn(TAG, "Playlist changed, cannot rebuild playlist");
            return;
        }
        rebuildPlaylist(songBeanList);
        // A saved position outside the filtered list, whether negative or too large, is reset to 0
        // before resetQueuePosition.
        if (!ArrayUtils.isSafeIndex(songBeanList, newPlayPos)) {
            LogManager.warn(TAG, "Unexpected newPos:" + newPlayPos + ", reset to 0.");
            newPlayPos = 0;
        }
        LogManager.info(TAG, "New pos:" + newPlayPos + ", new list size:" + ArrayUtils.sizeOf(songBeanList));
        resetQueuePosition(newPlayPos);
    }

    /**
     * 恢复播放列表
     *
     * @param pos 当前的播放位置
     */
    private void resumePlaylist(int pos) {
        LogManager.info(TAG, " resumePlaylist isTemp: " + isTemp + ", pos:" + pos);
        // The anonymous subclass captures the generic type List<SongBean>, so the JSON written by
        // saveAllSongs is read back as SongBean items.
        Type type = new GsonUtils.CommonTypeToken<List<SongBean>>() {
        }.getType();
        List<SongBean> songBeanList = playHistoryFile.read(type);
        buildRecordPlaylist(pos, songBeanList);
    }

    /**
     * Songs without a content ID are skipped and so are not restored by reloadQueue. The file is
     * written even when no song qualifies, and the returned count decides whether saveQueue writes
     * playlist metadata.
     */
    private int saveAllSongs() {
        LogManager.info(TAG, "Save current songs.");
        List<SongBean> songBeanList = new ArrayList<>();
        Collection<SongBean> songBeans = getAllSongsCollection();
        if (!ArrayUtils.isEmpty(songBeans)) {
            for (SongBean songBean : songBeans) {
                if (StringUtils.isEmpty(songBean.getContentID())) {
                    continue;
                }
                songBeanList.add(songBean);
            }
        }
        playHistoryFile.save(songBeanList);
        int saveCount = ArrayUtils.sizeOf(songBeanList);
        LogManager.info(TAG, "Save current songs saveCount: " + saveCount);
        return saveCount;
    }

    public void makeDefaultPlaylist() {
        LogManager.info(TAG, "makeDefaultPlaylist");
        cleanPlaylist();
    }

    /**
     * 清空正播放列表
     */
    public void cleanPlaylist() {
        // Runs under mLock and calls this class's setPlaylistId. That call clears the error ids
        // when the id changes, resets isTemp and clears the next-play stack. A length of 0 with
        // position -1 leaves the queue empty.
        LogManager.info(TAG, "clean Playlist");
        synchronized (mLock) {
            mSonglistMap.clear();
            mSonglistMapReverse.clear();
            // 添加清空下一首队列
            mNextPlayStack.clear();
            setPlaylistId(-1000L, null, null, "", "");
            PlaylistInfoHelper.getInstance().setLastedPlaylistInfo(null);
            // 重置播放列表长度和播放位置
            mPlayListLen = 0;
            mPlayPos = -1;
            mPlayListCreateTime = null;
        }
    }

    @Override
    public boolean shouldSort() {
        // Sorting applies only when none of the download, online, temporary or local-album checks
        // above is true.
        return !isDownloadPlaylist() && !isPlayingOnlinelist() && !isTempPlaylist() && !isLocalAlbumPlaylist();
    }

    /**
     * 设置当前播放列表，播放列表Id变化时清空错误id列表。
     *
     * @param trackId 播放列表Id。
     * @param id      在线播放列表Id。
     * @param type    在线播放列表Type。
     */
    @Override
    public void setPlaylistId(long trackId, String id, String type, String playListName, String pic) {
        // The comparison uses the id held on entry, before delegating, so error ids are cleared
        // only on a real change. isTemp and the next-play stack are reset on every call, even when
        // the id is unchanged.
        boolean needClearErrorIds = (trackId != mCurrentPlaylistId);
        super.setPlaylistId(trackId, id, type, playListName, pic);

        if (needClearErrorIds) {
            clearErrorIds();
        }
        isTemp = false;
        synchronized (mLock) {
            mNextPlayStack.clear();
        }
    }

    /**
     * 设置播放位置
     *
     * @param position 播放位置。
     */
    @Override
    public boolean setQueuePosition(int position) {
        // next() honours a stacked song only when it sits right after the current position, and an
        // explicit jump breaks that, so the stack is cleared before moving.
        synchronized (mLock) {
            mNextPlayStack.clear();
        }
        return super.setQueuePosition(position);
    }

    /**
     * 设置当前播放模式
     */
    @Override
    public boolean setPlayMode(int mode) {
        boolean result = super.setPlayMode(mode);
        // Only a successful switch to mode 1 clears the next-play stack; switching to any other
        // mode keeps it.
        if (result && mPlayMode == 1) {
            synchronized (mLock) {
                mNextPlayStack.clear();
            }
        }
        return result;
    }

    /**
     * 返回播放列表一个范围内的播放对象
     *
     * @param scopeBegin 范围开始
     * @param scopeEnd   范围结束
     * @return 范围内的播放对象，范围无效时返回空数组
     */
    public SongBean[] getMusicInfos(int scopeBegin, int scopeEnd) {
        SongBean[] musics;
        Iterator iterator;
        int idx;
        // Both ends of the range are inclusive, and scopeEnd is clamped to the last queue index
        // under mLock, so length 10 with range 8..20 yields indexes 8 and 9. The collection
        // iterator skips the first scopeBegin items. If it yields too few items, the last slot
        // stays null and an empty array is returned instead of a partly filled one.
        if (scopeBegin < 0 || scopeBegin > scopeEnd) {
            return new SongBean[0];
        }
        synchronized (mLock) {
            if (scopeEnd >= mPlayListLen) {
                scopeEnd = mPlayListLen - 1;
            }
            if (scopeEnd < scopeBegin) {
                return new SongBean[0];
            }
            Collection<SongBean> beans = getAllSongsCollection();
            musics = new SongBean[scopeEnd - scopeBegin + 1];
            iterator = beans.iterator();
            idx = 0;
            while (iterator.hasNext()) {
                if (idx < scopeBegin) {
                    idx++;
                    iterator.next();
                    continue;
                }
                musics[idx - scopeBegin] = (SongBean) iterator.next();
                idx++;
                if (idx > scopeEnd) {
                    break;
                }
            }
            if (musics[musics.length - 1] == null) {
                return new SongBean[0];
            }
        }
        return musics;
    }

    /**
     * 获取播放出错的歌曲Id。
     */
    public long[] getErrorIds() {
        // Copies the set under mLock into a primitive array in HashSet iteration order, which is
        // unordered. An empty set returns null, not an empty array.
        synchronized (mLock) {
            if (!mErrorList.isEmpty()) {
                long[] ids = new long[mErrorList.size()];
                int i = 0;
                for (Long errorId : mErrorList) {
                    ids[i] = errorId;
                    i++;
                }
                return ids;
            }
        }
        return null;
    }

    /**
     * 添加下一首播放歌曲。
     *
     * @param songBean 下一首要播放的歌曲。
     */
    public boolean addNextPlay(SongBean songBean) {
        if (songBean == null) {
            LogManager.warn(TAG, "addNextPlay input a null object");
            return false;
        }
        LogManager.info(TAG, "Add next play song");
        // isTemp is set before the lock is taken, and it stays set even when the song is the
        // current one and nothing else changes.
        isTemp = true;
        synchronized (mLock) {
            songBean = SongBean.copy(songBean);
            if (getCurrentInfo().equals(songBean)) {
                LogManager.info(TAG, " add cur play song,not change");
                return true;
            }

            // Every entry equal to the song is removed, so it appears once. It is then inserted
            // right after the current song and pushed onto the stack with song type 1. Example:
            // [A,B,C,D] with B current and D added gives [A,B,D,C] with mPlayPos 1, and next()
            // then finds D at 2. If the current song is not in the list, the song goes to the
            // front and mPlayPos becomes 0.
            List<SongBean> songBeanList = getAllSongsCollection();
            List<SongBean> deleteList = new ArrayList<>();
            for (SongBean bean : songBeanList) {
                if (bean.equals(songBean)) {
                    deleteList.add(bean);
                }
            }
            songBeanList.removeAll(deleteList);
            LogManager.info(TAG, "add next to normal");
            songBean.setSongType(1);
            mNextPlayStack.push(songBean);
            int pos = songBeanList.indexOf(getCurrentInfo());
            mPlayPos = pos;
            int nextIndex = mPlayPos + 1;
            if (nextIndex > songBeanList.size()) {
                nextIndex = songBeanList.size();
            }
            if (pos < 0) {
                mPlayPos = 0;
            }
            songBeanList.add(nextIndex, songBean);
            LogManager.info(TAG, "add next end, mPlayPos: " + mPlayPos);
            rebuildPlaylist(songBeanList);
        }
        // When the rebuilt queue holds a single song, a song-changed notification is sent in
        // addition to the queue-changed one.
        if (getQueueLength() == 1) {
            notifySongChanged(true, true);
        }
        notifyQueueChanged();
        return true;
    }

    /**
     * 设置本地单曲或下载音频信息。
     *
     * @param loal     文件路径
     * @param nameHint 可以是歌名
     */
    public void addOneshotInfo(String loal, String nameHint) {
        // init() must have set emptySongBean first, because clearOneshotInfo dereferences it at
        // once.
        Uri uri = Uri.parse(loal);
        clearOneshotInfo();
        ContentResolver resolver = Environment.getApplicationContext().getContentResolver();

        String[] projection;
        boolean isFromDir = loal.startsWith("content://media/external/downloads");
        // A content URI is queried directly. Any other value is looked up in the audio collection
        // by matching the DATA column against the given path with LIKE. Values that start with the
        // downloads content prefix use a two-column title and path projection.
        boolean userCloudUri = "content".equals(uri.getScheme());
        Uri querUri = userCloudUri ? uri : AudioMediaColumns.ANDROID_URI;
        String selection = userCloudUri ? null : android.provider.MediaStore.Audio.AudioColumns.DATA + " like ?";
        String[] selectionArgs = userCloudUri ? null : new String[]{loal};
        if (!isFromDir) {
            projection = new String[]{android.provider.MediaStore.Audio.AudioColumns._ID, android.provider.MediaStore.Audio.AudioColumns.TITLE,
                android.provider.MediaStore.Audio.AudioColumns.ARTIST, android.provider.MediaStore.Audio.AudioColumns.DATA, android.provider.MediaStore.Audio.AudioColumns.ALBUM,
                android.provider.MediaStore.Audio.AudioColumns.ALBUM_ID};
        } else {
            // 下载目录只需要歌名和全路径
            projection = new String[]{android.provider.MediaStore.Files.FileColumns.TITLE, android.provider.MediaStore.Files.FileColumns.DATA};
        }
        Cursor cursor = null;
        try {
            // A content URI whose authority is not MediaStore is read only for its display name,
            // which becomes the title.
            if (userCloudUri && !android.provider.MediaStore.AUTHORITY.equals(uri.getAuthority())) {
                cursor = resolver.query(uri, new String[]{android.provider.MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);
                if (null != cursor && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    emptySongBean.setTitle(cursor.getString(0));
                }
            } else {
                cursor = resolver.query(querUri, projection, selection, selectionArgs, null);
                addSongInfoByCursor(loal, cursor, isFromDir);
            }
        } catch (SQLiteException ex) {
            LogManager.error(TAG, "query function failed" + ex.getMessage(), null);
        } catch (IllegalStateException ex) {
            LogManager.error(TAG, "query function failed" + ex.getMessage(), null);
        } catch (Exception ex) {
            LogManager.error(TAG, "query function failed" + ex.getMessage(), null);
        } finally {
            CloseUtils.close(cursor);
        }
        fillName(nameHint, uri);
        addPicUrl();
    }

    /**
     * 设置在线单曲标题。
     *
     * @param title 歌曲标题
     */
    public void addOnlineOneshotInfo(String title) {
        emptySongBean.setTitle(title);
    }

    /**
     * 记录或清空已播放歌曲
     *
     * @param isAddItem 为true时记录当前歌曲，否则清空记录
     */
    public void addRunningSong(boolean isAddItem) {
        if (isAddItem) {
            final SongBean songBean = getCurrentInfo();
            // Removing before adding moves a song already recorded to the end, so each song
            // appears once with the newest last. Example: [A,B,C] plus B gives [A,C,B].
            mPlayedRunningSongs.remove(songBean);
            mPlayedRunningSongs.add(songBean);
            // With 999 entries, adding a new song makes 1000, and the oldest entry is then
            // dropped, bringing the size back to 999.
            if (mPlayedRunningSongs.size() >= MAX_SIZE) {
                mPlayedRunningSongs.remove(0);
            }
        } else {
            // 清空
            mPlayedRunningSongs.clear();
        }
    }

    /**
     * 清空单曲信息。
     */
    public void clearOneshotInfo() {
        // Resets the fields that addOneshotInfo, addSongInfoByCursor and addPicUrl fill in.
        emptySongBean.setTitle(null);
        emptySongBean.setSubTitle(null);
        emptySongBean.setFilesUrl(null);
        emptySongBean.setBigImageURL(null);
        emptySongBean.setMidImageURL(null);
        emptySongBean.setSmallImageURL(null);
        emptySongBean.setArtistPicUrl(null);
    }

    /**
     * 获取播放专辑id。
     *
     * @return 专辑id，无效时返回-2L。
     */
    public long getAlbumId() {
        long audioId = getAudioId();
        // -2L is returned whenever the audio id is negative or the current song has no album id.
        if (audioId < 0) {
            return -2L;
        }
        String id = getCurrentInfo().getCurAlbumId();
        if (!TextUtils.isEmpty(id)) {
            return MathUtils.parseLong(id, -2L);
        } else {
            return -2L;
        }
    }

    /**
     * 获取播放歌手id。
     *
     * @return 歌手id，无效时返回-2L。
     */
    public long getArtistId() {
        long id = getAudioId();
        if (id < 0) {
            return -2L;
        }
        return MathUtils.parseLong(getCurrentInfo().getSingerId(), -2L);
    }

    /**
     * 获得当前播放歌曲名
     *
     * @return 歌曲名称
     */
    public String getTrackName() {
        return getCurrentInfo().getTitle();
    }

    /**
     * 获取当前播放列表信息。
     *
     * @return Bundle
     */
    public Bundle getCurrentPlaylistInfo() {
        // The keys "id", "onlineId", "onlineType", "list" and "pos" are what readers of this
        // bundle use. The song collection goes through castToArrayList because
        // putParcelableArrayList takes an ArrayList.
        Bundle bundle = new Bundle();
        bundle.putLong("id", mCurrentPlaylistId);
        bundle.putString("onlineId", mOnlineCurrentPlaylistId);
        bundle.putString("onlineType", mOnlineCurrentPlaylistType);
        bundle.putParcelableArrayList("list", castToArrayList(getAllSongsCollection()));
        bundle.putInt("pos", getQueuePosition());
        return bundle;
    }

    /**
     * 更新队列中歌曲的在线播放地址
     */
    public void addSongUrls(final List<SongBean> songBeanList) {
        if (ArrayUtils.isEmpty(songBeanList)) {
            return;
        }
        // The update runs later, on mHandler's thread, and reads songBeanList only then, so
        // changes the caller makes to the list before it runs are seen. Matching uses
        // SongBean.equals through indexOf, and only the online URL is copied. notifyQueueChanged
        // runs after mLock is released.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    Iterator<SongBean> iterator = mSonglistMap.values().iterator();
                    while (iterator.hasNext()) {
                        SongBean currentBean = iterator.next();
                        int pos = songBeanList.indexOf(currentBean);
                        if (pos >= 0) {
                            currentBean.setOnlineUrl(songBeanList.get(pos).getOnlineUrl());
                        }
                    }
                }
                notifyQueueChanged();
            }
        });
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * 清空error列表
     */
    private void clearErrorIds() {
        synchronized (mLock) {
            mErrorList.clear();
        }
        saveErrorIds();
    }

    public void addErrorId(long id) {
        synchronized (mLock) {
            mErrorList.add(id);
        }
        saveErrorIds();
    }

    /**
     * 存储错误id
     */
    private void saveErrorIds() {
        String errIdWithSpecialSymbol;
        synchronized (mLock) {
            // The set's toString has the form "[3, 7]". Stripping the brackets stores "3, 7" under
            // "errorIds", and an empty set stores an empty string. The string is built under
            // mLock, but the write happens outside it.
            errIdWithSpecialSymbol = mErrorList.toString();
        }
        final String errorIds = errIdWithSpecialSymbol.replace("[", "").replace("]", "");
        NameValueMgr.putStringAsync("errorIds", errorIds);
    }

    public List<SongBean> getPlayedRunningSongs() {
        // Returns a reversed copy, newest first; changing it leaves the record untouched, and the
        // copy-on-write list lets this copy be taken while songs are being added.
        List<SongBean> list = new ArrayList<>(mPlayedRunningSongs);
        Collections.reverse(list);
        return list;
    }

    /**
     * 获取上次播放时长
     *
     * @return 上次播放时长
     */
    public long getRecordPlayTime() {
        return NameValueMgr.getInstance().getLong(TOTAL_PLAY_TIME, 0L);
    }

    /**
     * 获取播放位置
     *
     * @return 播放位置
     */
    public long getRecordSeekPos() {
        return NameValueMgr.getInstance().getLong(SEEK_POS, 0L);
    }

    /**
     * 清空播放进度
     */
    public void clearRecordPlayTime() {
        NameValueMgr.putStringAsync(TOTAL_PLAY_TIME, "0", true);
    }

    /**
     * 移除播放列表歌曲时，同时从下一首队列中移除。
     */
    @Override
    public void removeSongs(Collection<SongBean> songcollection, boolean unremove) {
        // Stacked copies are removed first so that neither next() nor getNextBean returns a
        // removed song. Empty input returns before the base removal runs.
        if (ArrayUtils.isEmpty(songcollection)) {
            return;
        }
        synchronized (mLock) {
            mNextPlayStack.removeAll(songcollection);
        }
        super.removeSongs(songcollection, unremove);
    }

    /**
     * 移除播放列表歌曲时，同时从下一首队列中移除。
     */
    @Override
    public void removeSongs(Collection<SongBean> songcollection, boolean unremove, boolean removeFromNet) {
        if (ArrayUtils.isEmpty(songcollection)) {
            return;
        }
        synchronized (mLock) {
            mNextPlayStack.removeAll(songcollection);
        }
        super.removeSongs(songcollection, unremove, removeFromNet);
    }

    /**
     * 获取下一首
     */
    @Override
    public SongBean getNextBean() {
        // Peeks without popping; the stacked entry is consumed only by next().
        synchronized (mLock) {
            if (!mNextPlayStack.isEmpty()) {
                return mNextPlayStack.peek();
            }
        }
        return super.getNextBean();
    }

    @Override
    public void exit() {
        super.exit();
    }

    @Override
    public void init() {
        super.init();
        // emptySongBean refers to the very same object as emptyInfo, so every one-shot edit
        // changes emptyInfo itself.
        emptySongBean = emptyInfo;
    }

    /**
     * 判断顺序播放时是否正在播放最后一首本地歌曲
     */
    public boolean isPlayingLastLocal() {
        synchronized (mLock) {
            // True only in mode 0, for a positive playlist id, an online list or a temporary list,
            // when the current position is the last song that can play without network.
            return mPlayMode == 0 && (mCurrentPlaylistId > 0L || isPlayingOnlinelist() || isTempPlaylist())
                && mPlayPos == getLastLocalSongPos();
        }
    }

    public void updateBuy(List<SongBean> boughtList) {
        boolean changed = false;
        synchronized (mLock) {
            // Queue songs are matched in boughtList by equals. A missing ProgramExInfo is replaced
            // by a new one, and only a bought value that differs under StringUtils.equalsIfBlank
            // counts as a change. The info object is set back even when nothing changed, but
            // listeners are notified only on a real change.
            Iterator<SongBean> iterator = mSonglistMap.values().iterator();
            while (iterator.hasNext()) {
                SongBean id = iterator.next();
                int index = boughtList.indexOf(id);
                if (index >= 0) {
                    ProgramExInfo boughtInfo = boughtList.get(index).getProgramExInfo();
                    if (boughtInfo != null) {
                        ProgramExInfo curInfo = id.getProgramExInfo();
                        if (curInfo == null) {
                            curInfo = new ProgramExInfo();
                        }
                        if (!StringUtils.equalsIfBlank(boughtInfo.getBought(), curInfo.getBought())) {
                            changed = true;
                            curInfo.setBought(boughtInfo.getBought());
                        }
                        id.setProgramExInfo(curInfo);
                    }
                }
            }
        }
        if (changed) {
            notifyQueueChanged();
        }
    }

    @Override
    public boolean prev(boolean stop) {
        // Stepping back breaks the stack's rule that its song comes right after the current one,
        // so the stack is cleared. After a successful step with no network, if the new song needs
        // network, findPrevLocalSong keeps stepping back and its result goes to onSongCannotPlay.
        synchronized (mLock) {
            mNextPlayStack.clear();
            boolean result = super.prev(stop);
            SongBean songBean = getCurrentInfo();
            if (result && !NetworkStartup.isNetworkConn() && !songBean.canPlayWithoutNet()) {
                mCallback.onSongCannotPlay(findPrevLocalSong());
            }
            return result;
        }
    }

    @Override
    public boolean next(boolean force, boolean stopPlaying) {
        synchronized (mLock) {
            // The popped song is used only if it sits exactly at mPlayPos + 1. In that case the
            // position moves there and true is returned without calling the base next. Otherwise
            // the whole stack is dropped and the base next decides. Example: at position 3 with X
            // stacked and mPlayList[4] mapped to X, the position becomes 4.
            if (!mNextPlayStack.isEmpty()) {
                SongBean nextSong = mNextPlayStack.pop();
                int pos = mPlayPos + 1;
                if (pos < 0 || pos >= mPlayListLen || !nextSong.equals(mSonglistMap.get(mPlayList[pos]))) {
                    LogManager.warn(TAG, "The next play song is not the queue next!");
                    mNextPlayStack.clear();
                } else {
                    LogManager.info(TAG, "Pick song from next play stack");
                    mPlayPos = pos;
                    return true;
                }
            }
        }
        return super.next(force, stopPlaying);
    }

    private boolean findPrevLocalSong() {
        // Steps back with moveToPrev until a song can play without network, returning false once a
        // full cycle reaches the start again. Its only caller, prev, holds mLock.
        int startPos = mPlayPos;
        do {
            moveToPrev();
            if (mPlayPos == startPos) {
                return false;
            }
        } while (!getCurrentInfo().canPlayWithoutNet());
        return true;
    }

    public void checkPlayList(long[] validIds) {
        LogManager.info(TAG, "checkPlayList , mPlayListLen: " + getQueueLength());
        // Queued ids are checked with a single _id IN (...) query ordered by _ID, which gives the
        // ascending order that the binary search in findToRemoveSongs needs. Example: a queue of
        // [5,9,12] where the query returns 5 and 12 removes the song for 9.
        long[] playListClone = getQueue();
        if (playListClone == null || playListClone.length == 0 || isAllOnlineSongs()) {
            LogManager.info(TAG, "checkPlayList , no songs or playing onLine music.");
            return;
        }
        int length = getQueueLength();
        // The length is clamped to the copy's length, so the loop never reads past the array.
        if (length > playListClone.length) {
            length = playListClone.length;
        }
        StringBuilder ids = new StringBuilder();
        ids.append(BaseColumns._ID + " IN (");
        for (int i = 0; i < length; i++) {
            ids.append(playListClone[i]);
            if (i < length - 1) {
                ids.append(",");
            }
        }
        ids.append(")");
        Cursor cursor = null;
        List<SongBean> removeSongBeans = new ArrayList<>();
        try {
            cursor = Environment.getApplicationContext().getContentResolver().query(
                AudioMediaColumns.ANDROID_URI,
                new String[]{BaseColumns._ID}, ids.toString(), null, BaseColumns._ID);
            if (null != cursor && cursor.getCount() != 0) {
                int count = cursor.getCount();
                long[] ranges = new long[count];
                cursor.moveToFirst();
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow(BaseColumns._ID);
                for (int i = 0; i < count; i++) {
                    ranges[i] = cursor.getLong(columnIndexOrThrow);
                    cursor.moveToNext();
                }
                validIds = ranges;
            } else {
                // With no rows, the single value -1 matches no queued id above -1, so all such
                // songs are removed.
                validIds = new long[]{-1L};
            }
            findToRemoveSongs(playListClone, length, removeSongBeans, validIds);

            removeSongs(removeSongBeans, false);
            LogManager.info(TAG, "checkPlayList end , mPlayListLen: " + getQueueLength());
        } catch (SQLiteException e) {
            LogManager.info(TAG, "query function failed" + e.getMessage(), null);
        } catch (Exception ex) {
            LogManager.info(TAG, "query function SecurityException failed" + ex.getMessage(), null);
        } finally {
            CloseUtils.close(cursor);
        }
    }

    public void filterOnlineSongs() {
        // Removes every queued song that needs network, going through removeSongs so that the
        // next-play stack is pruned too.
        Collection<SongBean> songBeans = getAllSongsCollection();
        if (ArrayUtils.isEmpty(songBeans)) {
            return;
        }
        List<SongBean> onlineSongBeans = new ArrayList<>();
        for (SongBean songBean : songBeans) {
            if (!songBean.canPlayWithoutNet()) {
                onlineSongBeans.add(songBean);
            }
        }
        removeSongs(onlineSongBeans, true);
    }

    @Override
    public boolean isRepeatCurrent() {
        // if there are added "next" songs, prohibit repeat current.
        synchronized (mLock) {
            return mNextPlayStack.isEmpty() && super.isRepeatCurrent();
        }
    }

    private void addSongInfoByCursor(String filePath, Cursor cursor, boolean isFromDir) {
        // Only the first row is read. With no rows, the given path becomes the file URL, so
        // addPicUrl can still test it.
        if (null != cursor && cursor.getCount() > 0) {
            cursor.moveToNext();
            if (!isFromDir) {
                // isFromDir:false: 表示文件来自音频文件
                int titleIdx1 = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.AudioColumns.TITLE);
                emptySongBean.setTitle(cursor.getString(titleIdx1));
                titleIdx1 = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.AudioColumns.DATA);
                emptySongBean.setFilesUrl(cursor.getString(titleIdx1));
                final String album = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.AudioColumns.ALBUM));
                final String artist = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.AudioColumns.ARTIST));
                // The subtitle is derived from both artist and album by UnknownHelper, while the
                // raw artist goes into the extra info.
                emptySongBean.setSubTitle(UnknownHelper.normalizedSubTitle(artist, album));
                emptySongBean.getSongExInfo().setArtistNames(artist);
            } else {
                // isFromDir:true, cursor 2列，表示文件来自下载目录，只有歌名和本地路径
                int titleIdx1 = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.AudioColumns.TITLE);
                emptySongBean.setTitle(cursor.getString(titleIdx1));
                titleIdx1 = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.AudioColumns.DATA);
                emptySongBean.setFilesUrl(cursor.getString(titleIdx1));
            }
        } else {
            emptySongBean.setFilesUrl(filePath);
        }
    }

    private void addPicUrl() {
        // When the file exists, the fixed prefix "HwMusic:" followed by the path becomes every
        // image URL.
        if (emptySongBean != null && FileUtils.isFileExists(emptySongBean.getFilesUrl())) {
            LogManager.info(TAG, "addPicUrl , oneshot add pic url");
            String picUrl = "HwMusic:" + emptySongBean.getFilesUrl();
            emptySongBean.setBigImageURL(picUrl);
            emptySongBean.setMidImageURL(picUrl);
            emptySongBean.setSmallImageURL(picUrl);
            emptySongBean.setArtistPicUrl(picUrl);
        }
    }

    /**
     * 将单曲信息设为唯一的播放队列
     */
    public void ensureOneShot() {
        synchronized (mLock) {
            // Replaces the queue with a single entry: id 1L mapped to emptySongBean, at position
            // 0. cleanPlaylist runs first, so the playlist id, error ids and next-play stack are
            // reset as well, and capacity is ensured before index 0 is written.
            cleanPlaylist();
            ensurePlayListCapacity(1);
            mPlayList[0] = 1L;
            mPlayListLen = 1;
            mPlayPos = 0;
            mSonglistMap.put(1L, emptySongBean);
        }
    }
}
