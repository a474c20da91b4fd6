/*
 * Keeps the play queue for a media player: an id array in play order (mPlayList) plus maps from
 * those ids to song beans and from bean id strings back to ids. rebuildPlaylist fills all three
 * from a bean collection, and the add, replace, remove and update paths each build a new
 * collection and run it through rebuildPlaylist before setting mPlayPos again. Stepping next and
 * previous follows the play mode, and mode 1 walks a shuffle map that is redrawn on a handler
 * thread. Shared state is guarded by mLock, and init() must run first because it creates emptyInfo
 * and mHandler.
 */
package com.huawei.hms.mediacenter.playback.queue;

import android.os.HandlerThread;
import android.os.Message;
import android.util.SparseArray;

import app.logging.LogManager;

import com.huawei.hms.common.components.handler.IHandlerProcessor;
import com.huawei.hms.common.components.handler.WeakReferenceHandler;
import com.huawei.hms.common.components.random.Shuffler;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.mediacenter.components.sort.SortProcessor;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.playback.interfaces.IPlayBase;
import com.huawei.hms.mediacenter.playback.interfaces.IQueueManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

public abstract class BaseQueueManager<D extends SongBean> implements IQueueManager<D>, IHandlerProcessor {
    public static final String TAG = "BaseQueueManager";

    public static final long NET_BASE_ID = -2L;

    public static final int MSG_RE_SHUFFLE = 100;

    public static final int INVAILID_ID = -1;

    public D emptyInfo;

    public Callback mCallback;

    public String mCoverName;

    public String mCoverUrl;

    public WeakReferenceHandler mHandler;

    public HandlerThread mHandlerThread;

    public String mOnlineCurrentPlaylistId;

    public String mOnlineCurrentPlaylistType;

    /**
     * Play-order ids; only the first mPlayListLen slots are valid, since the array is reused and
     * only grows.
     */
    public long[] mPlayList;

    public String mPlayListCreateTime;

    public final Object mLock = new Object();

    public final Shuffler mRand = new Shuffler();

    /**
     * A permutation of 0..mPlayListLen-1 drawn by generateShuffleList; it is read through
     * getPosFromNormal and getPosFromShuffle in mode 1.
     */
    public ArrayList<Integer> mShuffleMap = new ArrayList<>();

    public int mPlayListLen = 0;

    /**
     * -1 means no position; isInvalidList treats any negative value as an unusable queue.
     */
    public int mPlayPos = -1;

    /**
     * Item id to bean, in first-insertion order; several playlist slots can share one entry, so
     * its size can be smaller than mPlayListLen.
     */
    public LinkedHashMap<Long, D> mSonglistMap = new LinkedHashMap<>();

    /**
     * Bean id string to the item id it was first given, so a repeated bean reuses the same item
     * id.
     */
    public LinkedHashMap<String, Long> mSonglistMapReverse = new LinkedHashMap<>();

    public int mPlayMode = 0;

    public long mCurrentPlaylistId = Long.MAX_VALUE;

    // 随机播放时记录已播放过的歌曲id
    public SparseArray<Long> mPlayedSongs = new SparseArray<>();

    /**
     * 根据随机列表生成随机播放顺序
     */
    private void generateShuffleList() {
        LogManager.info(TAG, "generateShuffleList");

        synchronized (mLock) {
            this.mShuffleMap.clear();

            // Draws without replacement: each pass takes a random index among the positions left
            // and removes it, so every position appears exactly once.
            int numTracks = this.mPlayListLen;
            Vector<Integer> positions = new Vector<>(numTracks);
            for (int i = 0; i < numTracks; i++) {
                positions.add(i);
            }
            for (; numTracks > 0; numTracks--) {
                int index = this.mRand.nextInt(numTracks);
                this.mShuffleMap.add(positions.remove(index));
            }
            // A new order starts a new round, so the record kept by addPlayedSong starts over.
            this.mPlayedSongs.clear();
        }
    }

