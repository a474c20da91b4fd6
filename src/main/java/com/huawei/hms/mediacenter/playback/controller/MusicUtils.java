/*
 * Static facade over the media playback service that callers use without holding a binder
 * themselves. Most calls copy the shared sService proxy into a local, forward the request, and on
 * RemoteException log and return a fallback value such as "", -1, 0, false, null or an empty
 * array. Transport commands instead go out as Intents to MediaPlaybackSDKService through
 * mStartService, which retries as a foreground service on Android O and later. bindToService
 * records one ServiceBinder per Context in sConnectionMap, and ServiceBinder.onServiceConnected
 * sets sService and replays any PlayInfoBean that playMusic parked in mTempPlayInfo while unbound.
 * Queue-changing work runs on the lazily created "Aidl_Worker" thread behind aildHandler.
 */
package com.huawei.hms.mediacenter.playback.controller;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;
import android.text.TextUtils;

import app.logging.LogManager;

import com.huawei.hms.api.config.IWiseAudioNotificationFactory;
import com.huawei.hms.audiokit.player.manager.service.MediaPlaybackSDKService;
import com.huawei.hms.common.components.random.Shuffler;
import com.huawei.hms.common.components.security.SafeBroadcastSender;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.components.cache.namevalue.NameValueMgr;
import com.huawei.hms.mediacenter.constant.config.PhoneConfig;
import com.huawei.hms.mediacenter.data.bean.PlayInfoBean;
import com.huawei.hms.mediacenter.data.bean.ReportBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.localmusic.IMediaPlaybackService;
import com.huawei.hms.mediacenter.localmusic.MediaPlaybackServiceImpl;
import com.huawei.hms.mediacenter.playback.queue.PlayHistoryFile;
import com.huawei.hms.mediacenter.playback.systeminteract.MediaButtonIntentReceiver;
import com.huawei.hms.mediacenter.report.PlayBackReportUtils;
import com.huawei.hms.mediacenter.utils.SongUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Music Utils
 */
public final class MusicUtils {
    /**
     * Batch size for playMusicInPieces: every addUrltoPlayListInPieces call made there carries at
     * most this many songs.
     */
    public static final int SONGBEAN_TRANSTION_MAX_COUNT = 200;

    public static final String TAG = "MusicUtils";

    /**
     * Application context used as the target for every command Intent built here when the caller
     * supplies no Context.
     */
    @SuppressLint("StaticFieldLeak")
    public static final Context CONTEXT = Environment.getApplicationContext();

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Binder proxy set in ServiceBinder.onServiceConnected and null until then. It is reset to
     * null when the last connection is unbound or when getCurrentPlaylistId gets a
     * RemoteException. Accessors copy it into a final local before the null check, so a concurrent
     * reset between the check and the call cannot turn into a NullPointerException.
     */
    public static IMediaPlaybackService sService = null;

    /**
     * One ServiceBinder per Context passed to bindToService. unbindFromService removes the entry,
     * and sService is dropped once the map becomes empty.
     */
    public static HashMap<Context, ServiceBinder> sConnectionMap = new HashMap<>();

    /**
     * Source of the random start index that initPosition uses when the requested position is
     * negative.
     */
    public static final Shuffler RAND = new Shuffler();

    /**
     * Pending play request saved by playMusic while no service is bound. onServiceConnected
     * consumes and clears it. Both sides touch it only while holding the MusicUtils.class lock, so
     * exactly one of them acts on a given request.
     */
    public static PlayInfoBean mTempPlayInfo;

    /**
     * Cached lazily by hasInsertHeadSet and registerMediaButtonEventReceiver, whichever runs
     * first.
     */
    public static AudioManager mAudioManager = null;

    /**
     * Handler on the "Aidl_Worker" thread. Only initHandlerIfNeed creates it, so every path that
     * posts must call initHandlerIfNeed first.
     */
    public static Handler aildHandler;

    /**
     * Only logs an error; the song is not queued and nothing reaches the service.
     */
    public static void addNextPlay(final SongBean item) {
        LogManager.error(TAG, "Not support addNextPlay!");
    }

    /**
     * Delegates with returnList set to true.
     */
    public static void addSongs(final List<SongBean> list, boolean clear) {
        addSongs(list, clear, true);
    }

