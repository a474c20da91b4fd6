/*
 * Gives the app one shared playback controller that forwards every command and query to MusicUtils
 * and relays playback events to registered MediaCallback listeners. Creating the instance posts a
 * service-binding task to the main thread and registers a local broadcast receiver for seven
 * playback actions. Each received broadcast goes through doProcess, which reads fresh state and
 * notifies the strong callback list first and then the live weak callbacks. The last queue
 * snapshot and song are cached, so a callback that registers later is brought up to date at once
 * through callbackAtOnce.
 */
package com.huawei.hms.mediacenter.playback.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.LogManager;

import com.huawei.hms.api.config.IWiseAudioNotificationFactory;
import com.huawei.hms.common.components.security.SafeBroadcastReceiver;
import com.huawei.hms.common.components.singleton.Singleton;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.mediacenter.data.bean.PlayInfoBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.musicbase.playback.uiwrap.MediaCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 媒体控制器
 */
public class MediaController implements IMediaController {
    public static final String TAG = "MediaController";
    public static final int DELAY = 1500;
    public static final int LONG_DELAY = 2300;
    public static final int SLOW_DEVICE_INIT_TIME = 200;
    /**
     * The private constructor is called only from create(), so getInstance() is the one way code
     * here obtains the controller; construction starts service binding and registers the broadcast
     * receiver.
     */
    public static final Singleton<MediaController> INSTANCE = new Singleton<MediaController>() {

        @Override
        public MediaController create() {
            return new MediaController();
        }
    };

    /**
     * Holds the last song sent to callbacks. The metachanged action refreshes it. It is filled
     * lazily in callbackAtOnce, and every newly registered callback gets it as its first
     * onSongChange.
     */
    public SongBean cacheSongBean;

    /**
     * Set to true by InitTask after the first bindToService call. Any later InitTask run, such as
     * one posted on service_inited, then returns without binding again.
     */
    public boolean binded;

    /**
     * Holds the last queue snapshot from createPlayInfoBean. It is rebuilt on the queuechanged and
     * nosongs actions and replayed to new callbacks by callbackAtOnce.
     */
    public PlayInfoBean cachePlayInfoBean;

    // 强引用回调
    public final List<MediaCallback> mCallbacks = new CopyOnWriteArrayList<>();

    // 弱引用回调，能在引用对象销毁的时候被垃圾回收
    public final List<WeakReference<MediaCallback>> mWeakCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Receives only the actions added to the filter in the constructor and passes each intent to
     * doProcess; the receiver is registered with LocalBroadcastManager, so only broadcasts sent
     * inside this process arrive here.
     */
    public BroadcastReceiver mRecevier = new SafeBroadcastReceiver() {
        @Override
        public void onReceiveMsg(Context context, Intent intent) throws RemoteException {
            doProcess(intent);
        }
    };

    /**
     * Bound to the main looper in the constructor, so InitTask, and with it
     * MusicUtils.bindToService, always runs on the main thread.
     */
    public Handler handler;

    public static MediaController getInstance() {
        return INSTANCE.get();
    }

    /**
     * 添加一个项目
     * @param songBean
     */
    @Override
    public void addItem(SongBean songBean) {
        LogManager.info(TAG, "add next play item");
        MusicUtils.addNextPlay(songBean);
    }

    /**
     * 添加项目
     * @param tracks
     * @param playNow
     */
    @Override
    public void addItems(List<SongBean> tracks, boolean playNow) {
        LogManager.info(TAG, "add items list, head:" + playNow);
        MusicUtils.addSongs(tracks, playNow);
    }

    /**
     * 添加弱引用回调
     * @param callback
     * @throws RemoteException
     */
    @Override
    public void addWeakCallback(MediaCallback callback) throws RemoteException {
        // A null callback is ignored: it is neither stored nor sent the immediate state replay.
        if (callback == null) {
            return;
        }
        // Compares against the callbacks that are still reachable, so a callback is stored once
        // even though each add wraps it in a new WeakReference; the lookup also prunes cleared
        // references.
        if (!getExistMediaCallbacks().contains(callback)) {
            mWeakCallbacks.add(new WeakReference<>(callback));
        }
        // Runs even when the callback was already present, so calling this twice replays the
        // current state twice.
        callbackAtOnce(callback);
    }