    /**
     * Moves mPlayPos one step and returns false only for an empty list or for mode 0 at the last
     * slot without force; pauseAtEnd then posts message 57, which processMessage turns into
     * mCallback.pause().
     */
    private boolean moveToNext(boolean force, boolean pauseAtEnd) {
        int len = this.mPlayListLen;
        if (len == 0) {
            return false;
        }
        int playMode = this.mPlayMode;
        if (playMode == 1) {
            resetShufflePos();
        } else {
            int pos = this.mPlayPos;
            if (pos >= len - 1) {
                if (playMode == 0 && !force) {
                    if (pauseAtEnd) {
                        LogManager.info(TAG, "Play to the list end in order mode, pause now.");
                        this.mHandler.sendEmptyMessage(57);
                    }
                    return false;
                }
                // With force, or in mode 2, the last slot wraps to 0; in any other mode at the
                // last slot the position stays put and true is still returned.
                if (this.mPlayMode == 2 || force) {
                    this.mPlayPos = 0;
                }
            } else {
                this.mPlayPos = pos + 1;
            }
        }
        return true;
    }

    private void notifyIfSongChanged(boolean force, boolean initsp) {
        if (getQueueLength() == 0) {
            notifyNoSongs();
        } else {
            notifySongChanged(force, initsp);
        }
    }

    /**
     * When the current song survived, finds its new index; otherwise shifts back by the number of
     * removed songs that came before it and falls back to 0 if the result is out of range.
     */
    private void resetPos(boolean songChanged, D bean, int beforeDeleteCount) {
        synchronized (mLock) {
            if (!songChanged) {
                this.mPlayPos = castToArrayList(getAllSongsCollection()).indexOf(bean);
            } else {
                this.mPlayPos -= beforeDeleteCount;
                if ((this.mPlayPos < 0) || (this.mPlayPos >= this.mPlayListLen)) {
                    this.mPlayPos = 0;
                }
            }
        }
    }

    /**
     * Mode 1 step: reads the map value at mPlayPos, adds one modulo the length, and moves to the
     * index that holds that value. With map [2,0,1] and pos 0 the value 2 becomes 0, found at
     * index 1, so pos becomes 1. If the map is shorter than expected, -1 can result.
     */
    private void resetShufflePos() {
        this.mPlayPos = getPosFromShuffle((getPosFromNormal(this.mPlayPos) + 1) % this.mPlayListLen);
    }