    /**
     * Runs on the worker thread and reads sService only when the task executes. The update is
     * applied only when the list is non-empty and both type and id match the playlist type and id
     * the service is currently playing, so updates for a playlist that is not playing are dropped.
     */
    public static void updateSongInfos(final List<SongBean> list, final String type, final String id) {
        initHandlerIfNeed();
        aildHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    final IMediaPlaybackService service = sService;
                    if (service != null && !ArrayUtils.isEmpty(list)
                        && StringUtils.sEquals(type, service.getOnlinePlaylistType())
                        && StringUtils.sEquals(id, service.getOnlinePlaylistId())) {
                        // List.toArray fills this presized array in list order before it is sent
                        // in one binder call.
                        SongBean[] array = new SongBean[list.size()];
                        service.updateSongInfos(list.toArray(array));
                    }
                } catch (RemoteException e) {
                    LogManager.error(TAG, "Got RemoteException when call setDrivingMode");
                }
            }
        });
    }

    /**
     * Returns at once for an empty list. Otherwise the work is posted to the worker thread, and
     * sService is read when the task runs, so the songs are silently not added if the service is
     * unbound by then.
     */
    public static void addSongs(final List<SongBean> list, final boolean clear, final boolean returnList) {
        if (ArrayUtils.isEmpty(list)) {
            return;
        }
        initHandlerIfNeed();
        aildHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    IMediaPlaybackService service = sService;
                    if (service != null) {
                        SongBean[] array = new SongBean[list.size()];
                        // The service receives the inverse of clear as its second argument.
                        service.addUrltoPlayList(list.toArray(array), !clear);
                    }
                } catch (ArrayStoreException asx) {
                    LogManager.error(TAG, "MusicUtils", asx);
                } catch (RemoteException e) {
                    LogManager.error(TAG, "MusicUtils", e);
                }
            }
        });
    }

    public static boolean bindToService(Context context) {
        return bindToService(context, null);
    }

    public static boolean bindToService(Context context, ServiceConnection callback) {
        return bindToService(context, callback, false);
    }

    /**
     * If this Context already has a connection and a proxy exists, no new bind happens: the
     * callback is invoked synchronously with a ComponentName built here and the current binder,
     * and the method returns true. A stale entry whose proxy is null is removed first so that
     * binding starts again.
     */
    public static boolean bindToService(Context context, ServiceConnection callback, boolean isPlayFirstByResume) {
        LogManager.info(TAG, "bindToService...begin");
        if (sConnectionMap.containsKey(context) && (sService != null)) {
            if (callback != null) {
                callback.onServiceConnected(
                    new ComponentName("com.huawei.hms.mediacenter",
                        MediaPlaybackSDKService.class.getName()), sService.asBinder());
            }
            return true;
        } else if (sConnectionMap.containsKey(context)) {
            LogManager.info(TAG, "service is null unbind");
            sConnectionMap.remove(context);
        }

        Intent intent = new Intent(context, MediaPlaybackSDKService.class);
        // Set flag for online oneshot play.
        if (isPlayFirstByResume) {
            // This action tells the service the start is an online one-shot play.
            intent.setAction("com.huawei.hms.mediacenter.musicservicecommand.online_oneshot_play");
        }
        // The service is started before binding because bindService below uses flags 0 (no
        // BIND_AUTO_CREATE), which does not create the service; the connection arrives only once
        // the service is running.
        mStartService(context, intent);
        ServiceBinder sb = new ServiceBinder(callback);
        // Registered before bindService so that unbindFromService can find the binder even if the
        // connection callback has not fired yet.
        sConnectionMap.put(context, sb);
        LogManager.info(TAG, "bind service end");
        // The result is whatever bindService reports; the proxy itself arrives later through
        // ServiceBinder.onServiceConnected.
        return context.bindService(new Intent().setClass(context, MediaPlaybackSDKService.class), sb, 0);
    }

    /**
     * Probes whether the platform player can open the URL. MediaPlayer.create returns null when it
     * cannot prepare the source, which gives false. On success the player starts at zero volume
     * and is released in finally, so the probe plays nothing audible and leaves no player behind.
     */
    public static boolean canSystemPlay(String url) {
        MediaPlayer mp = null;
        // A null or empty URL is rejected before any player is created.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            mp = MediaPlayer
                .create(Environment.getApplicationContext(), Uri.parse(url));
            if (mp != null) {
                mp.setVolume(0, 0);
                mp.start();
                return true;
            } else {
                return false;
            }
        } catch (IllegalStateException e) {
            return false;
        } finally {
            if (mp != null) {
                mp.release();
            }
        }
    }

    /**
     * Goes straight to the in-process service singleton instead of the binder, so it works whether
     * or not sService is set.
     */
    public static void cancelNotification() {
        MediaPlaybackServiceImpl.getInstance().cancleNotification();
    }

    /**
     * Sent as a generic "command" Intent with the change_quality command and the quality value as
     * extras.
     */
    public static void changeQuality(int quality) {
        Intent intent = new Intent(CONTEXT, MediaPlaybackSDKService.class);
        intent.setAction("command");
        intent.putExtra("command", "change_quality");
        intent.putExtra("quality", quality);
        mStartService(CONTEXT, intent);
    }

    /**
     * A no-op when the device lacks DLNA support or the service is unbound.
     */
    public static void connectDevice(String deviceid, String devicename, int type, int onlinetype, int posfrom) {
        LogManager.info(TAG, "connectDevice ");
        if (!PhoneConfig.isSupportDlna()) {
            LogManager.error(TAG, "This phone does not support DLNA!");
            return;
        }

        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.connectDevice(deviceid, devicename, type, onlinetype, posfrom);
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got connectDevice when call setDevice");
            }
        }
    }

    /**
     * Re-sends only the incoming action and type to the service in a new Intent; extras on the
     * incoming Intent are not forwarded. The type slot carries the report source id.
     */
    public static void dealActionPlay(Intent intent) {
        if (intent == null) {
            LogManager.warn(TAG, "dealPlayAction, null intent");
            return;
        }

        String action = intent.getAction();
        String reportId = intent.getType();
        LogManager.info(TAG, "dealPlayAction: " + action + " fromWhere: " + reportId);
        // A null intent or an empty action is logged and dropped without contacting the service.
        if (StringUtils.isEmpty(action)) {
            LogManager.warn(TAG, "dealPlayAction, null action");
            return;
        }

        Intent mInent = new Intent(CONTEXT, MediaPlaybackSDKService.class);
        mInent.setAction(action);
        mInent.setType(reportId);
        mStartService(CONTEXT, mInent);
    }

    /**
     * Worker-thread body of playMusic. playInfo must be non-null and songs non-empty, which
     * playMusic ensures. The method sets the play mode, may start the chosen song, and either just
     * repositions an identical queue or opens the full list on the service.
     */
    public static void dealPost(PlayInfoBean playInfo, SongBean[] songs, int initPos) {
        IMediaPlaybackService service = sService;
        if (service == null) {
            return;
        }

        long playlistId = playInfo.getListId();
        boolean shuffle = playInfo.isShuffle();
        // Clamped start index; see initPosition.
        int pos = initPosition(playInfo, songs);
        boolean repeatAll = playInfo.isRepeatAll();
        String catlogId = playInfo.getOnlineCatlogId();
        String coverName = playInfo.getCoverName();
        String coverUrl = playInfo.getCoverUrl();
        String catlogType = playInfo.getOnlineCatlogType();
        PlayBackReportUtils.reportPlayForm(playInfo.getFromWhere());
        try {
            long curAudioID = service.getCurrentPlayPlaylistId();
            // 在线歌单，需要type和id来判断，比较播放的列表是否相等()
            boolean isPlaylistIdSame = (playlistId == curAudioID && StringUtils
                .equalsIfBlank(catlogType, service.getOnlinePlaylistType()) && StringUtils
                .equalsIfBlank(catlogId, service.getOnlinePlaylistId()));
            // True only for the roaming playlist catalog id, which suppresses the immediate
            // playSongEx below.
            boolean delayPlay = delayPlay(service, catlogId);
            // Set before the queue is opened; radio and book content overrides it afterwards.
            setPlayMode(service, shuffle, repeatAll);
            // Equivalent to !delayPlay && playSongEx(...). When delayPlay is true, the ||
            // short-circuits and playSongEx is never called, so isMustStartPlay is false.
            boolean isMustStartPlay = !(delayPlay || !service.playSongEx(songs[pos], playInfo.isPlayErrPause()));
            LogManager.debug(TAG, "isPlaylistIdSame : " + isPlaylistIdSame);
            // Same list, nothing started, and identical contents: only the queue position changes
            // and the report bean is refreshed from the first song. The expensive reopen is
            // skipped.
            if (isQueueSame(service, pos, isPlaylistIdSame, isMustStartPlay, songs)) {
                LogManager.info(TAG, "isQueueSame ... ");
                if (songs[0] != null) {
                    updateReportBean(songs[0].getReportBean());
                }
                return;
            }
            // If any binder call in this try throws TransactionTooLargeException, it is caught
            // before the general RemoteException because it is a subclass, and the whole list is
            // resent in batches by playMusicInPieces.
            service.openUrlMusicWithCover(songs, pos, playlistId, catlogId, catlogType, coverName, coverUrl);
            // Radio and book content forces play mode 0, replacing the shuffle or repeat mode set
            // above.
            if (SongUtils.isContentRadioBook(songs[0])) {
                setPlayMode(0);
            }
            // Passes the play position stored in playInfo to the service after the queue is
            // opened.
            service.setKtHistorySongPlayPos(playInfo.getPlayPos());
        } catch (TransactionTooLargeException e) {
            /*Catch TransactionTooLargeException when list size is huge */
            playMusicInPieces(songs, playlistId, pos, catlogId, catlogType, coverName, coverUrl);
        } catch (RemoteException e) {
            // Any other RemoteException is logged, and no fallback path is tried.
            LogManager.error(TAG, "MusicUtils", e);
        }
    }

    /**
     * The service argument does not take part in the decision; the result depends on the catalog
     * id alone.
     */
    public static boolean delayPlay(IMediaPlaybackService service, String catlogId) {
        return "com.huawei.hms.mediacenter.online_roam_playlist".equals(catlogId);
    }

    /**
     * 判旧播放列表内所有歌曲内容是否相同，如果以前播放的队列位置和现在的相同，则不执行跳歌操作
     *
     * @param service 播放服务
     * @param pos 播放位置
     * @param isPlaylistIdSame 播放列表是否相同
     * @param isMustStartPlay 是否已开始播放
     * @param songs 歌曲列表
     * @return 是否相同队列
     * @throws RemoteException 异常
     */
    public static boolean isQueueSame(
        IMediaPlaybackService service, int pos, boolean isPlaylistIdSame, boolean isMustStartPlay,
        SongBean[] songs) throws RemoteException {
        // The service queue comes from getPlayListSongsInArray(false). Arrays.equals needs the
        // same length and element-wise SongBean.equals in the same order. setQueuePositionEx is
        // called only when the current position differs, so an exact match is a pure no-op.
        if (isPlaylistIdSame && !isMustStartPlay && Arrays.equals(songs, getPlayListSongsInArray(false))) {
            int curPos = service.getQueuePosition();
            if (curPos != pos) {
                service.setQueuePositionEx(pos, true);
            }
            return true;
        }
        return false;
    }

    /**
     * Deletes only when the numeric playlist id is the one playing and the online sub-id matches
     * by isSubPlaylistIdEqual, so deletions for other lists are ignored.
     */
    public static void deletePlayingSong(long playlistId, String onlineId, SongBean[] distinctSongs) {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null && playlistId == service.getCurrentPlayPlaylistId()) {
                if (isSubPlaylistIdEqual(service.getOnlinePlaylistId(), onlineId)) {
                    service.deleteSongs(distinctSongs);
                }
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
    }

    /**
     * A no-op without DLNA support or a bound service.
     */
    public static void disConnectDevice() {
        LogManager.info(TAG, "disConnectDevice ");
        if (!PhoneConfig.isSupportDlna()) {
            LogManager.error(TAG, "This phone does not support DLNA!");
            return;
        }

        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.disConnectDevice();
            } catch (RemoteException e) {
                LogManager.error(TAG, "disConnectDevice when call setDevice");
            }
        }
    }

    /**
     * Two nulls count as equal, and null never equals a non-null id. For example, ("a","a") gives
     * true, (null,null) gives true, and (null,"a") or ("a",null) gives false. An empty string is
     * not treated as null.
     */
    public static boolean isSubPlaylistIdEqual(String oldId, String curId) {
        return (oldId == null && curId == null) || (oldId != null && oldId.equals(curId));
    }

    /**
     * Returns "" when unbound or on RemoteException.
     */
    public static String getAlbumName() {
        final IMediaPlaybackService service = sService;
        String albumName = "";
        if (service != null) {
            try {
                albumName = service.getAlbumName();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Call getAlbumName caused RemoteException!");
            }
        }
        return albumName;
    }

    /**
     * Returns "" when unbound or on failure.
     */
    public static String getArtistName() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getArtistName();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return "";
    }

    /**
     * Returns -1 when no session id can be read.
     */
    public static int getAudioSessionId() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getAudioSessionId();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return -1;
    }

    /**
     * Returns 0 when unbound or on failure.
     */
    public static int getBitRate() {
        LogManager.info(TAG, "getBitRate");
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getBitRate();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got getBitRate when call updateReportBean");
        }
        return 0;
    }

    /**
     * Returns -1 when no value can be read.
     */
    public static int getBufferPercentage() {
        final IMediaPlaybackService service = sService;
        int bufferPercent = -1;
        if (service != null) {
            try {
                bufferPercent = service.getBufferPercentage();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got RemoteException when call getBufferPercentage");
            }
        }
        return bufferPercent;
    }

    /**
     * Returns "" when unbound or on failure; getCoverUrl behaves the same way.
     */
    public static String getCoverName() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getCoverName();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return "";
    }

    public static String getCoverUrl() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getCoverUrl();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return "";
    }

    /**
     * Returns "" without DLNA support, when unbound, or on failure.
     */
    public static String getCurrentDMRName() {
        if (!PhoneConfig.isSupportDlna()) {
            return "";
        }

        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                return service.getCurrentDMRName();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got RemoteException when call getCurrentDMRName");
            }
        }
        return "";
    }

    /**
     * Returns Long.MIN_VALUE when unavailable, which isPlayingCustomPlaylist reads as not custom.
     * Unlike the other getters, a RemoteException here also clears sService, so later calls treat
     * the service as unbound until a new connection arrives.
     */
    public static long getCurrentPlaylistId() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getCurrentPlayPlaylistId();
            }
        } catch (RemoteException e) {
            sService = null;
            LogManager.error(TAG, "MusicUtils", e);
        }
        return Long.MIN_VALUE;
    }

    /**
     * Falls back to 1 when unbound or on failure.
     */
    public static int getCurrentQuality() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getCurrentQuality();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return 1;
    }

    /**
     * Returns -1 when unbound or on failure, as getFileDuration does.
     */
    public static long getDuration() {
        final IMediaPlaybackService service = sService;
        long duration = -1;
        if (service != null) {
            try {
                duration = service.duration();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got RemoteException when call getDuration");
            }
        }
        return duration;
    }

    /**
     * Asks the bound service when there is one. Otherwise the ids are read from the "errorIds"
     * comma-separated value in NameValueMgr. For example, a stored "12, 34" splits into "12" and "
     * 34", and each is trimmed before parsing with default 0.
     */
    public static long[] getErrorIds() {
        long[] errorIds = new long[0];
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                errorIds = service.getErrorIds();
            } catch (RemoteException e) {
                LogManager.error(TAG, "MusicUtils", e);
            }
        } else {
            String data = NameValueMgr.getInstance().getString("errorIds", "");
            // An empty or missing stored value leaves the zero-length array.
            if (!TextUtils.isEmpty(data)) {
                String[] dataList = data.split(",");
                if (!ArrayUtils.isEmpty(dataList)) {
                    errorIds = new long[dataList.length];
                    int i = 0;
                    for (String str : dataList) {
                        try {
                            errorIds[i++] = MathUtils.parseLong(str.trim(), 0);
                        } catch (NumberFormatException e) {
                            LogManager.error(TAG, "NumberFormatException in getErrorIds");
                            // A NumberFormatException escaping the parse discards every id,
                            // including ones already parsed, and yields an empty array.
                            return new long[0];
                        }
                    }
                }
            }
        }
        return errorIds;
    }

    public static long getFileDuration() {
        final IMediaPlaybackService service = sService;
        long duration = -1;
        if (service != null) {
            try {
                duration = service.getFileDuration();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got RemoteException when call getDuration");
            }
        }
        return duration;
    }

    /**
     * Returns null when unbound or on failure; getPrevBean behaves the same way.
     */
    public static SongBean getNextBean() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getNextBean();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call setRepeatTime");
        }
        return null;
    }

    /**
     * Returns null when unbound or when the binder call fails.
     */
    public static SongBean getNowPlayingSong() {
        final IMediaPlaybackService service = sService;
        if (service == null) {
            return null;
        }

        SongBean songBean = null;
        try {
            songBean = service.getSongBean();
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return songBean;
    }

    /**
     * Never returns null. When no song can be read, it returns a new SongBean whose only set field
     * is id "1".
     */
    public static SongBean getOneShotSong() {
        SongBean songBean = null;
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                songBean = service.getSongBean();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }

        if (songBean == null) {
            songBean = new SongBean();
            songBean.setId("1");
        }
        return songBean;
    }

    /**
     * Returns null, not "", when unbound or on failure, as getOnlinePlaylistType and getPath also
     * do.
     */
    public static String getOnlineCurrentPlaylistId() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getOnlinePlaylistId();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return null;
    }

    public static String getOnlinePlaylistType() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getOnlinePlaylistType();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return null;
    }

    public static String getPath() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getPath();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return null;
    }

    /**
     * Returns 0 when unbound or on failure.
     */
    public static int getPaySongStatus() {
        int status = 0;
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                status = service.getPaySongStatus();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call setDrivingMode");
        }
        return status;
    }

    /**
     * The flag is passed through unchanged: true selects getNetMusicInfos, false selects
     * getMusicIdOnly. The result is always a new, modifiable list, empty when the array is null or
     * empty.
     */
    public static List<SongBean> getPlayListSongs(boolean nameSort) {
        List<SongBean> list = new ArrayList<SongBean>();
        SongBean[] array = getPlayListSongsInArray(nameSort);
        if (array != null) {
            Collections.addAll(list, array);
        }
        return list;
    }

    /**
     * Returns a zero-length array when unbound or on failure. Otherwise it returns whatever the
     * service returns, so callers still check for null.
     */
    public static SongBean[] getPlayListSongsInArray(boolean netInfo) {
        final IMediaPlaybackService service = sService;
        SongBean[] items = new SongBean[0];
        if (service != null) {
            try {
                if (!netInfo) {
                    items = service.getMusicIdOnly();
                } else {
                    items = service.getNetMusicInfos();
                }
            } catch (RemoteException e) {
                LogManager.error(TAG, "getPlayListSongsInArray error", e);
            }
        }
        return items;
    }

    /**
     * Returns -1 when no mode can be read.
     */
    public static int getPlayMode() {
        int mode = -1;
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                mode = service.getPlayMode();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Call getRepeatMode caused RemoteException!");
            }
        }
        return mode;
    }

    /**
     * Defaults to normal speed 1.0 when unbound or on failure.
     */
    public static float getPlaySpeed() {
        float speed = 1.0f;
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                speed = service.getPlaySpeed();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call getPlaySpeed");
        }
        return speed;
    }

    /**
     * On success the list comes from Arrays.asList, which is fixed-size and backed by the returned
     * array, so add or remove on it throws. The fallback ArrayList does not.
     */
    public static List<SongBean> getPlayedSongs() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return Arrays.asList(service.getPlayedQueue());
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call getRepeatTime");
        }
        return new ArrayList<SongBean>();
    }

    /**
     * Returns -1 when unbound or on failure.
     */
    public static long getPlayingAudioId() {
        long audioId = -1;
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                audioId = service.getAudioId();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return audioId;
    }

    /**
     * Returns -1 when unbound or on failure, which isPlayinglistEmpty reports as empty.
     */
    public static int getPlayinglistLength() {
        int len = -1;
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                len = service.getPlaylistLength();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return len;
    }

    /**
     * Returns -1 when no position can be read.
     */
    public static long getPosition() {
        final IMediaPlaybackService service = sService;
        long position = -1;
        if (service != null) {
            try {
                position = service.position();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Call getPosition caused RemoteException!");
            }
        }
        return position;
    }

    public static SongBean getPrevBean() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getPrevBean();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call setRepeatTime");
        }
        return null;
    }

    /**
     * Returns a zero-length array when unbound or on failure.
     */
    public static long[] getQueue() {
        long[] queue = new long[0];
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                queue = service.getQueue();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Call getQueue caused RemoteException!");
            }
        }
        return queue;
    }

    /**
     * Falls back to 0, which is also a valid queue index, so callers cannot tell a failure from
     * the first position.
     */
    public static int getQueuePosition() {
        int position = 0;
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                position = service.getQueuePosition();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Call getQueuePosition caused RemoteException!");
            }
        }
        return position;
    }

    /**
     * Returns 0 when unbound or on failure.
     */
    public static int getRepeatTime() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getRepeatTime();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call getRepeatTime");
        }
        return 0;
    }

    /**
     * Returns null when unbound, on failure, or when the service finds nothing.
     */
    public static SongBean getSongInfoFromId(long id) {
        SongBean songBean = null;
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                songBean = service.getSongBeanFromId(id);
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "getSongInfoFromId cause RemoteException");
        }
        return songBean;
    }

    /**
     * Returns "" when unbound or on failure.
     */
    public static String getTrackName() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.getTrackName();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return "";
    }

    /**
     * Reads the wired-headset state from the cached AudioManager and fetches it from the
     * application context on first use.
     */
    public static boolean hasInsertHeadSet() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) Environment.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager.isWiredHeadsetOn();
    }

    /**
     * Returns false without DLNA support, when unbound, or on failure.
     */
    public static boolean hasMultiScreenDevice() {
        if (!PhoneConfig.isSupportDlna()) {
            return false;
        }
        boolean result = false;
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                result = service.hasMultiscreenDevice();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got RemoteException when call hasMultiScreenDevice");
            }
        }
        return result;
    }

    /**
     * Synchronized on the class so that concurrent first calls create only one worker thread.
     * Nothing in this class quits the thread once started.
     */
    public static synchronized void initHandlerIfNeed() {
        if (aildHandler == null) {
            HandlerThread thread = new HandlerThread("Aidl_Worker");
            thread.start();
            aildHandler = new Handler(thread.getLooper());
        }
    }

    /**
     * Turns the requested position into an index. With 5 songs, 3 stays 3, -1 becomes a random
     * index from 0 to 4, and 7 or 5 becomes 0. A null playInfo or songs yields 0.
     */
    public static int initPosition(PlayInfoBean playInfo, SongBean[] songs) {
        int position = 0;
        // 入参校验
        if (playInfo == null || songs == null) {
            return position;
        }
        position = playInfo.getPos();
        if (position < songs.length) {
            if (position < 0) {
                position = RAND.nextInt(songs.length);
            }
        } else {
            position = 0;
        }
        return position;
    }

    /**
     * A no-op without DLNA support or a bound service.
     */
    public static void initializeDlna() {
        if (!PhoneConfig.isSupportDlna()) {
            LogManager.error(TAG, "This phone does not support DLNA!");
            return;
        }

        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.initializeDlna();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got RemoteException when call setDevice");
            }
        }
    }

    /**
     * Returns false without DLNA support, when unbound, or on failure.
     */
    public static boolean isConnectWithNewType() {
        LogManager.info(TAG, "isConnectWithNewType ");
        if (!PhoneConfig.isSupportDlna()) {
            LogManager.error(TAG, "This phone does not support DLNA!");
            return false;
        }

        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                return service.isConnectWithNewType();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got isConnectWithNewType when call setDevice");
            }
        }
        return false;
    }

    /**
     * Returns false when unbound or on failure.
     */
    public static boolean isDownloadingLyric(String lyricUrl) {
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                return service.isDownloadingLyric(lyricUrl);
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got RemoteException when call isDownloadingLyric");
            }
        }
        return false;
    }

    /**
     * Returns false when unbound or on failure.
     */
    public static boolean isOneshot() {
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                return service.getOneShot();
            } catch (RemoteException e) {
                LogManager.error(TAG, "IsOneshot RemoteException!");
            }
        }
        return false;
    }

    /**
     * True when the service says it is preparing online playback. It is also true when the audio
     * id is below -1 (for example -2) while the player is not yet initialized but already reports
     * playing. All three reads are separate binder calls.
     */
    public static boolean isOnlinePreperaing() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                if (service.isOnlinePrepearing()) {
                    return true;
                }

                return service.getAudioId() < -1L && !service.isInitialized() && service.isPlaying();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return false;
    }

    /**
     * Defaults to false when unbound or on failure.
     */
    public static boolean isPauseAfterCurSong() {
        boolean isPauseAfterCurSong = false;
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                isPauseAfterCurSong = service.isPauseAfterCurSong();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "isPauseAfterCurSong err", e);
        }
        return isPauseAfterCurSong;
    }

    /**
     * Returns false without DLNA support, when unbound, or on failure.
     */
    public static boolean isPlayerClientRendering() {
        if (!PhoneConfig.isSupportDlna()) {
            return false;
        }
        boolean ret = false;
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                ret = service.isPlayerClientRendering();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got RemoteException when call isDlnaPushing");
            }
        }
        return ret;
    }

    /**
     * Returns false when unbound or on failure.
     */
    public static boolean isPlayerInitialized() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.isInitialized();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return false;
    }

    /**
     * Returns false when unbound or on failure, so play() then sends its command anyway.
     */
    public static boolean isPlaying() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                return service.isPlaying();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return false;
    }

    /**
     * Only strictly positive list ids count. Online ids are negative, and the Long.MIN_VALUE
     * fallback is excluded.
     */
    public static boolean isPlayingCustomPlaylist() {
        long curAudioID = getCurrentPlaylistId();
        return curAudioID > 0;
    }

    /**
     * True only for the three negative list ids below. It returns false when unbound or on
     * failure.
     */
    public static boolean isPlayingOnlineList() {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                long listId = service.getCurrentPlayPlaylistId();
                // ids of the online playlists
                return listId == -1002L
                    || listId == -1004L
                    || listId == -1007L;
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return false;
    }

    /**
     * An unbound service or a failed call (length -1) also counts as empty.
     */
    public static boolean isPlayinglistEmpty() {
        return getPlayinglistLength() <= 0;
    }

    public static boolean isServiceBinded() {
        return sService != null;
    }

    /**
     * Background start restrictions on Android O and later make startService throw
     * IllegalStateException. In that case the Intent is marked with the "foreground" extra and
     * retried with startForegroundService. Below O the command is dropped after a failure.
     * Exceptions from the retry are not caught and reach the caller.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void mStartService(Context context, final Intent service) {
        try {
            context.startService(service);
        } catch (IllegalStateException | SecurityException e) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            LogManager.error(TAG, "IllegalStateException startService");
            service.putExtra("foreground", true);
            context.startForegroundService(service);
        }
    }

    /**
     * Unlike mStartService, this sets the "foreground" extra before the first attempt and still
     * tries plain startService first. startForegroundService is used only after an
     * IllegalStateException on O or later, and a second failure is logged. SecurityException is
     * not caught here.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void startForegroundService(Context context, final Intent service) {
        try {
            LogManager.error(TAG, "start ForegroundService");
            service.putExtra("foreground", true);
            context.startService(service);
        } catch (IllegalStateException e) {
            LogManager.error(TAG, "IllegalStateException startService");
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    return;
                }
                context.startForegroundService(service);
            } catch (IllegalStateException sx) {
                LogManager.error(TAG, "IllegalStateException startForegroundService");
            }
        }
    }

    /**
     * Defaults to false when unbound or on failure.
     */
    public static boolean needRefreshProgress() {
        boolean ret = false;
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                ret = service.needRefreshProgress();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
        return ret;
    }

    /**
     * Sent as an Intent, so it works even when no binder is bound; the service handles it
     * asynchronously.
     */
    public static void next() {
        LogManager.info(TAG, " next ");
        final Intent service = new Intent(CONTEXT, MediaPlaybackSDKService.class);
        service.setAction("com.huawei.hms.mediacenter.musicservicecommand.next");
        mStartService(CONTEXT, service);
    }

    /**
     * A no-op when unbound; failures are only logged.
     */
    public static void openFileAsync(String paths) {
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.openFileAsync(paths);
            } catch (RemoteException e) {
                LogManager.error(TAG, "Call openFileAsync got a RemoteException!");
            }
        }
    }

    /**
     * Like next(), this goes through an Intent rather than the binder.
     */
    public static void pause() {
        final Intent service = new Intent(CONTEXT, MediaPlaybackSDKService.class);
        service.setAction("com.huawei.hms.mediacenter.musicservicecommand.pause");
        mStartService(CONTEXT, service);
    }

    /**
     * Skips the command when the binder reports playback. When unbound, isPlaying is false, so the
     * Intent is still sent and may start the service.
     */
    public static void play() {
        if (isPlaying()) {
            return;
        }
        final Intent intent = new Intent(CONTEXT, MediaPlaybackSDKService.class);
        intent.setAction("command");
        intent.putExtra("command", "play");
        mStartService(CONTEXT, intent);
    }

    public static void playMusic(PlayInfoBean playInfo) {
        playMusic(playInfo, 0);
    }

    /**
     * When unbound, the request is parked and a bind is started, and onServiceConnected replays
     * it. When bound, the song array is handed to the worker thread, where dealPost does the
     * binder calls.
     */
    public static void playMusic(final PlayInfoBean playInfo, final int shuffle) {
        LogManager.info(TAG, "playMusic begin");
        if (playInfo == null) {
            LogManager.error(TAG, "Play info is empty!");
            return;
        }

        if (sService == null) {
            LogManager.error(TAG, "playMusic sService == null:");
            boolean isBound;
            // The service is checked again under the lock onServiceConnected also takes. That way
            // a connection arriving between the first check and here cannot miss the parked
            // request: either it was already bound and the request is replayed now, or
            // onServiceConnected will see mTempPlayInfo.
            synchronized (MusicUtils.class) {
                isBound = sService != null;
                if (!isBound) {
                    // 如果 sService不存在，保存播放列表信息
                    mTempPlayInfo = playInfo;
                }
            }
            if (isBound) {
                playMusic(playInfo, shuffle);
                return;
            }

            // Called outside the lock; the parked request is played when the connection is
            // delivered.
            MusicUtils.bindToService(CONTEXT);
            return;
        }

        List<SongBean> playlist = playInfo.getSongs();
        if (ArrayUtils.isEmpty(playlist)) {
            LogManager.error(TAG, "playMusic playlist == null:");
            return;
        }
        // toArray takes a snapshot, so later changes to the PlayInfoBean's list do not reach the
        // queued task.
        SongBean[] array = playlist.toArray(new SongBean[0]);
        final SongBean[] finalArray = array;
        initHandlerIfNeed();
        post(playInfo, finalArray, shuffle);
    }

    /**
     * Assumes initHandlerIfNeed has already run, as playMusic does, because aildHandler is
     * otherwise null.
     */
    public static void post(final PlayInfoBean playInfo, final SongBean[] songs, final int shuffle) {
        aildHandler.post(new Runnable() {
            @Override
            public void run() {
                dealPost(playInfo, songs, shuffle);
            }
        });
    }

    /**
     * 分批按序添加 list 到队列，最终添加到指定位置播放
     */
    public static void playMusicInPieces(SongBean[] songs, final long playlistId, final int pos,
        final String catlogId, final String catlogType, final String coverName, final String coverUrl) {
        // Sends the list in ordered batches, then opens the queue at pos with a null song array,
        // relying on the pieces already sent. Every batch call passes convertLength as its second
        // argument. For 450 songs, convertLength is 400: [0,200) and [200,400) are sent in the
        // loop, then [400,450).
        final IMediaPlaybackService service = sService;
        if (service != null && songs != null) {
            LogManager.debug(TAG, "playMusicInPieces");
            int length = songs.length;
            int convertLength = length - (length % SONGBEAN_TRANSTION_MAX_COUNT);
            int start = 0;
            try {
                while (start < convertLength) {
                    int end = start + SONGBEAN_TRANSTION_MAX_COUNT;
                    service.addUrltoPlayListInPieces(Arrays.copyOfRange(songs, start, end), convertLength);
                    start = end;
                }
                // Always sent, even when empty. With 400 songs the loop covers everything and this
                // call sends a zero-length array. With 150 songs, convertLength is 0, the loop is
                // skipped, and this single call carries all 150.
                service.addUrltoPlayListInPieces(Arrays.copyOfRange(songs, start, length), convertLength);
                service.openUrlMusicWithCover(null, pos, playlistId, catlogId, catlogType, coverName, coverUrl);
                LogManager.debug(TAG, "playMusicInPieces end");
            } catch (RemoteException e) {
                LogManager.error(TAG, "playMusicInPieces", e);
            }
        } else {
            LogManager.error(TAG, "playMusicInPieces sService == null:");
        }
    }

    /**
     * Finds the song by SongBean.equals in the id-only queue and jumps there with immediate play.
     * If it is not found, pos ends equal to the length and nothing changes. A null id or an
     * unbound service is ignored.
     */
    public static void playMusicItem(SongBean bitem) {
        final IMediaPlaybackService service = sService;
        if (service != null && bitem != null && bitem.getId() != null) {
            try {
                SongBean[] ids = getPlayListSongsInArray(false);
                if (ids != null) {
                    int pos = 0;
                    for (SongBean songBean : ids) {
                        if (bitem.equals(songBean)) {
                            break;
                        }
                        pos++;
                    }
                    if (pos < ids.length) {
                        service.setQueuePositionEx(pos, true);
                    }
                    return;
                }
                LogManager.error(TAG, "playMusicItem but service found no songs");
            } catch (RemoteException e) {
                LogManager.error(TAG, "playMusicItem cause RemoteException");
            }
        }
    }

    /**
     * Toggle sent as an Intent, with the type slot that dealActionPlay fills from its incoming
     * Intent set to "10".
     */
    public static void playOrPause() {
        final Intent service = new Intent(CONTEXT, MediaPlaybackSDKService.class);
        service.setAction("com.huawei.hms.mediacenter.musicservicecommand.togglepause");
        service.setType("10");
        mStartService(CONTEXT, service);
    }

    /**
     * Intent-based, unlike prevImmediately, which calls the binder directly.
     */
    public static void prev() {
        final Intent service = new Intent(CONTEXT, MediaPlaybackSDKService.class);
        service.setAction("com.huawei.hms.mediacenter.musicservicecommand.previous");
        mStartService(CONTEXT, service);
    }

    /**
     * A direct binder call, in contrast with prev(); a no-op when unbound.
     */
    public static void prevImmediately() {
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.prevImmediately();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Call prevImmediately caused RemoteException!");
            }
        }
    }

    /**
     * Registers the receiver only on API level 19 and below. On newer levels the AudioManager is
     * still cached, but nothing is registered.
     */
    public static void registerMediaButtonEventReceiver() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) Environment.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }

        if (android.os.Build.VERSION.SDK_INT <= 19) {
            ComponentName component = new ComponentName(Environment.getApplicationContext().getPackageName(),
                MediaButtonIntentReceiver.class.getName());
            mAudioManager.registerMediaButtonEventReceiver(component);
        }
    }

    /**
     * A no-op when unbound; failures are only logged.
     */
    public static void reloadQueue() {
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.reloadQueue();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Call reloadQueue caused RemoteException!");
            }
        }
    }

    /**
     * When bound, only the listed songs are deleted, and lists must be non-null. When unbound, the
     * whole play history file is cleared instead, whatever lists contains.
     */
    public static void removePlayingSong(List<SongBean> lists) {
        try {
            // if we have no current service running, delete the cache first
            final IMediaPlaybackService service = sService;
            if (service != null) {
                SongBean[] array = new SongBean[lists.size()];
                service.deleteSongs(lists.toArray(array));
            } else {
                LogManager.info(TAG, "removePlayingSong service is null,delete history");
                PlayHistoryFile file = new PlayHistoryFile();
                file.clear();
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
    }

    /**
     * Forwards both beans and the check flag unchanged; a no-op when unbound.
     */
    public static void replacePlayingBean(SongBean oldBean, SongBean newBean, boolean check) {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                service.replacePlayingBean(oldBean, newBean, check);
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call replacePlayingBean");
        }
    }

    /**
     * Returns the service's result, or -1 when unbound or on failure.
     */
    public static long seek(long position) {
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                return service.seek(position);
            } catch (RemoteException e) {
                LogManager.error(TAG, "Call seek caused RemoteException!");
            }
        }
        return -1;
    }

    /**
     * Asynchronous variant: the position travels as the "position" extra, and no result comes
     * back.
     */
    public static void seekAsync(long position) {
        Intent intent = new Intent(CONTEXT, MediaPlaybackSDKService.class);
        intent.setAction("com.huawei.hms.mediacenter.musicservicecommand.seek");
        intent.putExtra("position", position);
        mStartService(CONTEXT, intent);
    }

    /**
     * A no-op when unbound; failures are only logged.
     */
    public static void seekRepeat(long aPoint, int bPoint) {
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.seekRepeat(aPoint, bPoint);
            } catch (RemoteException e) {
                LogManager.error(TAG, "MusicUtils", e);
            }
        }
    }

    /**
     * Logs the reason even when the service is unbound and nothing is sent.
     */
    public static void sendMediaSessionEvent(String reason) {
        LogManager.info(TAG, "reason: " + reason);
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                service.sendMediaSessionEvent(reason);
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call sendMediaSessionEvent");
        }
    }

    public static void setAllowNoNetToast(boolean isNotToast) {
        LogManager.info(TAG, "setAllowNoNetToast ,isNotToast: " + isNotToast);
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                service.setAllowNoNetToast(isNotToast);
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call setAllowNoNetToast");
        }
    }

    /**
     * A no-op without DLNA support or a bound service, as is setMediaInfo.
     */
    public static void setClearMediaInfoWhenPauseAudio(boolean isClear) {
        if (!PhoneConfig.isSupportDlna()) {
            return;
        }

        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.setClearMediaInfoWhenPauseAudio(isClear);
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got RemoteException when call setClearMediaInfoWhenPauseAudio");
            }
        }
    }

    public static void setDrivingMode(boolean inMode) {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                service.setDrivingMode(inMode);
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call setDrivingMode");
        }
    }

    public static void setMediaInfo() {
        if (!PhoneConfig.isSupportDlna()) {
            return;
        }

        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.setMediaInfo();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got RemoteException when call setMediaInfo");
            }
        }
    }

    /**
     * Configured on the in-process singleton directly, not through the binder.
     */
    public static void setNotificationFactory(IWiseAudioNotificationFactory factory) {
        MediaPlaybackServiceImpl.getInstance().setNotificationFactory(factory);
    }

    public static void setPauseAfterCurSong(boolean pause) {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                service.setPauseAfterCurSong(pause);
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
    }

    public static void setPaySongPlayStatus(int status) {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                service.setPaySongPlayStatus(status);
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call setPaySongPlayStatus");
        }
    }

    /**
     * Shuffle takes priority: shuffle gives mode 1, otherwise repeatAll gives mode 2. When both
     * are false the service keeps its current mode. Exceptions are left to dealPost.
     */
    public static void setPlayMode(IMediaPlaybackService service, boolean shuffle, boolean repeatAll)
        throws RemoteException {
        if (shuffle) {
            service.setPlayMode(1);
        } else if (repeatAll) {
            service.setPlayMode(2);
        }
    }

    /**
     * Sets the play mode.
     *
     * @param mode play mode
     */
    public static void setPlayMode(int mode) {
        // Unlike the overload above, this reads sService itself and swallows RemoteException.
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.setPlayMode(mode);
            } catch (RemoteException e) {
                LogManager.error(TAG, "Call setRepeatMode caused RemoteException!");
            }
        }
    }

    public static void setPlaySpeed(float speed) {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                service.setPlaySpeed(speed);
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call setPlaySpeed");
        }
    }

    /**
     * playImmediately is passed through to setQueuePositionEx; a no-op when unbound.
     */
    public static void setQueuePosition(int pos, boolean playImmediately) {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                service.setQueuePositionEx(pos, playImmediately);
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
    }

    /**
     * A no-op when unbound; failures are only logged.
     */
    public static void setRepeatTime(int repeatTime) {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                service.setRepeatTime(repeatTime);
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call setRepeatTime");
        }
    }

    public static void setVolume(float vol) {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                service.setVolume(vol);
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
    }

    /**
     * A no-op without DLNA support or a bound service, like startScan and stopScanDevice.
     */
    public static void showDeviceSelector() {
        if (!PhoneConfig.isSupportDlna()) {
            LogManager.error(TAG, "This phone does not support DLNA!");
            return;
        }

        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.showDeviceSelector();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got RemoteException when call setDevice");
            }
        }
    }

    /**
     * This action and the one in stopRunning reach the service only through Intents, so they work
     * without a binder.
     */
    public static void startRunning() {
        final Intent service = new Intent(CONTEXT, MediaPlaybackSDKService.class);
        service.setAction("com.huawei.hms.mediacenter.start_running_bind");
        mStartService(CONTEXT, service);
    }

    public static void startScan(boolean activestate) {
        LogManager.info(TAG, "startScan,isActive: " + activestate);
        if (!PhoneConfig.isSupportDlna()) {
            LogManager.error(TAG, "This phone does not support DLNA!");
            return;
        }

        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.startScan(activestate);
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got RemoteException when call setDevice");
            }
        }
    }

    /**
     * A direct binder stop, unlike pause(), which goes through an Intent.
     */
    public static void stop() {
        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.stop();
            } catch (RemoteException e) {
                LogManager.error(TAG, "Call stop caused RemoteException!");
            }
        }
    }

    public static void stopRunning() {
        final Intent service = new Intent(CONTEXT, MediaPlaybackSDKService.class);
        service.setAction("com.huawei.hms.mediacenter.stop_running_unbind");
        mStartService(CONTEXT, service);
    }

    public static void stopScanDevice(boolean activeColse) {
        LogManager.info(TAG, "stopScanDevice,isActiveStop: " + activeColse);
        if (!PhoneConfig.isSupportDlna()) {
            LogManager.error(TAG, "This phone does not support DLNA!");
            return;
        }

        final IMediaPlaybackService service = sService;
        if (service != null) {
            try {
                service.stopScanDevice(activeColse);
            } catch (RemoteException e) {
                LogManager.error(TAG, "Got stopScanDevice when call setDevice");
            }
        }
    }

    /**
     * unbindService
     */
    public static void unbindFromService(Context context) {
        // Does nothing when the map is empty or this Context never bound. The proxy is dropped
        // only when the last registered Context unbinds, so other Contexts keep using sService.
        LogManager.info(TAG, "unbindFromService");
        if (sConnectionMap.isEmpty()) {
            LogManager.warn(TAG, "sConnectionMap.isEmpty");
            return;
        }
        ServiceBinder binder = sConnectionMap.remove(context);
        if (binder == null) {
            LogManager.warn(TAG, "ServiceBinder is null");
            return;
        }
        context.unbindService(binder);
        if (sConnectionMap.isEmpty()) {
            sService = null;
        }
    }

    /**
     * Replaces the queue contents only when the numeric list id is the one playing, the online
     * sub-id matches, and the new array differs from the current id-only queue. An identical array
     * costs no update call.
     */
    public static void updatePlayingSong(long playlistId, String onlineId, SongBean[] distinctSongs) {
        try {
            final IMediaPlaybackService service = sService;
            LogManager.debug(TAG, "updatePlayingSong->playlistId:" + playlistId + "_subPlaylistId:" + onlineId);
            if (service != null && playlistId == service.getCurrentPlayPlaylistId()) {
                LogManager.debug(TAG, "playlistId == service.getCurrentPlayPlaylistId()");
                String oldId = service.getOnlinePlaylistId();
                LogManager.debug(TAG, "updatePlayingSong->onlineId:" + oldId);
                if (isSubPlaylistIdEqual(oldId, onlineId)) {
                    if (!Arrays.equals(distinctSongs, getPlayListSongsInArray(false))) {
                        LogManager.debug(TAG, "updatePlayingSong->Arrays.equals");
                        service.updateSongs(distinctSongs);
                    }
                }
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
    }

    /**
     * Adds a playlist-type check, using equalsIfBlank, before delegating. The list-id and sub-id
     * checks happen in the three-argument overload.
     */
    public static void updatePlayingSong(long playlistId, String onlineId, SongBean[] distinctSongs, String type) {
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                String oldType = service.getOnlinePlaylistType();
                LogManager.debug(TAG, "updatePlayingSong->oldType:" + oldType + "_type:" + type);
                if (StringUtils.equalsIfBlank(oldType, type)) {
                    updatePlayingSong(playlistId, onlineId, distinctSongs);
                }
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "MusicUtils", e);
        }
    }

    /**
     * Logs the call even when unbound; a no-op without a service.
     */
    public static void updateReportBean(ReportBean reportbean) {
        LogManager.info(TAG, "updateReportBean");
        try {
            final IMediaPlaybackService service = sService;
            if (service != null) {
                service.updateReportBean(reportbean);
            }
        } catch (RemoteException e) {
            LogManager.error(TAG, "Got RemoteException when call updateReportBean");
        }
    }

    /**
     * Connection handed to bindService for each registered Context. It publishes the proxy in
     * sService and forwards callbacks to the caller's optional ServiceConnection.
     */
    private static class ServiceBinder implements ServiceConnection {
        /**
         * May be null when bindToService was called without a callback.
         */
        public final ServiceConnection mCallback;

        public ServiceBinder(ServiceConnection callback) {
            this.mCallback = callback;
        }

        public void onServiceConnected(ComponentName className, IBinder service) {
            boolean isException = false;
            // Under the same lock as playMusic, this publishes the proxy and takes any parked
            // request. playMusic runs while the lock is held, and since sService is already set,
            // it goes straight to the bound path.
            synchronized (MusicUtils.class) {
                IMediaPlaybackService lastService = sService;
                sService = IMediaPlaybackService.Stub.asInterface(service);
                // True when the new proxy differs from the previous one, including the first
                // connection after null.
                isException = (lastService != sService);
                if (mTempPlayInfo != null) {
                    PlayInfoBean playInfo = mTempPlayInfo;
                    mTempPlayInfo = null;
                    MusicUtils.playMusic(playInfo);
                }
            }
            // notify listeners when a new service instance has been bound
            if (isException && sService != null) {
                LogManager.info(TAG, "send BIND_SERICE_SUCC Broadcast");
                SafeBroadcastSender.build("widget_bind_serice_succ").localDefaultSender().send();
            }
            if (mCallback != null) {
                mCallback.onServiceConnected(className, service);
            }
        }

        /**
         * Only forwards to the callback. sService keeps its old value here; only unbindFromService
         * and the RemoteException path in getCurrentPlaylistId clear it.
         */
        public void onServiceDisconnected(ComponentName className) {
            LogManager.info(TAG, "onServiceDisconnected");
            if (mCallback != null) {
                mCallback.onServiceDisconnected(className);
            }
        }
    }
}