    /**
     * 是否可以系统播放
     * @param musicId
     * @return
     */
    @Override
    public boolean canSystemPlay(String musicId) {
        return MusicUtils.canSystemPlay(musicId);
    }

    @Override
    public void cancelNotification() {
        MusicUtils.cancelNotification();
    }

    /**
     * 更改质量
     * @param quality
     */
    @Override
    public void changeQuality(int quality) {
        LogManager.info(TAG, "changeQuality:" + quality);
        // 更换质量
        MusicUtils.changeQuality(quality);
    }

    /**
     * 连接设备
     * @param mac
     * @param name
     * @param type
     * @param protocoltype
     * @param capability
     */
    @Override
    public void connectDevice(String mac, String name, int type, int protocoltype, int capability) {
        MusicUtils.connectDevice(mac, name, type, protocoltype, capability);
    }

    /**
     * 创建播放信息bean
     * @return
     */
    public PlayInfoBean createPlayInfoBean() {
        // Takes a snapshot of the queue state as five separate MusicUtils reads. If the queue
        // changes between reads, the snapshot can mix old and new values, and the next
        // queuechanged broadcast replaces it.
        PlayInfoBean playInfoBean = new PlayInfoBean();
        playInfoBean.setPlaylistId(getPlaylistId());
        playInfoBean.setOnlineCatlogType(getOnlineType());
        playInfoBean.setOnlineCatlogId(getOnlinePlayId());
        playInfoBean.setSongs(getQueue());
        playInfoBean.setPos(getQueuePosition());
        return playInfoBean;
    }

    /**
     * 处理动作
     * @param intent
     */
    @Override
    public void dealActionPlay(Intent intent) {
        LogManager.info(TAG, "dealActionPlay");
        MusicUtils.dealActionPlay(intent);
    }

    /**
     * 删除正在播放歌曲
     * @param playlistid
     * @param catlogtype
     * @param towremove
     */
    @Override
    public void deletePlayingSong(long playlistid, String catlogtype, SongBean[] towremove) {
        MusicUtils.deletePlayingSong(playlistid, catlogtype, towremove);
    }

    /**
     * 获取缓冲百分比
     * @return
     */
    @Override
    public int getBufferPercent() {
        return MusicUtils.getBufferPercentage();
    }

    @Override
    public String getContentInfo() {
        // Returns the artist name as the content info. getDetail below returns the album name.
        return MusicUtils.getArtistName();
    }

    @Override
    public String getCoverName() {
        return MusicUtils.getCoverName();
    }

    @Override
    public String getCoverUrl() {
        return MusicUtils.getCoverUrl();
    }

    @Override
    public long getCurrentPlaylistId() {
        return MusicUtils.getCurrentPlaylistId();
    }

    /**
     * 获取当前位置
     * @return
     */
    @Override
    public long getCurrentPosition() {
        // 获取位置
        return MusicUtils.getPosition();
    }

    @Override
    public String getDetail() {
        return MusicUtils.getAlbumName();
    }

    /**
     * 获取持续时间
     * @return
     */
    @Override
    public long getDuration() {
        // 获取持续时间
        return MusicUtils.getDuration();
    }

    @Override
    public SongBean getNextSongInfo() {
        return MusicUtils.getNextBean();
    }

    @Override
    public String getOnlinePlayId() {
        return MusicUtils.getOnlineCurrentPlaylistId();
    }

    @Override
    public String getOnlineType() {
        return MusicUtils.getOnlinePlaylistType();
    }

    @Override
    public int getPaySongStatus() {
        return MusicUtils.getPaySongStatus();
    }

    /**
     * 获取播放模式
     * @return
     */
    @Override
    public int getPlayMode() {
        // 获取播放模式
        return MusicUtils.getPlayMode();
    }


    @Override
    public int getPlayQuality() {
        return MusicUtils.getCurrentQuality();
    }

    @Override
    public float getPlaySpeed() {
        return MusicUtils.getPlaySpeed();
    }


    @Override
    public List<SongBean> getPlayedSongs() {
        return MusicUtils.getPlayedSongs();
    }

    @Override
    public int getPlayinglistLength() {
        return MusicUtils.getPlayinglistLength();
    }

    @Override
    public long getPlaylistId() {
        return MusicUtils.getCurrentPlaylistId();
    }

    @Override
    public SongBean getPrevSongInfo() {
        return MusicUtils.getPrevBean();
    }