    public void addListener(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * In mode 1, records the id played at each position; once every position is recorded, a
     * reshuffle is queued, and any pending one is removed first so only one runs.
     */
    public void addPlayedSong() {
        if (getPlayMode() != 1) {
            return;
        }
        int pos = getQueuePosition();
        if (pos < 0) {
            return;
        }
        synchronized (mLock) {
            this.mPlayedSongs.put(pos, getAudioId());
            if (this.mPlayedSongs.size() >= getQueueLength()) {
                this.mHandler.removeMessages(MSG_RE_SHUFFLE);
                this.mHandler.sendEmptyMessage(MSG_RE_SHUFFLE);
            }
        }
    }

    @Override
    public void addSongs(List<D> songList, boolean addToTail) {
        if ((null == songList)) {
            return;
        }
        ArrayList<D> addNewList = new ArrayList<>();
        synchronized (mLock) {
            for (D bean : songList) {
                if (!this.mSonglistMap.containsValue(bean)) {
                    addNewList.add(bean);
                }
            }
            if (!addNewList.isEmpty()) {
                if (addToTail) {
                    addNewList.addAll(0, getAllSongsCollection());
                } else {
                    addNewList.addAll(getAllSongsCollection());
                }
            }
        }
        updatePlaylistWithSort(addNewList);
        notifyQueueChanged();
    }

    /**
     * Returns null for anything other than an ArrayList; getAllSongsCollection returns an
     * ArrayList in both of its branches.
     */
    public ArrayList<D> castToArrayList(Collection<D> songList) {
        if ((songList instanceof ArrayList)) {
            return (ArrayList<D>) songList;
        }

        return null;
    }

    public void createSortedPlaylist(List<D> tmpList) {
        if (shouldSort()) {
            SortProcessor.sort(tmpList);
        }
        rebuildPlaylist(tmpList);
    }

    /**
     * Grows to twice the requested size (a request for 5 gives 10) and copies the old contents
     * over; the array never shrinks.
     */
    public void ensurePlayListCapacity(int size) {
        synchronized (mLock) {
            if ((null == this.mPlayList) || (size > this.mPlayList.length)) {
                long[] newList = new long[size * 2];
                if (null != this.mPlayList) {
                    System.arraycopy(this.mPlayList, 0, newList, 0, this.mPlayList.length);
                }
                this.mPlayList = newList;
            }
        }
    }

    @Override
    public void exit() {
        this.mHandler.removeCallbacksAndMessages(null);
        this.mHandlerThread.quit();
    }

    /**
     * 从播放列表中解析出当前需要播放的位置，如果没有找到 则返回0处的歌曲资源
     *
     * @param curId 待播放歌曲id
     * @return 当前播放的歌曲在列表中位置
     */
    public int findPlayingPos(long curId) {
        // Linear scan bounded by mPlayListLen; when the id is absent or the array is null the
        // result is 0, not -1.
        synchronized (mLock) {
            if (null == this.mPlayList) {
                return 0;
            }
            int pos = 0;
            int index = 0;
            for (long id : this.mPlayList) {
                if (curId == id) {
                    pos = index;
                    break;
                }
                index++;
                if (index >= this.mPlayListLen) {
                    break;
                }
            }
            return pos;
        }
    }

    public List<D> getAllSongsCollection() {
        synchronized (mLock) {
            // A size mismatch means duplicate or null slots, so songs are looked up slot by slot
            // in play order and unmapped ids are skipped. When the sizes match, the map's
            // insertion order already equals play order.
            if (this.mPlayListLen != this.mSonglistMap.size()) {
                List<D> songlist = new ArrayList<>(this.mPlayListLen);
                for (int cur = 0; cur < this.mPlayListLen; cur++) {
                    D song = this.mSonglistMap.get(this.mPlayList[cur]);
                    if (song != null) {
                        songlist.add(song);
                    }
                }
                LogManager.debug(TAG, "getAllSongsCollection, return " + ArrayUtils.sizeOf(songlist));
                return songlist;
            }
            return new ArrayList<>(this.mSonglistMap.values());
        }
    }

    public long getAudioId() {
        synchronized (mLock) {
            return getAudioId(this.mPlayPos);
        }
    }

    /**
     * 获取指定id的歌曲信息
     *
     * @param itemId
     * @return
     */
    public D getBeanFromId(long itemId) {
        synchronized (mLock) {
            return this.mSonglistMap.get(itemId);
        }
    }

    @Override
    public String getCoverName() {
        return this.mCoverName;
    }

    @Override
    public String getCoverUrl() {
        return this.mCoverUrl;
    }

    /**
     * Looks up the id at mPlayPos; a missing song yields emptyInfo rather than null, which
     * updatePlaylistImp and removeSongs rely on when they call equals on the result.
     */
    @Override
    public D getCurrentInfo() {
        synchronized (mLock) {
            D song = this.mSonglistMap.get(getAudioId());
            if (song == null) {
                song = this.emptyInfo;
            }
            return song;
        }
    }

    @Override
    public long getCurrentPlaylistId() {
        return this.mCurrentPlaylistId;
    }

    @Override
    public Collection<D> getList(boolean isCopy) {
        synchronized (mLock) {
            Collection<D> ret = getAllSongsCollection();
            // With isCopy false, returns new beans carrying only id, content id and online flag;
            // with true, returns the mapped beans themselves in a new list.
            if (!isCopy) {
                Collection<D> copies = new ArrayList<>();
                for (D song : ret) {
                    D tmp = makeNewBean();
                    tmp.setId(song.getId());
                    tmp.setContentID(song.getContentID());
                    tmp.setIsOnLine(song.getIsOnLine());
                    copies.add(tmp);
                }
                return copies;
            }
            return ret;
        }
    }

    /**
     * Peeks without moving: the position is saved, stepped with force and without the end-of-list
     * pause, read, and then restored, all under one lock.
     */
    public D getNextBean() {
        synchronized (mLock) {
            if (this.mPlayListLen == 1) {
                return getCurrentInfo();
            }
            int pos = this.mPlayPos;
            moveToNext(true, false);
            D next = getCurrentInfo();
            this.mPlayPos = pos;
            return next;
        }
    }

    @Override
    public int getPlayMode() {
        return this.mPlayMode;
    }

    @Override
    public String getPlaylistOnlineId() {
        return this.mOnlineCurrentPlaylistId;
    }

    @Override
    public String getPlaylistOnlineType() {
        return this.mOnlineCurrentPlaylistType;
    }

    /**
     * Treats pos as an index into mShuffleMap and returns the value stored there, or -1 when pos
     * is out of range.
     */
    public int getPosFromNormal(int pos) {
        synchronized (mLock) {
            if ((pos < 0) || (pos >= this.mShuffleMap.size())) {
                return -1;
            }
            return this.mShuffleMap.get(pos);
        }
    }

    /**
     * Returns the index holding the value pos, the inverse of getPosFromNormal; an out-of-range
     * pos gives -1.
     */
    public int getPosFromShuffle(int pos) {
        synchronized (mLock) {
            if ((pos < 0) || (pos >= this.mShuffleMap.size())) {
                return -1;
            }
            return this.mShuffleMap.indexOf(pos);
        }
    }

    public D getPrevBean() {
        synchronized (mLock) {
            if (this.mPlayListLen == 1) {
                return getCurrentInfo();
            }
            int pos = this.mPlayPos;
            moveToPrev();
            D prev = getCurrentInfo();
            this.mPlayPos = pos;
            return prev;
        }
    }

    public long[] getQueue() {
        synchronized (mLock) {
            if (isInvalidList()) {
                return null;
            }
            long[] items = new long[this.mPlayListLen];
            System.arraycopy(this.mPlayList, 0, items, 0, this.mPlayListLen);
            return items;
        }
    }

    @Override
    public int getQueueLength() {
        synchronized (mLock) {
            return this.mPlayListLen;
        }
    }

    @Override
    public int getQueuePosition() {
        synchronized (mLock) {
            return this.mPlayPos;
        }
    }

    public String getmPlayListCreateTime() {
        return this.mPlayListCreateTime;
    }

    public int indexOf(D info) {
        return getAllSongsCollection().indexOf(info);
    }

    @Override
    public void init() {
        // emptyInfo is the fallback returned by getCurrentInfo; if makeNewBean gives null, the
        // handler is never created and later handler calls cannot work.
        this.emptyInfo = makeNewBean();
        if (this.emptyInfo == null) {
            LogManager.info(TAG, "Cannot use a null info!");
            return;
        }

        this.emptyInfo.setPortal(8);
        this.emptyInfo.setId("1");
        this.emptyInfo.setIsOnLine(0);
        this.mHandlerThread = new HandlerThread("BaseQueueManager_thread");
        this.mHandlerThread.start();
        this.mHandler = new WeakReferenceHandler(this, this.mHandlerThread.getLooper());
    }

    public boolean isAllOnlineSongs() {
        synchronized (mLock) {
            if (isInvalidList()) {
                return false;
            }
            for (D bean : getAllSongsCollection()) {
                if (bean.isDownLoad() || bean.isLocalSong()) {
                    return false;
                }
            }
            return true;
        }
    }

    public boolean isContainsOnlineSong() {
        synchronized (mLock) {
            if (isInvalidList()) {
                return false;
            }
            for (int i = 0; i < this.mPlayListLen; i++) {
                long id = this.mPlayList[i];
                // Non-local songs are given ids of NET_BASE_ID minus their slot (-2, -3, ...), so
                // any id below -1 marks one of them.
                if (id < -1L) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean isInvalidList() {
        return (null == this.mPlayList) || (this.mPlayListLen <= 0) || (this.mPlayPos < 0);
    }

    public boolean isPlaylistEnd() {
        synchronized (mLock) {
            // Only mode 0 ends at the last slot; matches the case where moveToNext returns false.
            return (this.mPlayPos == this.mPlayListLen - 1) && (this.mPlayMode == 0);
        }
    }

    /**
     * Mode 3 always repeats, and a one-song queue in mode 1 or mode 2 also lands back on the same
     * song.
     */
    public boolean isRepeatCurrent() {
        return (this.mPlayMode == 3) || ((getQueueLength() == 1) && (
                (this.mPlayMode == 1) || (this.mPlayMode == 2)));
    }

    public void moveToPrev() {
        int len = this.mPlayListLen;
        if (len == 0) {
            return;
        }
        // Inverse of resetShufflePos; adding curLen keeps the modulo non-negative. With map
        // [2,0,1] and pos 1, the value 0 becomes (0+3-1)%3 = 2, found at index 0.
        if (this.mPlayMode == 1) {
            int normalPos = getPosFromNormal(this.mPlayPos);
            int curLen = this.mPlayListLen;
            this.mPlayPos = getPosFromShuffle((normalPos + curLen - 1) % curLen);
        } else if (this.mPlayPos > 0) {
            this.mPlayPos -= 1;
        } else {
            this.mPlayPos = len - 1;
        }
    }

    @Override
    public boolean next(boolean isOverNextBtn, boolean remoteNext) {
        LogManager.info(TAG, "next force:" + isOverNextBtn);

        synchronized (mLock) {
            if (isInvalidList()) {
                return false;
            }
            // pauseAtEnd is true here, so reaching the end in mode 0 without force asks the
            // callback to pause.
            return moveToNext(isOverNextBtn, true);
        }
    }

    public void notifyNoSongs() {
        this.mCallback.onNoSongs(true);
    }

    public void notifyQueueChanged() {
        this.mCallback.onQueueChanged();
    }

    public void notifySongChanged(boolean notifyServiceToPreParse) {
        notifySongChanged(notifyServiceToPreParse, false);
    }

    @Override
    public boolean prev(boolean remote) {
        synchronized (mLock) {
            if (isInvalidList()) {
                return false;
            }
            moveToPrev();
            return true;
        }
    }

    @Override
    public void processMessage(Message msg) {
        // MSG_RE_SHUFFLE redraws the shuffle order, and 57 is posted by moveToNext to pause at the
        // end of the list.
        switch (msg.what) {
            case MSG_RE_SHUFFLE:
                generateShuffleList();
                break;
            case 57:
                this.mCallback.pause();
                break;
            default:
                break;
        }
    }

    public void rebuildPlaylist(Collection<D> songList) {
        rebuildPlaylist(songList, true);
    }

    public void refreshPos(long id) {
        synchronized (mLock) {
            this.mPlayPos = findPlayingPos(id);
        }
    }

    @Override
    public void removeSongs(Collection<D> songList, boolean autoCreateLocalPlaylist) {
        removeSongs(songList, autoCreateLocalPlaylist, false);
    }

    /**
     * Swaps every bean equal to oldSong and rebuilds without redrawing the shuffle order, leaving
     * mPlayPos unchanged. Whether the current song was replaced is checked before the rebuild, and
     * callbacks run after the lock is released.
     */
    public boolean replacePlayingBean(D oldSong, D newSong, boolean notifyServiceDataChanged) {
        LogManager.info(TAG, " replacePlayingBean");

        if ((oldSong == null) || (newSong == null)) {
            return false;
        }

        boolean currentSongChanged;

        synchronized (mLock) {
            ArrayList<D> allSongs = castToArrayList(getAllSongsCollection());
            if (!allSongs.contains(oldSong)) {
                return false;
            }
            ArrayList<D> newCollect = new ArrayList<>();

            for (D tmp : allSongs) {
                if (oldSong.equals(tmp)) {
                    newCollect.add(newSong);
                } else {
                    newCollect.add(tmp);
                }
            }

            currentSongChanged = oldSong.equals(getCurrentInfo());

            rebuildPlaylist(newCollect, false);
        }
        if (notifyServiceDataChanged) {
            if (currentSongChanged) {
                this.mCallback.onCurrentSongInfoChanged();
            }
            notifyQueueChanged();
        }
        return true;
    }

    public final void resetQueuePosition(int position) {
        synchronized (mLock) {
            this.mPlayPos = position;
        }
    }

    @Override
    public boolean setPlayMode(int playMode) {
        // Only a switch into mode 1 queues a reshuffle, which runs asynchronously, so the map can
        // still hold the old order briefly.
        boolean ischanged = playMode != this.mPlayMode;
        if (ischanged && playMode == 1) {
            this.mHandler.removeMessages(MSG_RE_SHUFFLE);
            this.mHandler.sendEmptyMessage(MSG_RE_SHUFFLE);
        }
        this.mPlayMode = playMode;
        return ischanged;
    }

    @Override
    public void setPlaylist(Collection<D> songList, int startPos, long playlistId,
                            String playlistOnlineId, String playlistOnlineType, String coverName, String coverUrl) {
        // Rebuild and position happen under one hold of mLock, so no locked reader sees the new
        // list with the old position.
        synchronized (mLock) {
            rebuildPlaylist(songList);
            setQueuePosition(startPos);
        }
        setPlaylistId(playlistId, playlistOnlineId, playlistOnlineType, coverName, coverUrl);
        String milSecond = String.valueOf(System.currentTimeMillis());
        this.mPlayListCreateTime = milSecond;
        notifyQueueChanged();
    }

    public void setPlaylistId(long playlistId, String playlistOnlineId,
                              String playlistOnlineType, String coverName, String coverUrl) {
        this.mOnlineCurrentPlaylistId = playlistOnlineId;
        this.mOnlineCurrentPlaylistType = playlistOnlineType;
        this.mCurrentPlaylistId = playlistId;
        this.mCoverName = coverName;
        this.mCoverUrl = coverUrl;
    }

    @Override
    public boolean setQueuePosition(int position) {
        synchronized (mLock) {
            boolean changed = this.mPlayPos != position;
            this.mPlayPos = position;
            return changed;
        }
    }

    public void updatePlaylistImp(List<D> songList, boolean notifyServiceToPrePareData) {
        updatePlaylistImp(songList, notifyServiceToPrePareData, false);
    }

    /**
     * An empty or null list is ignored; otherwise it may be sorted in place before it replaces the
     * queue.
     */
    public void updatePlaylistWithSort(List<D> songList) {
        if (ArrayUtils.isEmpty(songList)) {
            return;
        }
        boolean shouldSort = shouldSort();
        LogManager.info(TAG, "updatePlaylistWithSort,sort: " + shouldSort);
        if (shouldSort) {
            SortProcessor.sort(songList);
        }
        updatePlaylistImp(songList, false);
    }

    public void notifySongChanged(boolean notifyServiceToPreParse, boolean initsp) {
        this.mCallback.onChangeSong(notifyServiceToPreParse, initsp);
    }

    /**
     * 根据给定的歌曲创建播放列表（覆盖原有列表）
     *
     * @param songList 新的列表
     * @param initsp   是否重新生成随机播放顺序
     */
    public void rebuildPlaylist(Collection<D> songList, boolean initsp) {
        LogManager.info(TAG, " rebuildPlaylist");
        if (songList == null) {
            LogManager.warn(TAG, "setPlaylist input is null!");
            return;
        }
        // All three structures are cleared and refilled together under the lock, keeping slot ids
        // and map entries consistent.
        synchronized (mLock) {
            this.mSonglistMap.clear();
            this.mSonglistMapReverse.clear();
            this.mPlayListLen = songList.size();
            ensurePlayListCapacity(this.mPlayListLen);
            int i = 0;
            long itemId;
            for (D bean : songList) {
                // A null entry advances the slot index without writing that slot or adding a map
                // entry.
                if (bean == null) {
                    i++;
                } else {
                    String id = bean.getId();
                    // A repeated bean id reuses its first item id, so duplicates share one map
                    // entry.
                    if (this.mSonglistMapReverse.containsKey(id)) {
                        itemId = this.mSonglistMapReverse.get(id);
                        this.mPlayList[i] = itemId;
                        i++;
                    } else {
                        if (bean.isLocalSong()) {
                            // Local songs use their numeric id, defaulting to -1 when it does not
                            // parse; other songs get NET_BASE_ID minus the slot, e.g. slot 3 gives
                            // -5.
                            itemId = MathUtils.parseLong(id, -1L);
                        } else {
                            itemId = NET_BASE_ID - i;
                        }
                        this.mPlayList[i] = itemId;
                        this.mSonglistMap.put(itemId, bean);
                        this.mSonglistMapReverse.put(id, itemId);
                        i++;
                    }
                }
            }
            if (initsp) {
                generateShuffleList();
            }
        }
    }

    public void removeSongs(Collection<D> songList, boolean autoCreateLocalPlaylist, boolean force) {
        removeSongs(songList, autoCreateLocalPlaylist, force, false);
    }

    /**
     * Keeps the current song playing when it survives in the new list: its index by equals becomes
     * the position. Otherwise the position is reset to 0 and a song change is announced. The
     * rebuild also redraws the shuffle order.
     */
    public void updatePlaylistImp(List<D> songList, boolean notifyServiceToPreParse, boolean initsp) {
        LogManager.info(TAG, " updatePlaylistImp,size: " + ArrayUtils.sizeOf(songList));

        D old = getCurrentInfo();
        int newPos = 0;
        boolean gotSong = false;
        boolean songChanged = false;

        for (D song : songList) {
            if (old.equals(song)) {
                gotSong = true;
                break;
            }
            newPos++;
        }
        rebuildPlaylist(songList);
        if (!gotSong) {
            newPos = 0;
            songChanged = true;
        }
        resetQueuePosition(newPos);
        if (songChanged) {
            notifySongChanged(notifyServiceToPreParse, initsp);
        }
    }

    /**
     * Removal works on the map's values view, so the slots of removed beans stop resolving and
     * getAllSongsCollection skips them, preserving the order of what remains. Example: queue
     * A,B,C,D,E,F at position 4 (E), removing B, D and E leaves A,C,F; two of the four songs
     * before E were removed, so the position becomes 4-2 = 2, which is F, the song after the
     * removed one.
     */
    public void removeSongs(Collection<D> songList, boolean autoCreateLocalPlaylist, boolean force, boolean initsp) {
        if (ArrayUtils.isEmpty(songList)) {
            return;
        }
        LogManager.info(TAG, "removeSongs count:" + songList.size() + ",autoCreateLocalPlaylist:"
                + autoCreateLocalPlaylist + ", force:" + force);
        D currentInfo = getCurrentInfo();
        int beforeDeleteCount;
        boolean songChanged;
        ArrayList<D> remaining;
        synchronized (mLock) {
            if (isInvalidList()) {
                return;
            }
            // 当前播放位置之前的歌曲
            Collection<D> songsBefore = new HashSet<>();
            beforeDeleteCount = 0;
            for (int i = 0; i < this.mPlayPos; i++) {
                songsBefore.add(this.mSonglistMap.get(this.mPlayList[i]));
            }
            boolean removed = false;
            for (D bean : songList) {
                // Each remove drops one matching entry, and the OR records whether anything was
                // removed at all.
                removed |= this.mSonglistMap.values().remove(bean);
            }
            // Nothing matched, so the queue, the position and the listeners are left untouched.
            if (!removed) {
                return;
            }
            LogManager.info(TAG, "deleted after count:" + this.mSonglistMap.size());
            songChanged = !this.mSonglistMap.values().contains(currentInfo);
            LogManager.info(TAG, "songChanged :" + songChanged);
            if (songChanged) {
                songsBefore.removeAll(songList);
                // Counts the removed songs that came before the current position: the position
                // minus the songs before it that survive.
                beforeDeleteCount = this.mPlayPos - songsBefore.size();
                LogManager.info(TAG, "beforeDeleteCount :" + beforeDeleteCount);
            }
            remaining = new ArrayList<>(getAllSongsCollection());
        }
        rebuildPlaylist(remaining);
        resetPos(songChanged, currentInfo, beforeDeleteCount);
        if (songChanged) {
            // An emptied queue reports no songs; otherwise the new current song is announced.
            notifyIfSongChanged(force, initsp);
        }
        notifyQueueChanged();
    }

    private long getAudioId(int pos) {
        synchronized (mLock) {
            if ((this.mPlayList != null) && (pos >= 0) && (pos < this.mPlayListLen)) {
                return this.mPlayList[pos];
            }

            return -1L;
        }
    }

    public abstract D makeNewBean();

    public abstract boolean shouldSort();

    public interface Callback extends IPlayBase {

        void onChangeSong(boolean notifyServiceToPreParse, boolean initsp);

        void onCurrentSongInfoChanged();

        void onNoSongs(boolean showle);

        void onSongCannotPlay(boolean stop);

        void onQueueChanged();
    }
}