    /**
     * 获取队列
     * @return
     */
    @Override
    public List<SongBean> getQueue() {
        // getQueue passes true here, while removePlaylist passes false to the same call, so the
        // two can get different song lists.
        return MusicUtils.getPlayListSongs(true);
    }

    @Override
    public int getQueueLength() {
        return MusicUtils.getPlayinglistLength();
    }

    /**
     * 获取队列位置
     * @return
     */
    @Override
    public int getQueuePosition() {
        return MusicUtils.getQueuePosition();
    }

    @Override
    public int getSessionId() {
        return MusicUtils.getAudioSessionId();
    }

    @Override
    public SongBean getSongInfo() {
        return MusicUtils.getNowPlayingSong();
    }

    /**
     * 获取标题
     * @return
     */
    @Override
    public String getTitle() {
        return MusicUtils.getTrackName();
    }

    @Override
    public boolean isBuffering() {
        return MusicUtils.isOnlinePreperaing();
    }

    @Override
    public boolean isConnectWithNewType() {
        return MusicUtils.isConnectWithNewType();
    }

    @Override
    public boolean isConnected() {
        return MusicUtils.isServiceBinded();
    }

    @Override
    public boolean isOneShot() {
        return MusicUtils.isOneshot();
    }

    /**
     * 播放器是否准备好
     * @return
     */
    @Override
    public boolean isPlayerReady() {
        return MusicUtils.isPlayerInitialized();
    }

    /**
     * 是否正在播放
     * @return
     */
    @Override
    public boolean isPlaying() {
        // 是否播放
        return MusicUtils.isPlaying();
    }

    /**
     * 正在播放列表是否为空
     * @return
     */
    @Override
    public boolean isPlayinglistEmpty() {
        return MusicUtils.isPlayinglistEmpty();
    }

    /**
     * 下一个
     */
    @Override
    public void next() {
        LogManager.info(TAG, "next");
        // 下一个
        MusicUtils.next();
    }

    @Override
    public void onLyricSelected(Intent intent) {
    }

    /**
     * 暂停
     */
    @Override
    public void pause() {
        LogManager.info(TAG, "pause");
        // 暂停
        MusicUtils.pause();
    }

    /**
     * 播放
     */
    @Override
    public void play() {
        LogManager.info(TAG, "play");
        MusicUtils.play();
    }

    /**
     * 播放所有
     * @param playInfoBean
     */
    @Override
    public void playAll(PlayInfoBean playInfoBean) {
        LogManager.info(TAG, "playAll");
        MusicUtils.playMusic(playInfoBean);
    }

    /**
     * 播放音乐项目
     * @param songBean
     */
    @Override
    public void playMusicItem(SongBean songBean) {
        MusicUtils.playMusicItem(songBean);
    }

    /**
     * 播放或暂停
     */
    @Override
    public void playOrPause() {
        LogManager.info(TAG, "playOrPause()");
        // 播放或暂停
        MusicUtils.playOrPause();
    }

    /**
     * 上一个
     */
    @Override
    public void prev() {
        LogManager.info(TAG, "prev");
        MusicUtils.prev();
    }

    @Override
    public void prevImmediately() {
        MusicUtils.prevImmediately();
    }

    @Override
    public void queryFavorites() {
    }

    /**
     * 注册回调
     * @param callback
     * @throws RemoteException
     */
    @Override
    public void registerCallback(MediaCallback callback) throws RemoteException {
        // Duplicates are found by equals. The callback stays strongly referenced until
        // unregisterCallback, and the immediate replay runs whether or not it was newly added.
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
        callbackAtOnce(callback);
    }

    @Override
    public void registerMediaButtonEventReceiver() {
        // 注册媒体按键事件接收器
        MusicUtils.registerMediaButtonEventReceiver();
    }

    /**
     * 移除项目
     * @param changeSongItems
     */
    @Override
    public void removeItems(List<SongBean> changeSongItems) {
        LogManager.info(TAG, "remove items");
        MusicUtils.removePlayingSong(changeSongItems);
    }

    /**
     * 移除播放列表
     */
    @Override
    public void removePlaylist() {
        LogManager.info(TAG, "removePlaylist");
        // Clears the playlist by removing every song from the list fetched with false, through the
        // same removal path that removeItems uses.
        MusicUtils.removePlayingSong(MusicUtils.getPlayListSongs(false));
    }

    /**
     * 移除弱引用回调
     * @param callback
     */
    @Override
    public void removeWeakCallback(MediaCallback callback) {
        // Matches are gathered first and then removed with one removeAll call. References whose
        // callback has been collected are dropped along the way too.
        List<WeakReference<MediaCallback>> tmp = new ArrayList<>();
        for (WeakReference<MediaCallback> ref : mWeakCallbacks) {
            MediaCallback c = ref.get();
            if (c == null || c.equals(callback)) {
                tmp.add(ref);
            }
        }
        mWeakCallbacks.removeAll(tmp);
    }

    @Override
    public void replacePlayingBean(SongBean player, SongBean local, boolean isOnline) {
        MusicUtils.replacePlayingBean(player, local, isOnline);
    }

    @Override
    public void restore() {
        LogManager.warn(TAG, "restore not support yet");
    }

    @Override
    public void roam(PlayInfoBean playInfoBean) {
        LogManager.warn(TAG, "roam not support yet");
    }

    @Override
    public void seek(long position) {
        LogManager.info(TAG, "seek position:" + position);
        MusicUtils.seek(position);
    }

    @Override
    public void seekRepeat(long seekspan, int seektimes) {
        MusicUtils.seekRepeat(seekspan, seektimes);
    }

    @Override
    public void sendMediaSessionEvent(String event) {
        MusicUtils.sendMediaSessionEvent(event);
    }

    @Override
    public void setAllowNoNetToast(boolean diagEnable) {
        MusicUtils.setAllowNoNetToast(diagEnable);
    }

    @Override
    public void setDrivingMode(boolean drivingMode) {
        MusicUtils.setDrivingMode(drivingMode);
    }

    @Override
    public void setNotificationFactory(IWiseAudioNotificationFactory iWiseAudioNotificationFactory) {
        MusicUtils.setNotificationFactory(iWiseAudioNotificationFactory);
    }

    @Override
    public void setPaySongPlayStatus(int paySongStatus) {
        MusicUtils.setPaySongPlayStatus(paySongStatus);
    }

    /**
     * 设置播放模式
     * @param playMode
     */
    @Override
    public void setPlayMode(int playMode) {
        // 设置播放模式
        LogManager.info(TAG, "setPlayMode playMode:" + playMode);
        MusicUtils.setPlayMode(playMode);
    }

    @Override
    public void setPlayQuality(int playQuality) {
        // 设置播放质量
        LogManager.info(TAG, "setPlayQuality quality:" + playQuality);
        // Goes to the same MusicUtils.changeQuality call as changeQuality, so the two methods
        // behave alike.
        MusicUtils.changeQuality(playQuality);
    }

    @Override
    public void setPlaySpeed(float iMViewConstants) {
        MusicUtils.setPlaySpeed(iMViewConstants);
    }

    @Override
    public void setVolume(float volume) {
        MusicUtils.setVolume(volume);
    }

    @Override
    public void startRunning() {
        MusicUtils.startRunning();
    }

    @Override
    public void startScan(boolean isYoming) {
        MusicUtils.startScan(isYoming);
    }

    @Override
    public void stopRunning() {
        MusicUtils.stopRunning();
    }

    @Override
    public void stopScanDevice(boolean isHuawei) {
        MusicUtils.stopScanDevice(isHuawei);
    }

    /**
     * 切换暂停
     */
    @Override
    public void togglePause() {
        // 切换暂停
        LogManager.info(TAG, "togglePause");
        // Chooses by the live isPlaying() value: it calls pause() while playing and play()
        // otherwise, including when nothing is loaded.
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * 取消注册
     * @param callback
     */
    @Override
    public void unregisterCallback(MediaCallback callback) {
        // Only the strong list is changed; a callback added with addWeakCallback must be removed
        // with removeWeakCallback.
        mCallbacks.remove(callback);
    }

    @Override
    public void updatePlayingSong(long playlistid, String type, SongBean[] playingItems) {
        MusicUtils.updatePlayingSong(playlistid, type, playingItems);
    }

    @Override
    public void updateSongInfos(List<SongBean> detailSongs, String type, String catalogId) {
        MusicUtils.updateSongInfos(detailSongs, type, catalogId);
    }

    /**
     * 立即回调当前的队列、歌曲和播放状态
     * @param callback
     * @throws RemoteException
     */
    private void callbackAtOnce(MediaCallback callback) throws RemoteException {
        // Each cache is filled only when it is still null. After that, new callbacks get the
        // cached value until a broadcast refreshes it, while the play and buffering state is
        // always read fresh.
        cachePlayInfoBean = cachePlayInfoBean == null ? createPlayInfoBean() : cachePlayInfoBean;
        cacheSongBean = cacheSongBean == null ? getSongInfo() : cacheSongBean;
        callback.onQueueChanged(cachePlayInfoBean);
        callback.onSongChange(cacheSongBean);
        callback.onPlayStateChange(isPlaying(), isBuffering());
    }

    /**
     * The loop stops at the first callback that throws RemoteException, and the exception travels
     * up through doProcess, so callbacks later in the list and the weak list miss that event.
     */
    private void callbackPlayCompleteImpl(boolean complete, List<MediaCallback> mediaCallbacks) throws RemoteException {
        for (MediaCallback callback : mediaCallbacks) {
            callback.onPlayCompleted(complete);
        }
    }

    private void callbackPlayErrorImpl(int errorCode, boolean isUserForcePlay, List<MediaCallback> mediaCallbacks)
            throws RemoteException {
        for (MediaCallback callback : mediaCallbacks) {
            callback.onPlayError(errorCode, isUserForcePlay);
        }
    }


    private void callbackQueueChangeImpl(PlayInfoBean playInfoBean, List<MediaCallback> mediaCallbacks)
            throws RemoteException {
        for (MediaCallback callback : mediaCallbacks) {
            callback.onQueueChanged(playInfoBean);
        }
    }

    private void callbackSongChangeImpl(SongBean metaData, List<MediaCallback> mediaCallbacks) throws RemoteException {
        for (MediaCallback callback : mediaCallbacks) {
            callback.onSongChange(metaData);
        }
    }

    /**
     * Reads isPlaying and isBuffering once, so the strong and weak lists get the same pair even if
     * the player changes state during the dispatch.
     */
    private void callbackStateChange() throws RemoteException {
        boolean isPlaying = isPlaying();
        boolean isBuffering = isBuffering();
        callbackStateChangeImpl(isPlaying, isBuffering, mCallbacks);
        callbackStateChangeImpl(isPlaying, isBuffering, getExistMediaCallbacks());
    }

    private void callbackStateChangeImpl(boolean isPlaying, boolean isBuffering,
            List<MediaCallback> mediaCallbacks) throws RemoteException {
        for (MediaCallback callback : mediaCallbacks) {
            callback.onPlayStateChange(isPlaying, isBuffering);
        }
    }

    /**
     * Matches the intent action against the actions registered in the constructor. An intent with
     * no matching action does nothing.
     */
    private void doProcess(Intent intent) throws RemoteException {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        SongBean songBean;
        int errorCode;
        boolean isUserForcePlay;
        int queuePosition;
        int playinglistLength;
        int playMode;
        // 播放状态改变
        if ("com.huawei.hms.mediacenter.playstatechanged".equals(action)) {
            callbackStateChange();

            // 元数据更改
        } else if ("com.huawei.hms.mediacenter.metachanged".equals(action)) {
            // Stores the fresh song in the cache before dispatch, so a callback that registers
            // during or after this event is replayed the new song.
            songBean = getSongInfo();
            cacheSongBean = songBean;
            callbackSongChangeImpl(songBean, mCallbacks);
            callbackSongChangeImpl(songBean, getExistMediaCallbacks());
            // A song change also sends the play state, because listeners otherwise get no state
            // update for the new track.
            callbackStateChange();

            // 队列改变
        } else if ("com.huawei.hms.mediacenter.queuechanged".equals(action)
                || "com.huawei.hms.mediacenter.nosongs".equals(action)) {
            // An empty queue (nosongs) is handled the same way as a queue change, with a freshly
            // built snapshot sent to listeners and cached.
            PlayInfoBean playInfoBean = createPlayInfoBean();
            cachePlayInfoBean = playInfoBean;
            callbackQueueChangeImpl(playInfoBean, mCallbacks);
            callbackQueueChangeImpl(playInfoBean, getExistMediaCallbacks());
            // 服务初始化
        } else if ("com.huawei.hms.mediacenter.service_inited".equals(action)) {
            // 绑定服务，初始化
            LogManager.info(TAG, "Service init success, try to bind service");
            // Drops any InitTask still waiting on the handler before posting a new one, so at most
            // one bind attempt from this path is pending. If binded is already true, the new task
            // just logs and returns.
            handler.removeCallbacksAndMessages(null);
            handler.post(new InitTask(Environment.getApplicationContext()));
            // 播放完成
        } else if ("com.huawei.hms.mediacenter.playbackcomplete".equals(action)) {
            queuePosition = getQueuePosition();
            playinglistLength = getPlayinglistLength();
            playMode = getPlayMode();
            LogManager.info(TAG, "Play completed.");
            LogManager.info(TAG, "queuePosition: " + queuePosition + ", playinglistLength: "
                    + playinglistLength + ", playMode: " + playMode);
            // Reports true only when the finished track is the last queue index and the play mode
            // is 0. For example, with 5 songs a finish at position 4 in mode 0 gives true, while
            // position 2, or any other mode, gives false.
            if (queuePosition == playinglistLength - 1 && playMode == 0) {
                callbackPlayCompleteImpl(true, mCallbacks);
                callbackPlayCompleteImpl(true, getExistMediaCallbacks());
            } else {
                callbackPlayCompleteImpl(false, mCallbacks);
                callbackPlayCompleteImpl(false, getExistMediaCallbacks());
            }
            // 播放错误
        } else if ("com.huawei.hms.mediacenter.play_error".equals(action)) {
            // 播放错误
            errorCode = intent.getIntExtra("errorCode", 0);
            isUserForcePlay = intent.getBooleanExtra("isUserForcePlay", false);
            // When the intent lacks these extras, errorCode defaults to 0 and isUserForcePlay to
            // false before both lists are notified.
            callbackPlayErrorImpl(errorCode, isUserForcePlay, mCallbacks);
            callbackPlayErrorImpl(errorCode, isUserForcePlay, getExistMediaCallbacks());
        }
    }

    /**
     * Returns a strongly referenced copy of the live weak callbacks, so none can be collected
     * during a dispatch loop. Cleared references found along the way are removed from
     * mWeakCallbacks.
     */
    private List<MediaCallback> getExistMediaCallbacks() {
        List<MediaCallback> callbacks = new ArrayList<>();
        List<WeakReference<MediaCallback>> obsoleteRefs = new ArrayList<>();
        for (WeakReference<MediaCallback> ref : mWeakCallbacks) {
            MediaCallback c = ref.get();
            if (c != null) {
                callbacks.add(c);
            } else {
                obsoleteRefs.add(ref);
            }
        }
        mWeakCallbacks.removeAll(obsoleteRefs);
        return callbacks;
    }

    /**
     * The handler is set up before any broadcast can reach doProcess, which uses it on
     * service_inited. Binding is posted rather than run inline, so it happens on the main thread
     * after the constructor returns.
     */
    private MediaController() {
        LogManager.info(TAG, "Create media controller instance.");
        Context context = Environment.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        handler.post(new InitTask(context));
        IntentFilter f = new IntentFilter();
        f.addAction("com.huawei.hms.mediacenter.playstatechanged");

        f.addAction("com.huawei.hms.mediacenter.metachanged");
        f.addAction("com.huawei.hms.mediacenter.queuechanged");
        f.addAction("com.huawei.hms.mediacenter.playbackcomplete");
        f.addAction("com.huawei.hms.mediacenter.nosongs");
        f.addAction("com.huawei.hms.mediacenter.service_inited");
        f.addAction("com.huawei.hms.mediacenter.play_error");

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.registerReceiver(mRecevier, f);
    }

    /**
     * Binds to the playback service once. It carries the application context because it may run
     * after the constructor returns.
     */
    private class InitTask implements Runnable {
        public final Context context;

        public InitTask(Context ctx) {
            context = ctx;
        }

        @Override
        public void run() {
            if (binded) {
                LogManager.warn(TAG, "Binded, just return");
                return;
            }
            LogManager.info(TAG, "Start bind service");
            // 服务绑定
            MusicUtils.bindToService(context);
            // The flag is set only after bindToService returns, so if that call throws, binded
            // stays false and a later service_inited broadcast tries again.
            binded = true;
        }
    }
}
