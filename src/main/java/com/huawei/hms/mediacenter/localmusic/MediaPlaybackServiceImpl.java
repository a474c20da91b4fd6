/*
 * Runs music playback for local, cached and online songs by tying together a queue manager, a
 * player manager, a media session and a status-bar notification. Almost every action goes through
 * the shared handler as a numbered message: open is 9, track end is 1, pause is 14, the exit check
 * is 55 and deleting a bad song is 21. Flags such as mIsPlaying, mReOpenCurrentWhenPlay,
 * pauseWhileLoading and mAutoPlayAfterCall are therefore read and written from handler callbacks.
 * Opening a song runs openCurrentDelay, message 9, openWithDlnaCheck, openCurrent, a permission
 * check and then openSong, which opens a file through openFile or requests a stream through
 * openAsync. The player reports back through onReadyPlay, onComplete and onError, and notifyChange
 * pushes state to the media session, sends a local broadcast and saves the queue. The single eager
 * instance must be bound to a Service with initService before notifications or exit work.
 */
package com.huawei.hms.mediacenter.localmusic;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.LogManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.huawei.hms.api.config.IWiseAudioNotificationFactory;
import com.huawei.hms.audiokit.player.manager.bean.PlayReportBean;
import com.huawei.hms.audiokit.player.manager.utils.AnalyticsUtil;
import com.huawei.hms.common.components.encrypt.StreamKey;
import com.huawei.hms.common.components.glide.GlideHelper;
import com.huawei.hms.common.components.handler.WeakReferenceHandler;
import com.huawei.hms.common.components.repeat.Callback;
import com.huawei.hms.common.components.security.SafeBroadcastSender;
import com.huawei.hms.common.system.ActivityMgr;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.BackgroundTaskUtils;
import com.huawei.hms.common.utils.FileUtils;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.common.utils.NetworkStartup;
import com.huawei.hms.common.utils.ScreenUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.common.utils.TimeUtils;
import com.huawei.hms.mediacenter.core.account.AccountHelper;
import com.huawei.hms.mediacenter.data.bean.ItemBean;
import com.huawei.hms.mediacenter.data.bean.ReportBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.data.local.database.OnlineSongCacheMgr;
import com.huawei.hms.mediacenter.data.local.database.OnlineSongCachePair;
import com.huawei.hms.mediacenter.data.serverbean.QualityInfo;
import com.huawei.hms.mediacenter.playback.helper.AudioHelper;
import com.huawei.hms.mediacenter.playback.helper.DataSourceChangeHelper;
import com.huawei.hms.mediacenter.playback.interfaces.IPlayStateChangeListener;
import com.huawei.hms.mediacenter.playback.player.online.ContinuePlayReminder;
import com.huawei.hms.mediacenter.playback.player.online.PlayerOnlineListener;
import com.huawei.hms.mediacenter.playback.player.online.PrePlayListener;
import com.huawei.hms.mediacenter.playback.player.online.listenquality.ListenQualityController;
import com.huawei.hms.mediacenter.playback.queue.QueueManager;
import com.huawei.hms.mediacenter.playback.services.BaseQueuePlaybackService;
import com.huawei.hms.mediacenter.utils.DisplayCutoutUtils;
import com.huawei.hms.mediacenter.utils.PlayCacheHelper;
import com.huawei.hms.mediacenter.utils.SongUtils;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Plays SongBean items using PlayerManager and QueueManager. It also listens to the online player
 * directly, through PlayerOnlineListener for errors and cannot-play events and through
 * PrePlayListener for prepare-complete and whole-URL requests.
 */
public class MediaPlaybackServiceImpl
    extends BaseQueuePlaybackService<SongBean, PlayerManager, QueueManager>
    implements PlayerOnlineListener, PrePlayListener
{
    public static final String TAG = "MediaPlaybackServiceImpl";

    /**
     * Created when the class loads. If the application context is still null at that moment, the
     * constructor returns early and the instance gets no audio manager, no onCreate setup and no
     * delayed SDK init.
     */
    public static final MediaPlaybackServiceImpl INSTANCE = new MediaPlaybackServiceImpl();

    /**
     * Bundle key for message 9. dealOpenPlayMsg reads it and doChangeQuality writes it, and
     * openCurrentDelay writes the same literal text directly, so all three agree.
     */
    public static final String KEY_USER_FOCE_PLAY = "isUserforceplay";

    /**
     * Bundle key for message 9 that is passed to the quality controller as isCheckDownload.
     * dealOpenPlayMsg treats a missing key as true.
     */
    public static final String KEY_NEED_CHECK_DOWNLOAD = "needCheckDownload";

    public static final String VISIT_CONTROL = "visitControl";

    /**
     * Value of arg1 on message 9 meaning the open should not start playback. openCurrentDelay sets
     * it when forcePlay is false.
     */
    public static final int NOT_FORCE_PLAY = 1;

    /**
     * Value of arg1 on message 9 meaning autoPlay. Because it is 0, a message whose arg1 was never
     * set also reads as forced play in dealOpenPlayMsg.
     */
    public static final int FORCE_PLAY = 0;

    /**
     * Value of arg2 on message 9 meaning the open is treated as online play. Only doChangeQuality
     * sets it, and only when autoPlay is true.
     */
    public static final int IS_ONLINE_PLAY = 1;

    public static final float SECOND = 1000;

    public static final int MIN_SIZE = 20000;

    public static final int PRE_SIZE = 15;

    /**
     * Delay in ms after a duck-type focus loss before message 27 turns the ducked playback into a
     * real pause. A focus gain in between removes message 27, so the pause does not happen.
     */
    public static final int PAUSE_MUSIC_DELAY = 10000;

    /**
     * Speed difference that setPlaySpeed ignores. With mPlaySpeed 1.0, a request for 1.05 is
     * dropped because 0.05 is not above 0.1, while a request for 1.25 is applied.
     */
    public static final double MIX_SPEED = 0.1;

    /**
     * Encryption type of the cache entry for the current song. resetCacheState clears it to "" for
     * every song that has a content ID, and openFile and openAsync pass it to the player.
     */
    public String mEncryptType = "";

    /**
     * Stream IV handed to the player in the open bundle and in openAsync. It comes from the cache
     * entry when a cached copy exists, and getSongResource makes a fresh one for each uncached
     * online request.
     */
    public String mIv = "";

    public AudioHelper mAudioHelper = new AudioHelper();

    public DataSourceChangeHelper mDataSourceChangeHelper;

    /**
     * Sent as the "songType" extra of every notifyChange broadcast. It starts as "2", and
     * resetCacheState sets it to "1" once a song with a content ID is prepared.
     */
    public String mSongType = "2";

    /**
     * Set through setPauseAfterCurSong. On the next track end, dealPlayEnd clears it and saves the
     * queue instead of moving to another song.
     */
    public boolean isNeedPauseAfterCurSong;

    public boolean isSaveQueue = false;

    /**
     * Count of consecutive play errors. processError increments it and canPlayNext compares it
     * with 3 or 10. startPlay resets it on a successful start, and processError resets it when it
     * gives up.
     */
    public int mErrorCount = 0;

    /**
     * True once focus is gained or playback really starts, and cleared by loseAudioFocusToPause.
     * When a call ends, playback resumes only if this is still true.
     */
    public boolean mIsTrueFocusGain = false;

    public IWiseAudioNotificationFactory mFactory;

    /**
     * Start ID that exit passes to stopSelfResult.
     */
    public int mServiceStartId = -1;

    /**
     * Set by finished() and cleared by initService. While true, init(Intent) does nothing,
     * saveQueue skips saving and onConfigurationChanged does not rebuild the notification.
     */
    public boolean isFinishing;

    public MediaSessionController mMediaSession;

    /**
     * Songs collected by addUrltoPlayListInPieces. playMusicList uses and clears them when it is
     * called with a null array.
     */
    public final ArrayList<SongBean> tempSongBeans = new ArrayList<>();

    /**
     * Snapshot of the queue taken when switching into the roam playlist. resumeFromNoamPlaylist
     * restores it once and then clears it.
     */
    public Bundle mRoamInfo;

    public Service mService;

    /**
     * Latch that lets toastNetError show its message once. toastNetError clears it, while
     * setPlaylist and a connected getSongResource set it again.
     */
    public boolean showNetError = true;

    /**
     * Every focus change is posted to the handler, so focus handling runs on the same thread as
     * the numbered playback messages and does not race them.
     */
    public AudioManager.OnAudioFocusChangeListener mAudioFocusListener =
        // 当获得和失去音频焦点时，该参数会返回在AudioManager类中定义的AUDIOFOCUS常量
        new AudioManager.OnAudioFocusChangeListener()
        {
            @Override
            public void onAudioFocusChange(final int focusChange)
            {
                LogManager.info(TAG, "onAudioFocusChange :" + focusChange);
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        switch (focusChange)
                        {
                            case AudioManager.AUDIOFOCUS_GAIN:
                                // Only resumes if focus comes back within 600000 ms (ten minutes)
                                // of the last loss recorded in startRecordTime. For example, a
                                // loss followed by a gain eleven minutes later drops the pending
                                // auto-play instead of resuming.
                                if (SystemClock.elapsedRealtime() - startRecordTime > 600000L)
                                {
                                    LogManager.info(TAG, "can't gain audio focus.");
                                    mAutoPlayAfterCall = false;
                                }
                                else
                                {
                                    onAudioFocusGain();
                                }
                                break;
                            // Permanent, transient and duck losses all go to onAudioFocusLoss,
                            // which tells them apart. Each loss also restarts the ten-minute
                            // resume window.
                            case AudioManager.AUDIOFOCUS_LOSS:
                            case (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK):
                            case (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT):
                                onAudioFocusLoss(focusChange);
                                startRecordTime = SystemClock.elapsedRealtime();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        };

    /**
     * Guards initSDK so the saved playlist is loaded only once per instance. It is volatile
     * because the constructor's delayed init and onStartCommand both reach initSDK.
     */
    public volatile boolean sdkInited = false;

    /**
     * Makes init(Intent) run once until initService clears the flag for a newly bound service.
     */
    public volatile boolean serviceInited = false;

    /**
     * While true, saveQueue does not save and reloadQueue does not reload. Turning it off through
     * setDrivingMode reloads the queue.
     */
    public boolean isDrivingMode = false;

    /**
     * True from the middle of handleStart until the start finishes. A ring or focus loss in that
     * window still counts as playing when deciding whether to resume later.
     */
    public boolean willPlay;

    /**
     * Set when a pause arrives while an online song is still loading, or after some errors.
     * autoPlay then refuses to start, and getIsOnlinePreparing no longer reports loading.
     */
    public boolean pauseWhileLoading;

    /**
     * Cached copy of the current queue item. It is refreshed in handleStart, openCurrent, playSong
     * and onCurrentSongInfoChanged, and duration and seek read it directly.
     */
    public SongBean mCurrentSong;

    /**
     * Partial wake lock that onComplete takes for up to 30 s so the switch to the next track can
     * finish. Message 22 releases it.
     */
    public PowerManager.WakeLock mWakeLock;

    /**
     * Value stored by stepFrequency and returned by getFrequency; stopRunning sets it to 0.
     */
    public int mStepFrequency;

    /**
     * Set when focus is lost during a phone call. The next onAudioFocusGain consumes it and
     * returns without resuming, leaving the resume to onPhoneStateChange.
     */
    public boolean mPhoneStateChangeHandle;

    public StatusBarController mStatusBarController;

    // 内容歌曲保存的播放模式
    public volatile int songPlayMode;

    /**
     * Locale at creation, compared in onConfigurationChanged so the notification is rebuilt only
     * when the language really changes.
     */
    public Locale oldLocale;

    /**
     * Makes report send at most one play report per opened song. openCurrent clears it.
     */
    public boolean isReported;

    /**
     * Last speed applied through setPlaySpeed. It is used only to skip changes of 0.1 or less.
     */
    public float mPlaySpeed = 1.0f;

    /**
     * UTC time text of the current open, sent as the call time of the play report.
     */
    public String mPlayReportCallTime;

    /**
     * Means the player does not hold a usable source for the current song. The next handleStart
     * reopens the song instead of resuming. It is set by several error paths and cleared when
     * openCurrent runs.
     */
    public boolean mReOpenCurrentWhenPlay;

    /**
     * When false, toastNoNet skips the error broadcast but still sends the media session event
     * "-2".
     */
    public boolean allowNoNetToast = true;

    /**
     * Handles local broadcasts. The exit action runs onTaskRemoved(null), and the lyric action
     * refreshes the notification after 100 ms. The other two actions registered in registReceivers
     * reach this receiver but have no branch here.
     */
    public BroadcastReceiver localReceiver = new SafeBroadcastReceiver()
    {
        @Override
        public void onReceiveMsg(Context context, Intent intent)
        {
            String action = intent.getAction();
            LogManager.debug(TAG, "action : " + action);
            if ("com.huawei.hms.mediacenter.exit".equals(action))
            {
                MediaPlaybackServiceImpl.this.onTaskRemoved(null);
            }
            else if ("com.huawei.hms.mediacenter.lyric_refresh_notification".equals(action))
            {
                LogManager.info(TAG, "queueNextRefresh");
                queueNextRefresh(100);
            }
        }
    };

    /**
     * Elapsed-realtime stamp taken in openCurrent. report subtracts it to compute the cost time.
     */
    public long mPlayReportStratTime;

    /**
     * Repeats left for the current song, limited to 0 to 9 by setRepeatTime. dealPlayEnd and
     * dealShuffleMode decrease it, and clearMessages sets it to 0.
     */
    public int mLeftRepeatCount;

    /**
     * The service's own playing flag, returned by isPlaying and written through setIsPlaying. It
     * is not read back from the player.
     */
    public boolean mIsPlaying;

    /**
     * Counts as online loading in willPlayOnline. stop clears it.
     */
    public boolean isQueringUrl;

    /**
     * Reminder handed to the player in initPlayer, or later through setContinuePlayReminder.
     */
    public ContinuePlayReminder mContinuePlayReminder;

    public String mCopyrightType;

    // 定时保存播放队列
    public final Runnable mRun = new Runnable()
    {
        @Override
        public void run()
        {
            // Saves only the playback position (full false, justSavePos true) and runs again every
            // 10 s. Removing the callback before posting keeps a single instance pending.
            // handleStart first posts it 1 s after a start, and gotoIdleState and stop remove it.
            saveQueue(false, true);
            mHandler.removeCallbacks(MediaPlaybackServiceImpl.this.mRun);
            mHandler.postDelayed(MediaPlaybackServiceImpl.this.mRun, 10000);
        }
    };

    /**
     * Receives completion, error and ready callbacks from the local player. initPlayer passes it
     * in.
     */
    public final IPlayStateChangeListener mIPlayStateChangeListener = new IPlayStateChangeListenerImpl();

    /**
     * Does nothing without an application context. Otherwise it sets up the service state through
     * onCreate and then init posts initSDK 50 ms later on the handler.
     */
    public MediaPlaybackServiceImpl()
    {
        if (Environment.getApplicationContext() == null)
        {
            return;
        }
        mAudioManager = (AudioManager) Environment.getApplicationContext().getSystemService(Service.AUDIO_SERVICE);
        onCreate();
        init();
    }

    public static MediaPlaybackServiceImpl getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        LogManager.info(TAG, "onCreate.. " + this);
        initWakeLock();
        initOnlineLogic();
        mMediaSession = new MediaSessionController();
        // registReceivers uses mDataSourceChangeHelper, so initOnlineLogic must run before it.
        registReceivers();
        oldLocale = Environment.getApplicationContext().getResources().getConfiguration().locale;
    }

    private void initOnlineLogic()
    {
        LogManager.info(TAG, "initOnlineLogic");
        // The helper reports storage and media-database changes to DataSourceChangeListenerImpl,
        // which turns them into pause, stop or playlist-check work on the handler.
        mDataSourceChangeHelper = new DataSourceChangeHelper(new DataSourceChangeListenerImpl());
    }

    private void initWakeLock()
    {
        LogManager.info(TAG, "initWakeLock.");
        PowerManager mPowerManager = (PowerManager) Environment.getApplicationContext().
            getSystemService(Context.POWER_SERVICE);
        if (null != mPowerManager)
        {
            // Made non-reference-counted, so a single release undoes any number of acquires,
            // including the repeated 30 s acquires in onComplete.
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, MediaPlaybackServiceImpl.class.
                getName());
            mWakeLock.setReferenceCounted(false);
        }
    }

    private void registReceivers()
    {
        mDataSourceChangeHelper.registerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.hms.mediacenter.auto_get_lyric_changed");
        filter.addAction("com.huawei.hms.mediacenter.local_audio_update");
        filter.addAction("com.huawei.hms.mediacenter.exit");
        filter.addAction("com.huawei.hms.mediacenter.lyric_refresh_notification");
        // Registered with the local broadcast manager, so only broadcasts sent inside the app
        // reach localReceiver.
        LocalBroadcastManager.getInstance(Environment.getApplicationContext()).registerReceiver(localReceiver, filter);
    }

    /**
     * Binds the instance to a running Service and resets the finishing and init flags for the new
     * service. A null service leaves the previous binding in place.
     */
    public void initService(Service service)
    {
        LogManager.info(TAG, " initService ");
        if (null == service)
        {
            LogManager.warn(TAG, " service is null");
            return;
        }
        if (Environment.getApplicationContext() == null)
        {
            return;
        }
        mService = service;
        isFinishing = false;
        serviceInited = false;
        // The notification controller is created only here. onConfigurationChanged,
        // refreshNotification and createLoadingNotification use it without a null check, so they
        // need initService to have run first.
        mStatusBarController = new StatusBarController(service, this, mHandlerThread.getLooper());
        // Passes on a factory that setNotificationFactory may have stored before any service was
        // bound.
        mStatusBarController.setNotificationFactory(mFactory);
    }

    public void init()
    {
        // Runs on the handler 50 ms after construction. A null intent makes initSDK load the saved
        // playlist.
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                initSDK(null);
            }
        }, 50);
    }

    /**
     * Runs once per bound service, before each command, from onStartCommand. The "foreground"
     * extra decides between a loading notification plus refresh and going idle.
     */
    public void init(Intent intent)
    {
        if (serviceInited)
        {
            return;
        }
        if (isFinishing)
        {
            return;
        }
        LogManager.info(TAG, "service init");
        boolean foreground = false;
        if (null != intent && intent.getBooleanExtra("foreground", false))
        {
            foreground = true;
        }
        // The loading notification is created before the SDK and queue are loaded, and only on
        // Android O or later for a foreground start without a notification.
        createLoadingNotification(foreground);
        initSDK(intent);
        serviceInited = true;
        if (!foreground)
        {
            // A background start goes idle, which also schedules exit check 55 after 20 s. If
            // nothing starts playing by then, the service can stop.
            gotoIdleState();
        }
        else
        {
            refreshNotification();
        }
        SafeBroadcastSender.build("com.huawei.hms.mediacenter.service_inited").localDefaultSender().send();
    }

    private void initSDK(Intent intent)
    {
        // Because sdkInited is set after the first call, the delayed init from the constructor and
        // the first onStartCommand do not both load the playlist.
        if (sdkInited)
        {
            return;
        }
        // 启动后直接播放music音频
        if (null == intent || (!"com.huawei.hms.mediacenter.musicservicecommand.oneshot_play".equals(intent.getAction())
            && !"com.huawei.hms.mediacenter.musicservicecommand.online_oneshot_play".equals(intent.getAction())))
        {
            // 启动服务的时候调用一次
            LogManager.info(TAG, "impl initPlaylistData----------");
            // For the two one-shot play actions the saved playlist is not reloaded. Any other
            // action, or a null intent, reloads it.
            initPlaylistData();
        }
        sdkInited = true;
        notifyChange("com.huawei.hms.mediacenter.playstatechanged");
    }

    private void initPlaylistData()
    {
        LogManager.info(TAG, "initPlaylistData");
        // reloadQueue does nothing in driving mode, and may clean the playlist when the restored
        // song cannot be prepared. Either case can leave the queue empty, and then a default
        // playlist is built.
        reloadQueue();
        if (getQueueLength() == 0)
        {
            makeDefaultPlaylist();
        }
        else
        {
            notifyChange("com.huawei.hms.mediacenter.metachanged");
        }
    }

    /**
     * When nothing plays and no resume after a call is pending, it exits at once if the queue is
     * empty and no track-end message 1 is queued. Otherwise it delays the decision through message
     * 55 after 20 s.
     */
    public boolean onUnbind()
    {
        LogManager.info(TAG, "onUnbind");
        if (Environment.getApplicationContext() == null)
        {
            return false;
        }
        boolean isShouldServiceStop = !isPlaying() && !mAutoPlayAfterCall;
        if (isShouldServiceStop)
        {
            if (getQueueLength() > 0 || mHandler.hasMessages(1))
            {
                mHandler.sendEmptyMessageDelayed(55, 20000L);
            }
            else
            {
                exit();
                return true;
            }
        }
        return true;
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        LogManager.info(TAG, "onConfigurationChanged.. ");
        if (Environment.getApplicationContext() == null)
        {
            return;
        }
        Locale newLocale = newConfig.locale;
        // A null oldLocale skips rebuilding. The notification is rebuilt only if one is shown and
        // the service is not finishing.
        if (null != oldLocale && !oldLocale.equals(newLocale))
        {
            oldLocale = newLocale;
            LogManager.info(TAG, "locale changed ,createRemoteView");
            if (mStatusBarController.isHasNotification() && !isFinishing)
            {
                cancleNotification();
                createRemoteView();
            }
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        LogManager.info(TAG, "onTaskRemoved");
        if (Environment.getApplicationContext() == null)
        {
            return;
        }
        cancleNotification();
        if (isPlaying())
        {
            // Only the media session is switched to paused here. mIsPlaying and the player are
            // left for the base class's onTaskRemoved.
            mMediaSession.setPlayState(PlaybackStateCompat.STATE_PAUSED);
        }
        super.onTaskRemoved(rootIntent);
    }

    public boolean addNextPlay(SongBean songBean)
    {
        return mQueueManager.addNextPlay(songBean);
    }

    @Override
    public void processMessage(Message message)
    {
        LogManager.info(TAG, "msg.what = " + message.what);
        // Dispatch table for handler messages. Codes 1, 22, 3 and 6, 4, 14, 27, 9, 21 and 8 are
        // handled here, and every other code goes to processMessagePart.
        switch (message.what)
        {
            case 1:
                dealTrackEnd(message);
                break;
            case 22:
                releaseWakelock();
                break;
            case 3:
            case 6:
                dealServerDied();
                break;
            case 4:
                dealFocuseFadeIn();
                break;
            case 14:
                LogManager.info(TAG, "pause.....:5");
                pauseWithoutFadeOut();
                break;
            case 27:
                loseAudioFocusToPause();
                break;
            case 9:
                LogManager.info(TAG, " OPEN_PLAY");
                // Drops any other queued open request, so only this one runs for the current queue
                // position.
                mHandler.removeMessages(9);
                dealOpenPlayMsg(message);
                break;
            case 21:
                // Message 21 carries the bad song in obj. The song is removed from the queue and
                // its id is recorded as an error id, with -1 used when the id is not numeric.
                SongBean songBean = (SongBean) message.obj;
                LogManager.info(TAG, "Delete current song");
                remove(songBean);
                mQueueManager.addErrorId(MathUtils.parseLong(songBean.getId(), -1));
                break;
            case 8:
                dealCheckPlayList(message);
                break;
            default:
                processMessagePart(message);
        }
    }

    private void processMessagePart(Message message)
    {
        // Second dispatch table for codes 31, 55, 53 and 56. Any other code, such as the 5 sent on
        // a duck, is handed to the player's volume handling.
        switch (message.what)
        {
            case 31:
                removeSongs((SongBean[]) message.obj);
                break;
            case 55:
                dealExitMsg();
                break;
            case 53:
                // arg1 is 1 when onReadyPlay was told to auto play, and that value becomes start's
                // isUserforceplay.
                autoPlay(message.arg1 == 1);
                // When autoPlay did not start, for example because pauseWhileLoading was set, the
                // play state is broadcast anyway.
                if (!isPlaying())
                {
                    notifyChange("com.huawei.hms.mediacenter.playstatechanged");
                }
                break;
            case 56:
                if (getQueueLength() == 0)
                {
                    makeDefaultPlaylist();
                }
                break;
            default:
                mPlayer.dealVolumeMessage(message.what);
                break;
        }
    }

    /**
     * Checks the intent action and the "command" extra in one chain, and the first match wins. For
     * fast forward, position 30000 ms with mChangedPos 15000 seeks to 45000 and sends media state
     * 4 (fast forwarding).
     */
    private void dealActionPart1(String action, final String command, Intent intent)
    {
        if ("com.huawei.hms.mediacenter.musicservicecmd.statustogglepause".equals(action))
        {
            playOrPause();
        }
        else if ("fastforword".equals(command))
        {
            seek(position() + intent.getIntExtra("mChangedPos", 0), 4);
        }
        else if ("rewind".equals(command))
        {
            // Rewind can cross into the previous song; see notifySeek.
            notifySeek(intent);
        }
        else if ("update".equals(command))
        {
            notifyChange("com.huawei.hms.mediacenter.playstatechanged");
        }
        else if ("com.huawei.hms.mediacenter.musicservicecommand.seek".equals(action))
        {
            seek(intent.getLongExtra("position", -1));
        }
        else if ("com.huawei.hms.mediacenter.resumefromroam".equals(action))
        {
            resumeFromNoamPlaylist();
        }
    }

    /**
     * The roam snapshot is used once. It restores the list, position, ids and cover, clears
     * mRoamInfo and changes song without forcing play.
     */
    private void resumeFromNoamPlaylist()
    {
        if (mRoamInfo != null)
        {
            setPlaylist(mRoamInfo.getParcelableArrayList("list"),
                mRoamInfo.getInt("pos"), mRoamInfo.getLong("id"),
                mRoamInfo.getString("onlineId"), mRoamInfo.getString("onlineType"),
                mRoamInfo.getString("coverName"), mRoamInfo.getString("coverUrl"));
            mRoamInfo = null;
            onChangeSong(false, false);
        }
    }

    public void dealCommand(Intent intent)
    {
        // The base class handles the intent first, so it also receives null intents before the
        // null check here.
        super.doCommand(intent);
        if (intent == null)
        {
            return;
        }
        String action = intent.getAction();
        String cmd = intent.getStringExtra("command");
        LogManager.info(TAG, "onStartCommand  action: " + action + ", cmd: " + cmd);
        dealActionPart1(action, cmd, intent);
    }

    /**
     * In call mode while paused, it polls again every 100 ms by posting message 4 to itself.
     * Otherwise it raises the volume quickly and starts playback if it is not running.
     */
    private void dealFocuseFadeIn()
    {
        if (!isPlaying() && mAudioHelper.isCallMode())
        {
            mHandler.sendEmptyMessageDelayed(4, 100);
        }
        else
        {
            mPlayer.raiseVolumeFast();
            if (!isPlaying())
            {
                start();
            }
        }
    }

    private void dealOpenPlayMsg(Message msg)
    {
        LogManager.info(TAG, "dealOpenPlayMsg-----------------");
        boolean isUserForcePlay = false;
        boolean needCheckDownload = true;
        Bundle data = msg.getData();
        if (null != data)
        {
            // Missing data keeps the defaults: not user-forced and check-download true. arg1 equal
            // to FORCE_PLAY means autoPlay, and arg2 equal to IS_ONLINE_PLAY marks online play.
            isUserForcePlay = data.getBoolean(KEY_USER_FOCE_PLAY, false);
            needCheckDownload = data.getBoolean(KEY_NEED_CHECK_DOWNLOAD, true);
        }
        openWithDlnaCheck(msg.arg1 == FORCE_PLAY, msg.arg2 == IS_ONLINE_PLAY, isUserForcePlay, needCheckDownload);
    }

    private void dealCheckPlayList(Message message)
    {
        if (message == null)
        {
            return;
        }
        // obj holds the ids from the data-change callback. The check is posted again so it runs
        // after the message now being handled.
        final long[] updateList = (long[]) message.obj;
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // 检查播放列表
                mQueueManager.checkPlayList(updateList);
                // If the check removed every song, a default playlist takes its place.
                makeDefaultPlaylistWithNotify();
            }
        });
    }

    private void makeDefaultPlaylistWithNotify()
    {
        if (getQueueLength() == 0)
        {
            // 播放列表被删除，设置成默认歌单
            makeDefaultPlaylist();
        }
    }

    /**
     * A one-shot play ends completely and the saved queue is reloaded, falling back to the default
     * playlist. In queue mode, a playing service skips to the next song, and a paused one only
     * marks the current song for reopening on the next start.
     */
    private void dealServerDied()
    {
        LogManager.error(TAG, "MediaPlaybackSDKService handleMessage SERVER_DIED and MEDIAPLAYER_ERROR");
        if (mOneShot)
        {
            notifyChange("com.huawei.hms.mediacenter.playbackcomplete");
            stop();
            reloadQueue();
            if (getQueueLength() == 0)
            {
                makeDefaultPlaylist();
            }
        }
        else
        {
            if (isPlaying())
            {
                next(true, false);
            }
            else
            {
                mReOpenCurrentWhenPlay = true;
                LogManager.info(TAG, "mIsSupposedToBePlaying is false, play end here");
            }
        }
    }

    private void dealTrackEnd(Message message)
    {
        LogManager.info(TAG, "track end next oneshot :" + mOneShot + ", isPlaying:" + isPlaying() +
            ", getQueuePosition() = " + getQueuePosition());
        if (message == null)
        {
            return;
        }
        // arg1 is 0 on the message 1 sent by onComplete, which gives isManual true and allows
        // repeats. doEndPlay sets arg1 to 1, so endings caused by errors skip the repeat logic.
        dealPlayEnd(message.arg1 != 1);
    }

    @Override
    public void onPhoneStateChange(final boolean isRinging)
    {
        super.onPhoneStateChange(isRinging);
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                LogManager.info(TAG,
                    "onPhoneStateChange isRinging:" + isRinging + ", isConnect:" +
                        NetworkStartup.isNetworkConn());
                if (isRinging)
                {
                    mAutoPlayAfterCall = isPlaying() || willPlay || mAutoPlayAfterCall;
                    pauseWhileLoading = willPlayOnline() || pauseWhileLoading;
                    pauseWithoutFadeOut();
                }
                else
                {
                    if (SystemClock.elapsedRealtime() - startRecordTime > 600000L)
                    {
                        LogManager.info(TAG, "can't onPhoneStateChange.");
                        mAutoPlayAfterCall = false;
                    }
                    else if (mAutoPlayAfterCall && mIsTrueFocusGain)
                    {
                        startAndFadeIn(1000L);
                    }
                }
            }
        });
    }

    @Override
    public boolean isIntercepted(String method, Object... args)
    {
        boolean isOnline;
        if ("open".equals(method))
        {
            isOnline = !((SongBean) args[0]).canPlayWithoutNet();
        }
        else if ("setPlaylist".equals(method))
        {
            try
            {
                isOnline = !((List<SongBean>) args[0]).get((Integer) args[1]).canPlayWithoutNet();
            }
            catch (ClassCastException | IndexOutOfBoundsException exception)
            {
                LogManager.error(TAG, "Cause a exception when get isOnline");
                isOnline = false;
            }
        }
        else
        {
            isOnline = !getCurrentInfo().canPlayWithoutNet();
        }
        LogManager.debug(TAG, "method = " + method + ", isOnline = " + isOnline);
        return isOnline && super.isIntercepted(method, args);
    }

    /**
     * Returns false for a non-SongBean or an intercepted call. A song already in the queue either
     * moves the queue position or restarts in place, and a song not in the queue replaces the
     * queue with just that song.
     */
    @Override
    public boolean open(Object object, boolean isUserforceplay)
    {
        if (!(object instanceof SongBean))
        {
            return false;
        }
        SongBean target = (SongBean) object;
        resetCacheState(target);
        LogManager.debug(TAG, "Has cache = " + target.isHasCache());
        if (isIntercepted("open", target, isUserforceplay))
        {
            return false;
        }
        boolean isPlayerStreaming = mPlayer.isHttpStreaming();
        boolean isOnlineSong = SongUtils.getSongStatus(target) == 2;
        int idx = mQueueManager.indexOf(target);
        if (idx >= 0)
        {
            // For example, if the target is at index 2, the queue is already at 2 and the player
            // is streaming that online song, the song restarts through onSongChanged instead of
            // the position being set again.
            boolean playingOnlineSong = isPlayerStreaming && isOnlineSong;
            if (idx != getQueuePosition() || !playingOnlineSong)
            {
                setQueuePosition(idx, isUserforceplay);
                // After moving the position, the method returns fixKtPlayUrl's result. That result
                // is true only when an empty URL on the queue item was filled from the target.
                return fixKtPlayUrl(target);
            }
            else
            {
                onSongChanged(true, isUserforceplay);
            }
        }
        else
        {
            ArrayList<SongBean> songBeanList = new ArrayList<>();
            songBeanList.add(target);
            mQueueManager.updatePlaylistImp(songBeanList, true, isUserforceplay);
        }
        LogManager.info(TAG, "open...end");
        return true;
    }

    // KT歌曲当前项没有url时，使用界面传入歌曲的url
    private boolean fixKtPlayUrl(SongBean target)
    {
        // The URL is copied only when the queue item has none and the passed-in song has one. Any
        // other case returns false.
        if (SongUtils.isKTSong(target))
        {
            ItemBean item = getCurrentInfo();
            if (TextUtils.isEmpty(item.getOnlineUrl()) && !TextUtils.isEmpty(target.getOnlineUrl()))
            {
                LogManager.warn(TAG, "Kt song has no url, but UI song has url.");
                item.setOnlineUrl(target.getOnlineUrl());
                return true;
            }
        }
        return false;
    }

    /**
     * Prepares the cache fields for a song about to open. The local path is always cleared. A song
     * without a content ID returns before the encryption fields are reset, so the earlier values
     * stay. Local songs stop after the reset. Online songs look for a cache file at the current
     * quality and take the encryption fields from the matching cache pair.
     */
    private void resetCacheState(SongBean songBean)
    {
        if (null == songBean)
        {
            LogManager.warn(TAG, "songbean is null");
            return;
        }
        songBean.setPlayingLocalPath(null);
        // The quality read here is the one that openCurrent has just set through
        // resetListenQuality, so the cache lookup matches the quality that will be streamed.
        int curQuality = ListenQualityController.getInstance().getCurPlayQuality();
        LogManager.info(TAG, "resetCacheState curQuality: " + curQuality);
        String contentID = songBean.getContentID();
        if (StringUtils.isEmpty(contentID))
        {
            LogManager.info(TAG, "contentID is empty");
            return;
        }
        mEncryptType = "";
        mSongType = "1";
        if (songBean.isLocalSong())
        {
            LogManager.info(TAG, "resetCacheState local song");
            return;
        }
        File cacheFile = OnlineSongCacheMgr.getInstance().tryFindCacheFile(contentID, curQuality, false);
        if (null != cacheFile && cacheFile.exists())
        {
            LogManager.info(TAG, "set has cache");
            songBean.setHasCache(true);
            OnlineSongCachePair cachePair = OnlineSongCacheMgr.getInstance().getCachePair(contentID, curQuality);
            if (null != cachePair)
            {
                mEncryptType = cachePair.getEncryptType();
                mIv = cachePair.getEncryptIv();
                mCopyrightType = cachePair.getCopyrightType();
            }
            LogManager.debug(TAG, " setStreamIv= " + mIv + " mEncryptType: " + mEncryptType);
            mPlayer.setKey(mCopyrightType);
        }
        else
        {
            songBean.setHasCache(false);
        }
    }

    @Override
    public PlayerManager initPlayer()
    {
        LogManager.info(TAG, "initPlayer...");
        // A reminder stored before this call is carried into the new player. Later changes go
        // through setContinuePlayReminder. The local listener and handler, and the online listener
        // with the handler thread's looper, are wired here.
        PlayerManager playerManager = new PlayerManager();
        playerManager.setContinuePlayReminder(mContinuePlayReminder);
        playerManager.initLocalParams(mIPlayStateChangeListener, mHandler);
        playerManager.initOnlineParams(this, mHandlerThread.getLooper());
        LogManager.info(TAG, "initPlayer...end");
        return playerManager;
    }

    @Override
    public QueueManager initQueueManager()
    {
        LogManager.info(TAG, "initQueueManager--");
        return QueueManager.getInstance();
    }

    public void gotoIdleState()
    {
        gotoIdleState(true);
    }

    /**
     * Stops the periodic position save and clears the playing flag. It re-arms exit check 55 for
     * 20 s from now, replacing any earlier one, and refreshes the notification immediately.
     */
    private void gotoIdleState(boolean removeNotification)
    {
        LogManager.info(TAG, "gotoIdleState,removeIcon: " + removeNotification);
        mHandler.removeCallbacks(mRun);
        setIsPlaying(false);
        mHandler.removeMessages(55);
        Message msg = mHandler.obtainMessage(55);
        mHandler.sendMessageDelayed(msg, 20000L);
        queueNextRefresh(0);
    }

    /**
     * Any pending fade-in 4 and message 12 are dropped. A new message 4 is scheduled after the
     * delay unless a message 11 is pending. If playback is already running, the pending resume
     * flag is simply cleared.
     */
    private void startAndFadeIn(long delay)
    {
        LogManager.info(TAG, "startAndFadeIn");
        if (isPlaying())
        {
            mAutoPlayAfterCall = false;
        }
        mHandler.removeMessages(4);
        mHandler.removeMessages(12);
        if (!mHandler.hasMessages(11))
        {
            mHandler.sendEmptyMessageDelayed(4, delay);
        }
    }

    /**
     * Cancels any delayed focus pause (27 and 14) first, so a brief duck followed by a gain keeps
     * playing. While a call is still active it does nothing. A focus loss that arrived during a
     * call is consumed once here without resuming.
     */
    @Override
    public void onAudioFocusGain()
    {
        mHandler.removeMessages(27);
        mHandler.removeMessages(14);
        mIsTrueFocusGain = true;
        TelephonyManager telephonyManager = (TelephonyManager) Environment.getApplicationContext().
            getSystemService(Context.TELEPHONY_SERVICE);
        // Defaults to idle when no telephony manager is returned, so the call check does not block
        // a resume.
        int callState = TelephonyManager.CALL_STATE_IDLE;
        if (telephonyManager != null)
        {
            callState = telephonyManager.getCallState();
        }
        LogManager.info(TAG, "onAudioFocusGain---mIsPhoneCall = " + mIsPhoneCall +
            ", mPhoneStateChangeHandle = " + mPhoneStateChangeHandle + ",mAutoPlayAfterCall = " + mAutoPlayAfterCall +
            ", callState = " + callState);
        if (mIsPhoneCall && callState != TelephonyManager.CALL_STATE_IDLE)
        {
            return;
        }
        if (mPhoneStateChangeHandle)
        {
            mPhoneStateChangeHandle = false;
            return;
        }
        if (mAutoPlayAfterCall)
        {
            startAndFadeIn(50L);
        }
    }

    /**
     * Cancels any pending fade-in. During a call it only marks the loss for onAudioFocusGain to
     * skip. Otherwise it decides whether playback should come back later and pauses, either after
     * the duck delay or at once.
     */
    @Override
    public void onAudioFocusLoss(int focusChange)
    {
        LogManager.info(TAG,
            "onAudioFocusLoss---focusChange = " + focusChange + ", IsPhoneCall = " + mIsPhoneCall + ", AutoPlayAfterCall= " + mAutoPlayAfterCall + ", willPlay = " + willPlay + ", PhoneStateChangeHandle = " + mPhoneStateChangeHandle);
        mHandler.removeMessages(4);
        if (mIsPhoneCall)
        {
            mPhoneStateChangeHandle = true;
            return;
        }
        mPhoneStateChangeHandle = false;
        // Evaluates as (not a permanent loss and (playing or starting)) or already pending. For
        // example, a transient loss while playing sets it to true, while a permanent loss with no
        // resume pending leaves it false.
        mAutoPlayAfterCall = focusChange != AudioManager.AUDIOFOCUS_LOSS && (isPlaying() || willPlay) || mAutoPlayAfterCall;
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        {
            // For a duck, message 5 is sent at once unless a message 12 is pending, in which case
            // the resume is dropped. Message 27 then pauses fully after PAUSE_MUSIC_DELAY unless a
            // gain removes it first.
            mHandler.removeMessages(11);
            if (!mHandler.hasMessages(12))
            {
                mHandler.sendEmptyMessageDelayed(5, 0);
            }
            else
            {
                mAutoPlayAfterCall = false;
            }
            mHandler.sendEmptyMessageDelayed(27, PAUSE_MUSIC_DELAY);
        }
        else
        {
            loseAudioFocusToPause();
        }
    }

    private void loseAudioFocusToPause()
    {
        LogManager.info(TAG, "loseAudioFocusToPause");
        mIsTrueFocusGain = false;
        mHandler.removeMessages(4);
        // The pause itself happens 50 ms later as message 14, which a focus gain in between
        // removes.
        mHandler.sendEmptyMessageDelayed(14, 50);
    }

    private void saveQueue(boolean full)
    {
        saveQueue(full, false);
    }

    private void saveQueue(final boolean full, final boolean justSavePos)
    {
        saveQueue(full, justSavePos, null);
    }

    /**
     * The save is submitted as a background task, and callback.onSuccess runs only after the save
     * completes. If any of the conditions below fails, nothing is submitted and the callback never
     * runs, so dealExitMsg does not exit.
     */
    private void saveQueue(final boolean full, final boolean justSavePos, final Callback<Object> callback)
    {
        LogManager.info(TAG, "saveQueue, isSaveQueue: " + isSaveQueue);
        // 1. 系统数据保存已开启
        // 2. 仍然有用户在使用app
        // 3. oneShot模式下，不保存
        // 4. 车载模式下，不保存
        if (isSaveQueue && !isFinishing && !mOneShot && !isDrivingMode())
        {
            BackgroundTaskUtils.submit(new Runnable()
            {
                @Override
                public void run()
                {
                    // Both full and justSavePos, the player and its total played time are passed
                    // to the queue manager.
                    mQueueManager.saveQueue(full, mPlayer, justSavePos, mPlayer.getCountTotalTime());
                    if (callback != null)
                    {
                        // Callback.onSuccess declares RemoteException, so a failing callback is
                        // logged here instead of ending the background task.
                        try
                        {
                            callback.onSuccess("");
                        }
                        catch (RemoteException e)
                        {
                            LogManager.error(TAG, "saveQueue callback", e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Clears pending state and repeats, releases the sound effects and schedules message 9 to open
     * the current queue song.
     */
    @Override
    public void onSongChanged(boolean forcePlay, boolean isUserforceplay)
    {
        LogManager.info(TAG, "onSongChanged forcePlay:" + forcePlay + "   isUserforceplay :" + isUserforceplay);
        clearMessages();
        clearVoice(true);
        openCurrentDelay(forcePlay, isUserforceplay);
    }

    /**
     * Runs when the user refuses mobile data. Mid-song, online songs are only filtered out of the
     * queue. At song end it moves to the next local song, keeping the playing state, or pauses and
     * loads the default playlist when there is none.
     */
    @Override
    public void onUserCancel()
    {
        LogManager.debug(TAG, "onUserCancel");
        SafeBroadcastSender.build("com.huawei.hms.mediacenter.refuse_mobile_data").localDefaultSender().send();
        boolean playEnd = isPlayEnd();
        if (!playEnd)
        {
            mQueueManager.filterOnlineSongs();
            return;
        }
        if (mQueueManager.findNextLocalSong())
        {
            mQueueManager.filterOnlineSongs();
            onSongChanged(isPlaying(), false);
        }
        else
        {
            pause();
            makeDefaultPlaylist();
        }
    }

    /**
     * The song counts as ended when the position is negative, or when the duration is known and
     * less than 1000 ms remains. For example, duration 200000 with position 199500 gives 500, so
     * it has ended. Position 0 with duration 0 has not.
     */
    private boolean isPlayEnd()
    {
        long position = position();
        long duration = duration();
        boolean playEnd = position < 0 || duration > 0 && Math.abs(duration - position) < 1000;
        return playEnd;
    }

    @Override
    public void pause()
    {
        pauseWithFadeOut(true, true);
    }

    /**
     * An explicit pause command also cancels any pending resume after a call or focus loss.
     */
    @Override
    public void doPauseCommand(boolean needFadeOut)
    {
        LogManager.info(TAG, "doPauseCommand,needFadeOut: " + needFadeOut);
        mAutoPlayAfterCall = false;
        pauseWithFadeOut(needFadeOut, false);
    }

    @Override
    public void start()
    {
        start(false);
    }

    @Override
    public void start(boolean isUserforceplay)
    {
        // Focus is requested before the start, but the result of the request is not checked.
        requestAudioFocus();
        handleStart(isUserforceplay);
    }

    @Override
    public void requestAudioFocus()
    {
        if (mAudioManager != null)
        {
            mAudioManager
                .requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, getAudioFocusType());
        }
    }

    @Override
    public int getAudioFocusType()
    {
        return AudioManager.AUDIOFOCUS_GAIN;
    }

    /**
     * Starts or resumes the current song. A flagged or unprepared song is reopened instead. An
     * online song without network may be refused. A prepared song resumes with a fade-in.
     */
    private void handleStart(boolean isUserforceplay)
    {
        LogManager.info(TAG, "handleStart...isUserforceplay: " + isUserforceplay);
        mCurrentSong = getCurrentInfo();
        pauseWhileLoading = false;
        boolean isInitalized = isInitialized();
        boolean willPlayOnline = willPlayOnline();
        // willPlay stays true until this method ends, so events arriving mid-start still count as
        // playing.
        willPlay = isInitalized || willPlayOnline;
        LogManager.info(TAG, "start()----isInitalized = " + isInitalized + ", willPlayOnline = " + willPlayOnline +
            ", PlayMode = " + getPlayMode() + ", mReOpenCurrentWhenPlay= " + mReOpenCurrentWhenPlay);
        mAutoPlayAfterCall = false;
        mHandler.removeMessages(27);
        // Reopens when earlier errors left the player unusable, or when the user forces play on an
        // unprepared player.
        if (mReOpenCurrentWhenPlay || (isUserforceplay && !isInitalized))
        {
            // 标记当前是否的在线播放
            boolean isOnlinePlay = mCurrentSong.isOnlineSong() && !mCurrentSong.isPlayingDownloaded();
            // 判断当前网络
            if (!isInitalized && isOnlinePlay && !NetworkStartup.isNetworkConn())
            {
                // Without network, an unprepared online song shows the no-net message. A
                // user-forced start stops here, while an automatic one goes on to look for a
                // fallback.
                toastNoNet();
                if (isUserforceplay)
                {
                    LogManager.info(TAG, "net err and user force play ,return");
                    return;
                }
            }
            // True for a non-online song, or with network when start is not intercepted, or
            // without network when a local song is found next in the queue. For example, an online
            // song with no network and no local song gives false, and nothing is reopened.
            boolean isNoNetFlag = !isOnlinePlay || (NetworkStartup.isNetworkConn() ?
                !isIntercepted("start") : mQueueManager.findNextLocalSong());
            if (isNoNetFlag)
            {
                LogManager.error(TAG, "reopen current song because is not inited ");
                mReOpenCurrentWhenPlay = false;
                // Reopening is asynchronous through message 9, so the playing flag is set now to
                // keep the UI in step.
                openCurrentDelay(true, isUserforceplay);
                setPlayFlag();
                return;
            }
        }
        if (isInitalized)
        {
            if (dealShuffleMode())
            {
                return;
            }
            mPlayer.startWithFadeIn();
            mIsTrueFocusGain = true;
            // The first periodic position save runs 1 s after the resume, and report sends result
            // code 0 unless this song was already reported.
            mHandler.postDelayed(mRun, 1000);
            report(0);
        }
        // The base start and the UI updates happen only for a prepared player or an online load in
        // progress.
        startPlay(isInitalized, willPlayOnline);
        willPlay = false;
        LogManager.info(TAG, "play.");
    }

    private void startPlay(boolean isInitalized, boolean willPlayOnline)
    {
        if (isInitalized || willPlayOnline)
        {
            super.start();
            // mIsPlaying is set before setPlaySpeed runs below, so setPlaySpeed does not call
            // start() again from here.
            mIsPlaying = true;
            createRemoteView();
            mErrorCount = 0;
            // 如果不是听书，则全部按照正常速度播放
            if (!SongUtils.isContentRadioBook(mCurrentSong))
            {
                // Songs that are not radio books go back to normal speed on every start.
                setPlaySpeed(1.0f);
            }
            notifyChange("com.huawei.hms.mediacenter.playstatechanged");
        }
    }

    /**
     * Handles a resume at the very end of the last song in play mode 0. It requires position above
     * 0, duration of at least 1000 ms and less than 500 ms left. For example, song 5 of 5 at
     * 179700 of 180000 ms restarts instead of resuming at the end, and each restart uses up one
     * repeat.
     */
    private boolean dealShuffleMode()
    {
        long position = position();
        long duration = duration();
        LogManager.info(TAG, "Play position:" + position + ", duration:" + duration);
        long threshold = 500;
        long minDuration = 1000;
        if (getPlayMode() == 0 && getQueuePosition() + 1 == getQueueLength() && position > 0 &&
            duration >= minDuration && duration - position < threshold)
        {
            if (!mPlayer.isHttpStreaming())
            {
                // onSongChanged calls clearMessages, which sets the repeat count to 0, so the
                // count is kept first and written back reduced by one.
                int leftRepeatCount = mLeftRepeatCount;
                onSongChanged(true, false);
                if (leftRepeatCount > 0)
                {
                    mLeftRepeatCount = leftRepeatCount - 1;
                }
                setPlayFlag();
                return true;
            }
            else
            {
                // A streaming song restarts from 0 in place instead of being reopened.
                super.seek(0);
                if (mLeftRepeatCount > 0)
                {
                    mLeftRepeatCount = mLeftRepeatCount - 1;
                }
            }
        }
        return false;
    }

    /**
     * Broadcasts only on a change from not playing to playing, and ends the willPlay window.
     */
    private void setPlayFlag()
    {
        if (!mIsPlaying)
        {
            setIsPlaying(true);
            notifyChange("com.huawei.hms.mediacenter.playstatechanged");
        }
        willPlay = false;
    }

    @Override
    public void stop()
    {
        stop(true);
    }

    /**
     * Clears the URL-query flag, stops the player and leaves one-shot mode. The periodic save is
     * cancelled even when removeIcon is false.
     */
    private void stop(boolean removeIcon)
    {
        LogManager.info(TAG, "stop removeIcon: " + removeIcon);
        isQueringUrl = false;
        mPlayer.stop();
        if (removeIcon)
        {
            gotoIdleState();
        }
        mQueueManager.clearOneshotInfo();
        mOneShot = false;
        mHandler.removeCallbacks(mRun);
    }

    private void pauseWithoutFadeOut()
    {
        pauseWithFadeOut(false, false);
    }

    private void pauseWithFadeOut(boolean needFadeout, boolean removeIcon)
    {
        pauseWithFadeOut(needFadeout, removeIcon, false);
    }

    /**
     * Cancels a pending focus pause and fade-in. It acts only while playing or loading online. An
     * unprepared player cannot pause, so pauseWhileLoading is set to stop autoPlay once the song
     * is ready. With nothing playing, isRunFromService still forces a broadcast.
     */
    private void pauseWithFadeOut(boolean needFadeout, boolean removeIcon, boolean isRunFromService)
    {
        LogManager.info(TAG, "pause() begin,fadeOut: " + needFadeout + " removeIcon: " + removeIcon +
            " isNotify: " + isRunFromService);
        mHandler.removeMessages(27);
        mHandler.removeMessages(4);
        if (isPlaying() || willPlayOnline())
        {
            if (isInitialized())
            {
                mPlayer.pauseWithFadeOut(isPlaying(), needFadeout);
            }
            else
            {
                pauseWhileLoading = true;
            }
            gotoIdleState(removeIcon);
            notifyChange("com.huawei.hms.mediacenter.playstatechanged");
        }
        else if (isRunFromService)
        {
            notifyChange("com.huawei.hms.mediacenter.playstatechanged");
        }
        LogManager.info(TAG, "pause()--end");
    }

    // 暂停播放列表
    private void pausePlaylist()
    {
        LogManager.info(TAG, "pausePlaylist");
        // Runs when storage changes. A queue of only online songs is left playing. Otherwise it
        // pauses when there is a current audio id above -1.
        if (isAllSongsOnline())
        {
            LogManager.error(TAG, "net music do not need pause");
        }
        else
        {
            if (getAudioId() > -1)
            {
                pause();
            }
        }
    }

    public boolean isAllSongsOnline()
    {
        return mQueueManager.isAllOnlineSongs();
    }

    /**
     * Handles errors from the online player. Code 2 (buffering) ends a one-shot play or pauses the
     * queue. Code 1 pauses. Code 3 pauses online play with a no-net or generic code. Code 4
     * switches quality. Code 5 only sends session event "-3". Other codes first try a lower
     * quality for content songs.
     */
    @Override
    public void onError(int errCode, boolean isOnlinePlay, int quality, boolean isUserforceplay)
    {
        LogManager.info(TAG, "errCode = " + errCode + " quality: " + quality);
        switch (errCode)
        {
            case 2:
                // 提示网络错误
                LogManager.info(TAG, "buffering error");
                // Every branch that broadcasts passes the user-forced flag along, so listeners can
                // tell whether the user started this play.
                sendOnErrorBroadcast("com.huawei.hms.mediacenter.play_error", 2010004, isUserforceplay);
                if (mOneShot)
                {
                    doEndPlay();
                }
                else
                {
                    setStatetoPause();
                }
                break;
            case 1:
                sendOnErrorBroadcast("com.huawei.hms.mediacenter.play_error", 2010004, isUserforceplay);
                setStatetoPause();
                break;
            case 3:
                if (isOnlinePlay)
                {
                    if (!NetworkStartup.isNetworkConn())
                    {
                        sendOnErrorBroadcast("com.huawei.hms.mediacenter.play_error",
                            2010003, isUserforceplay);
                    }
                    else
                    {
                        sendOnErrorBroadcast("com.huawei.hms.mediacenter.play_error", 2010004,
                            isUserforceplay);
                    }
                    pause();
                }
                break;
            case 4:
                doChangeQuality(quality, false);
                break;
            case 5:
                sendMediaSessionEvent("-3");
                break;
            default:
                if (SongUtils.isContentSong(mCurrentSong) && tryOpenLowUrl())
                {
                    return;
                }
                processRequestError(errCode, isUserforceplay);
        }
    }

    /**
     * Sends message 1 with arg1 1, so dealPlayEnd gets isManual false and skips repeats. Any
     * track-end message already queued is replaced.
     */
    private void doEndPlay()
    {
        mHandler.removeMessages(1);
        Message msg = mHandler.obtainMessage(1);
        msg.arg1 = 1;
        mHandler.sendMessage(msg);
    }

    /**
     * Needs network and a successful quality downgrade for the current song. The request then goes
     * out with autoPlay true, so the lower-quality stream starts once it is ready.
     */
    private boolean tryOpenLowUrl()
    {
        if (NetworkStartup.isNetworkConn() && ListenQualityController.getInstance().downgradeQuality(
            mCurrentSong))
        {
            LogManager.info(TAG, "tryOpenLowUrl...");
            gotoListenRequest(true, false, true);
            return true;
        }
        return false;
    }

    /**
     * A one-shot play ends at once. Queue errors are posted to the handler so processError runs
     * after the current message.
     */
    private void processRequestError(int errCode, final boolean isUserforceplay)
    {
        LogManager.info(TAG, "processRequestError");
        if (mOneShot)
        {
            doEndPlay();
            return;
        }
        final int errorCode = errCode;
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                processError(errorCode, isUserforceplay);
            }
        });
    }

    /**
     * Each call counts one more consecutive error and reports it once per song. Code 990008 and
     * radio books stop with a pause. Otherwise it skips ahead while canPlayNext allows, and gives
     * up with a pause once it does not.
     */
    private void processError(int errCode, boolean isUserforceplay)
    {
        mErrorCount++;
        int len = getQueueLength();
        LogManager.info(TAG,
            "errorCode = " + errCode + " mErrorCount = " + mErrorCount + " len = " + len + "isUserforceplay =" + isUserforceplay);
        report(errCode);
        if (990008 == errCode || SongUtils.isContentRadioBook(mCurrentSong))
        {
            sendMediaSessionEvent("-1");
            toastPlayErr(errCode);
            setStatetoPause();
            return;
        }
        if (canPlayNext())
        {
            // A pause caused by focus loss or a call, with a resume pending, is kept. The song is
            // marked for reopening on resume instead of being skipped.
            if (mAutoPlayAfterCall && !isPlaying())
            {
                mReOpenCurrentWhenPlay = true;
                LogManager.info(TAG, " audio focus change pause ,not process");
                return;
            }
            dealPlayNext(errCode);
        }
        else
        {
            mErrorCount = 0;
            sendMediaSessionEvent("-1");
            setStatetoPause();
            toastPlayErr(errCode);
        }
    }

    /**
     * Handles failures of the local player. For a streaming player that never initialized, only
     * the report is sent. Radio books pause. Any other failing song is deleted from the queue
     * through message 21. Without a toast, pauseWhileLoading keeps the next ready song from
     * starting by itself.
     */
    private void processPlayError(int errCode, boolean needToast, boolean initialized, boolean isUserforceplay)
    {
        LogManager.info(TAG, "play error oneShot:" + mOneShot + ", toast:" + needToast + ", initialed:" + initialized);
        report(errCode);
        boolean isStreaming = mPlayer.isHttpStreaming();
        if (isStreaming && !initialized)
        {
            return;
        }
        if (needToast && !isStreaming)
        {
            sendOnErrorBroadcast("com.huawei.hms.mediacenter.play_error", 2010004, false);
        }
        if (mOneShot)
        {
            doEndPlay();
            return;
        }
        if (SongUtils.isContentRadioBook(getCurrentInfo()))
        {
            pause();
        }
        else
        {
            Message msg = mHandler.obtainMessage(21);
            msg.obj = getCurrentInfo();
            LogManager.info(TAG, "Here we will delete current bad song");
            if (!needToast)
            {
                pauseWhileLoading = true;
            }
            mHandler.removeMessages(21);
            mHandler.sendMessage(msg);
        }
    }

    private void dealPlayNext(int errCode)
    {
        // The error message is shown only for the first error in a row and only outside running
        // playlists, so a chain of skips does not repeat it.
        if (1 == mErrorCount && !SongUtils.isRunningPlayList(getPlaylistOnlineType()))
        {
            toastPlayErr(errCode);
        }
        // A prepared player that the user has paused is left on this song instead of skipping.
        if (!isPlaying() && isInitialized())
        {
            // toast报错，ui重置，用户暂停，不跳下一首
            LogManager.info(TAG, " already pause ,not change next ");
            return;
        }
        next(true, false);
    }

    private boolean canPlayNext()
    {
        // For example, a 5-song queue allows skipping after errors 1 and 2, but not once the count
        // reaches 3. A running playlist keeps skipping until 10 errors, even with a single song.
        return (getQueueLength() > 1 && (mErrorCount < 3)) || (SongUtils.isRunningPlayList(getPlaylistOnlineType()) && (mErrorCount < 10));
    }

    private void setStatetoPause()
    {
        LogManager.info(TAG, "setStatetoPause");
        pause();
        mReOpenCurrentWhenPlay = true;
        // Broadcasting playback complete also sets the media session state to STOPPED through
        // notifyChange.
        notifyChange("com.huawei.hms.mediacenter.playbackcomplete");
    }

    private void toastPlayErr(int errCode)
    {
        sendOnErrorBroadcast("com.huawei.hms.mediacenter.play_error", 2010004, false);
    }

    // 打开 currentPlaylist中的 pos所指的歌曲
    public void openCurrentDelay(boolean forcePlay, boolean isUserforceplay)
    {
        // Only the latest open request survives. For example, two quick next taps leave just the
        // second message 9. When playing, the open waits 85 ms; otherwise it runs on the next
        // handler turn.
        mHandler.removeMessages(9);
        Message msg = mHandler.obtainMessage(9);
        msg.arg1 = forcePlay ? FORCE_PLAY : NOT_FORCE_PLAY;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUserforceplay", isUserforceplay);
        msg.setData(bundle);
        mHandler.sendMessageDelayed(msg, isPlaying() ? 85 : 0);
    }

    private void openCurrent()
    {
        // Opens without playing, not as online play, not user-forced, with the download check on.
        openCurrent(false, false, false, true);
    }

    /**
     * Prepares and opens the song at the current queue position. An empty queue does nothing. A
     * song that the isNextSong rules reject moves to the next song instead.
     */
    public void openCurrent(final boolean autoPlay, boolean isOnlinePlay, boolean isUserforceplay,
        boolean isCheckDownload)
    {
        int pos = getQueuePosition();
        int len = getQueueLength();
        LogManager.info(TAG, "openCurrent pos:" + pos + ", len :" + len + ", autoPlay:" + autoPlay +
            "; isUserforceplay :" + isUserforceplay + ", needCheckDownload:" + isCheckDownload);
        if (len == 0)
        {
            return;
        }
        mCurrentSong = getCurrentInfo();
        LogManager.debug(TAG, "mCurrentSong :" + mCurrentSong);
        stop(false);
        // 保存上一首利于播放历史显示
        mQueueManager.addPlayedSong();
        // Opening clears the reopen flag here. Failures later in the chain set it again.
        mReOpenCurrentWhenPlay = false;
        String playlistOnlineType = mQueueManager.getPlaylistOnlineType();
        // Quality is decided before resetCacheState, because the cache lookup there reads the
        // quality chosen here.
        ListenQualityController.getInstance().resetListenQuality(mCurrentSong,
            isOnlinePlay, playlistOnlineType, isCheckDownload);
        int quality = ListenQualityController.getInstance().getCurPlayQuality();
        resetPlayMode();
        resetCacheState(mCurrentSong);
        // A song that the player cannot decode is skipped when a later song in the queue can be
        // played.
        if (isNextSong())
        {
            LogManager.info(TAG, " song is offline ,change");
            onSongChanged(autoPlay, false);
            return;
        }
        // Report timing and the once-per-song flag are reset, so the next report measures from
        // this open.
        mPlayReportStratTime = SystemClock.elapsedRealtime();
        mPlayReportCallTime = TimeUtils.getUTCTime("yyyy-MM-dd HH:mm:ss");
        isReported = false;
        String streamUrl = null;
        boolean isForbiddenLaunchActivity = true;
        // Quality info is looked up by the quality number as text; for example, quality 2 looks up
        // "2". A missing entry leaves streamUrl null.
        QualityInfo qualityInfo = mCurrentSong.getSongExInfo().findQualityInfo("" + quality);
        if (qualityInfo != null)
        {
            streamUrl = qualityInfo.getStreaming();
        }
        // Launching an activity is allowed only when the user forced the play while the app is in
        // the foreground.
        if (isUserforceplay && !ScreenUtils.isApplicationBackground())
        {
            isForbiddenLaunchActivity = false;
        }
        LogManager.info(TAG, "play...isUserforceplay: " + isUserforceplay + " isForbiddenLaunchActivity: " +
            isForbiddenLaunchActivity);
        // 如果是试听歌曲，直接播放
        if (mCurrentSong.getPlayFragmentFlag() && SongUtils.isSupportPlayFragment())
        {
            // Audition songs skip the permission check when the platform supports them.
            LogManager.info(TAG, "current song is audition song ");
            openSong(autoPlay, isOnlinePlay, isUserforceplay);
        }
        else
        {
            doPlayPermissionCheck(autoPlay, isUserforceplay, streamUrl, isForbiddenLaunchActivity, isOnlinePlay);
        }
    }

    private boolean isNextSong()
    {
        // 1.非听书歌曲类型
        // 2.不支持SongCodeType
        // 3. 队列中还有下一首可播放的
        return !SongUtils.isContentRadioBook(mCurrentSong) && !mCurrentSong.isSupportSongCodeType() &&
            mQueueManager.findNextPortalSong();
    }

    /**
     * Asks the account service for permission to play. On success it opens the song. On failure, a
     * non-auto open or code -1005 pauses, and -16800070 also pauses. Codes outside the listed set
     * are replaced with one of two codes chosen by login state before processError handles them.
     */
    private void doPlayPermissionCheck(final boolean autoPlay, final boolean isUserforceplay, String streamUrl,
        boolean isForbiddenLaunchActivity, final boolean onlinePlay)
    {
        AccountHelper.getService().requestPermissionForPlay(mCurrentSong, streamUrl,
            isForbiddenLaunchActivity, false, new Callback<Boolean>()
            {
                @Override
                public void onSuccess(Boolean result)
                {
                    LogManager.info(TAG, "start requestPermission success ");
                    openSong(autoPlay, onlinePlay, isUserforceplay);
                }

                @Override
                public void onError(int errorCode, String message)
                {
                    LogManager.info(TAG, " start requestPermission err: " + errorCode);
                    if (!autoPlay || errorCode == -1005)
                    {
                        LogManager.info(TAG, "not auto play or user cancel");
                        setStatetoPause();
                        return;
                    }
                    else if (errorCode == -16800070)
                    {
                        LogManager.info(TAG, "go to hires ");
                        setStatetoPause();
                        return;
                    }
                    else if (-16800077 != errorCode &&
                        -16800075 != errorCode &&
                        200001 != errorCode &&
                        -16800071 != errorCode &&
                        131522 != errorCode)
                    {
                        errorCode = AccountHelper.hasLogin() ? -16800083 : -16800082;
                    }
                    processError(errorCode, isUserforceplay);
                }
            });
    }

    /**
     * Chooses how to open the current song. An online song not yet downloaded, or an online-play
     * request, goes to the network when auto-playing. When not auto-playing, only a cached copy is
     * opened, paused, and otherwise the song is marked for reopening. A DRM song that is not
     * auto-playing is deferred. Anything else opens from its local path.
     */
    private void openSong(boolean autoPlay, boolean isOnlinePlay, boolean isUserforceplay)
    {
        LogManager.info(TAG, "openSong  autoPlay ：" + autoPlay + " ; isOnlinePlay :" + isOnlinePlay +
            " ; isUserforceplay:" + isUserforceplay);
        if ((!mCurrentSong.isPlayingDownloaded() && mCurrentSong.isOnlineSong()) || isOnlinePlay)
        {
            if (!autoPlay)
            {
                if (ActivityMgr.INST.getLastActivity() != null)
                {
                    gotoListenRequest(autoPlay, true, isUserforceplay);
                }
                if (mCurrentSong.canPlayWithoutNet())
                {
                    int quality = ListenQualityController.getInstance().getCurPlayQuality();
                    File cacheFile = OnlineSongCacheMgr.getInstance()
                        .tryFindCacheFile(mCurrentSong.getContentID(), quality, false);
                    if (cacheFile != null)
                    {
                        // The cached file is opened paused, so the song is ready when the user
                        // presses play.
                        openFile(FileUtils.getCanonicalPath(cacheFile), false, false, mEncryptType, isUserforceplay);
                    }
                    else
                    {
                        mReOpenCurrentWhenPlay = true;
                    }
                }
                else
                {
                    mReOpenCurrentWhenPlay = true;
                }
            }
            else
            {
                getSongResource(autoPlay, isUserforceplay);
            }
        }
        else if (!autoPlay && mCurrentSong.getIsDrm() == 1)
        {
            mReOpenCurrentWhenPlay = true;
        }
        else
        {
            openFile(mCurrentSong.getPlayingLocalPath(), false, autoPlay, mEncryptType, isUserforceplay);
        }
    }

    /**
     * Refreshes the notification after 10 ms. With no network and no cache it falls back to no-net
     * handling. Otherwise an uncached song gets a fresh IV and a network request, and a cached
     * song plays at the current quality.
     */
    private void getSongResource(boolean autoPlay, boolean isUserforceplay)
    {
        LogManager.info(TAG, "getSongResource");
        queueNextRefresh(10);
        boolean hasCache = mCurrentSong.isHasCache();
        LogManager.info(TAG, "hasCache: " + hasCache);
        boolean isConnected = NetworkStartup.isNetworkConn();
        if (!isConnected && !hasCache)
        {
            processNoNetError(isUserforceplay);
            return;
        }
        // A connected request sets the no-net latch again, so a later drop can show its message
        // again.
        showNetError = isConnected || showNetError;
        if (!hasCache)
        {
            // A random IV is generated and Base64-encoded for each uncached request. openFile and
            // openAsync then pass it to the player.
            mIv = Base64.encodeToString(StreamKey.genStreamIv(), Base64.DEFAULT);
            LogManager.debug(TAG, "Create Iv=" + mIv);
            gotoListenRequest(autoPlay, false, isUserforceplay);
        }
        else
        {
            playSong(ListenQualityController.getInstance().getCurPlayQuality(), isUserforceplay);
        }
    }

    /**
     * A null path does nothing. With autoPlay, the playing flag and the mini broadcast go out
     * before the player opens, so the UI reacts at once. A failed open is handled as a play error,
     * with a toast only when autoPlay is set.
     */
    public void openFile(String path, boolean oneShot, boolean autoPlay, String encryptType, boolean isUserforceplay)
    {
        LogManager.info(TAG, "ASSERT_IGNOREoneshot : " + oneShot + ", autoPlay : " + autoPlay +
            ", mEncryptType :" + encryptType + ";isUserforceplay :" + isUserforceplay);
        if (path == null)
        {
            return;
        }
        if (autoPlay && !isPlaying())
        {
            setIsPlaying(true);
            SafeBroadcastSender.build("com.huawei.hms.mediacenter.mini_playstatechanged").localDefaultSender().send();
        }
        mOneShot = oneShot;
        // One-shot mode clears queue state and prefers the song's files URL over the given path
        // when one is set.
        if (oneShot)
        {
            ensureOneShot();
            String filesUrl = getCurrentInfo().getFilesUrl();
            if (!TextUtils.isEmpty(filesUrl))
            {
                path = filesUrl;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putBoolean("autoPlay", autoPlay);
        bundle.putString("encryptType", encryptType);
        bundle.putParcelable("bean", mCurrentSong);
        bundle.putString("iv", mIv);
        if (!mPlayer.open(bundle, isUserforceplay))
        {
            processPlayError(2010004, autoPlay, false, isUserforceplay);
        }
    }

    private void gotoListenRequest(boolean autoPlay, boolean isOnlinePlay, boolean isUserforceplay)
    {
        gotoListenRequest(autoPlay, isOnlinePlay, isUserforceplay, null);
    }

    @Override
    public void getWholeUrl(SongBean song, boolean autoPlay, Callback<Bundle> callback)
    {
        // Requests a URL only for the song that is current right now. Requests for other songs, or
        // for null, are ignored.
        if (song == null || !song.equals(mCurrentSong))
        {
            return;
        }
        gotoListenRequest(true, false, autoPlay, callback);
    }

    /**
     * With autoPlay false this does nothing. Otherwise it plays the current song at the current
     * quality.
     */
    private void gotoListenRequest(final boolean autoPlay, final boolean isOnlinePlay, final boolean isUserforceplay,
        final Callback<Bundle> callback)
    {
        int quality = ListenQualityController.getInstance().getCurPlayQuality();
        if (autoPlay)
        {
            playSong(quality, isUserforceplay);
        }
    }

    // 打开在线歌曲
    private void playSong(int quality, boolean isUserforceplay)
    {
        LogManager.info(TAG, "playSong ,quality: " + quality);
        // The current song is read again from the queue manager, so a queue change since
        // openCurrent is taken into account.
        mCurrentSong = mQueueManager.getCurrentInfo();
        openAsync(mCurrentSong.getOnlineUrl(), quality, isUserforceplay);
    }

    public void openAsync(String path, int quality, boolean isUserforceplay)
    {
        openAsync(path, quality, isUserforceplay, null);
    }

    /**
     * A null path is handled as request error -1. If the player refuses, the service pauses and
     * marks the song for reopening. While the player is preparing online, the playing flag is set
     * so the UI shows loading.
     */
    public void openAsync(String path, int quality, boolean isUserforceplay, String clikedPosition)
    {
        LogManager.debug(TAG, "path:" + path + " quality: " + quality);
        if (null == path)
        {
            processRequestError(-1, isUserforceplay);
            return;
        }
        if (mOneShot)
        {
            // One-shot plays record the last path segment of the stream URL with the queue
            // manager.
            mQueueManager.addOnlineOneshotInfo(Uri.parse(path).getLastPathSegment());
        }
        SongBean songBean = getCurrentInfo();
        if (!mPlayer.openAsync(path, songBean, quality, mEncryptType, mIv,
            mCopyrightType, "", clikedPosition, isUserforceplay, mQueueManager.getPlaylistOnlineType(), isOneShot()))
        {
            pause();
            mReOpenCurrentWhenPlay = true;
        }
        if (getIsOnlinePreparing())
        {
            setIsPlaying(true);
        }
    }

    /**
     * Repeated ready signals collapse into one message 53. arg1 carries autoPlay to
     * processMessagePart.
     */
    @Override
    public void onReadyPlay(final boolean autoPlay, final boolean isUserforceplay)
    {
        LogManager.info(TAG, "onReadyPlay");
        mHandler.removeMessages(53);
        Message msg = mHandler.obtainMessage(53);
        msg.arg1 = autoPlay ? 1 : 0;
        mHandler.sendMessage(msg);
    }

    /**
     * A pause made during loading, or the base forbiddenChangeSongs flag, stops the ready song
     * from starting.
     */
    private void autoPlay(final boolean autoPlayCount)
    {
        LogManager.info(TAG, "autoPlay  pauseWhileLoading: " + pauseWhileLoading +
            "  forbiddenChangeSongs:" + forbiddenChangeSongs);
        if (pauseWhileLoading || forbiddenChangeSongs)
        {
            return;
        }
        start(autoPlayCount);
    }

    // 如果是当前歌曲无法播放了需要进行数据通知提示和非播放操作
    @Override
    public void onSongCannotPlay(boolean isOnlinePlay)
    {
        // An online failure shows the no-net message at most once. An offline failure also forces
        // the paused state.
        if (isOnlinePlay)
        {
            toastNetError();
        }
        else
        {
            toastNetErrorPauseState();
        }
    }

    private void toastNetError()
    {
        if (showNetError)
        {
            showNetError = false;
            toastNoNet();
        }
    }

    private void toastNetErrorPauseState()
    {
        toastNoNet();
        pauseWhileLoading = true;
        setStatetoPause();
    }

    /**
     * Sends the no-net broadcast first. Unless the user forced play, it looks for a local song to
     * fall back to. Without one it pauses with the message; with one it switches to it and shows
     * the message at most once.
     */
    private void processNoNetError(boolean isUserforceplay)
    {
        LogManager.info(TAG, "processNoNetError");
        notifyNoNet();
        boolean playlistNoNet = false;
        if (!isUserforceplay)
        {
            playlistNoNet = mQueueManager.findNextLocalSong();
        }
        // 没有当前的本地歌曲
        if (!playlistNoNet)
        {
            toastNetErrorPauseState();
        }
        else
        {
            onSongChanged(true, false);
            // onSongChanged only schedules the open, so clearing the reopen flag here happens
            // before that open runs.
            mReOpenCurrentWhenPlay = false;
            toastNetError();
        }
    }

    private void toastNoNet()
    {
        LogManager.info(TAG, "toastNoNet,allowNoNetToast: " + allowNoNetToast);
        if (allowNoNetToast)
        {
            sendOnErrorBroadcast("com.huawei.hms.mediacenter.play_error", 2010003, false);
            sendMediaSessionEvent("-2");
        }
        else
        {
            sendMediaSessionEvent("-2");
        }
    }

    /**
     * The "playFailed" event is sent only when a session exists and the platform check for Android
     * P or later passes. This file uses the reasons "-1", "-2" and "-3".
     */
    public void sendMediaSessionEvent(String reason)
    {
        LogManager.info(TAG, "reason: " + reason);
        if (mMediaSession != null && DisplayCutoutUtils.isPVersionOrHigher())
        {
            Bundle bundle = new Bundle();
            bundle.putCharSequence("reason", reason);
            mMediaSession.sendMediaSessionEvent("playFailed", bundle);
        }
        else
        {
            LogManager.warn(TAG, "mMediaSession is null");
        }
    }

    public void sendOnErrorBroadcast(String action, int errorCode, boolean isUserForcePlay)
    {
        Context applicationContext = Environment.getApplicationContext();
        SafeBroadcastSender.build(action).putExtra("errorCode", errorCode).putExtra("isUserForcePlay", isUserForcePlay)
            .localSender(applicationContext).send();
    }

    /**
     * Copies the trace id from the given report into the report bean of every song in the queue.
     */
    public void updateReportBean(ReportBean reportData)
    {
        LogManager.info(TAG, "updateReportBean");
        if (reportData == null)
        {
            LogManager.warn(TAG, "reportBean is null");
            return;
        }
        for (SongBean songBean : mQueueManager.getAllSongsCollection())
        {
            songBean.getReportBean().with("rTraceId", reportData.getReportValue("rTraceId"));
        }
    }

    /**
     * For a play-state change, a non-zero sendBy is used directly as the PlaybackStateCompat
     * state; for example, seek callers pass 4 (fast forwarding) or 5 (rewinding). Otherwise
     * getMediaState decides. Every call then broadcasts a full snapshot and saves the queue.
     */
    private void notifyChange(final String what, final int sendBy, boolean isChangedSong)
    {
        LogManager.info(TAG, "notifyChange :" + what + ", isRealChange:" + isChangedSong + ", mIsPlaying = " +
            mIsPlaying + ", PlayMode = " + getPlayMode() + ", isRealChange:" + isChangedSong);
        if ("com.huawei.hms.mediacenter.playstatechanged".equals(what))
        {
            int state = sendBy != 0 ? sendBy : getMediaState();
            LogManager.info(TAG, "notifyChange state:" + state);
            mMediaSession.setPlayState(state);
            if (isPlaying())
            {
                mMediaSession.updateMetadata();
            }
        }
        else if ("com.huawei.hms.mediacenter.playbackcomplete".equals(what))
        {
            mMediaSession.setPlayState(PlaybackStateCompat.STATE_STOPPED);
        }
        if ("com.huawei.hms.mediacenter.metachanged".equals(what))
        {
            mMediaSession.setPlayState(getMediaState());
            mMediaSession.updateMetadata();
            if (!isPlaying())
            {
                queueNextRefresh(100);
            }
        }
        Context applicationContext = Environment.getApplicationContext();
        SafeBroadcastSender.build(what).putExtra("id", getAudioId())
            .putExtra("track", getTrackName()).putExtra("artist", getArtistName())
            .putExtra("album", getAlbumName()).putExtra("isPlaying", isPlaying())
            .putExtra("position", position()).putExtra("duration", duration())
            .putExtra("playMode", getPlayMode()).putExtra("totalTracks", getQueueLength())
            .putExtra("trackNum", getQueuePosition()).putExtra("changedSong", isChangedSong)
            .putExtra("songType", mSongType).putExtra("isOneShot", isOneShot())
            .localSender(applicationContext).send();
        // A queue change saves the full queue, and closing playback saves nothing. Every other
        // event saves the lighter non-full form.
        if ("com.huawei.hms.mediacenter.queuechanged".equals(what))
        {
            saveQueue(true);
        }
        else if (!"com.huawei.hms.mediacenter.closeplayback".equals(what))
        {
            saveQueue(false);
        }
    }

    @Override
    public void notifyChange(String what)
    {
        notifyChange(what, 0, true);
    }

    /**
     * Maps the service state to PlaybackStateCompat: 6 (buffering) while playing and preparing
     * online, 3 (playing) while playing otherwise, and 2 (paused) when not playing.
     */
    private int getMediaState()
    {
        int state;
        if (isPlaying())
        {
            state = this.getIsOnlinePreparing() ? 6 : 3;
        }
        else
        {
            state = 2;
        }
        return state;
    }

    public void queueNextRefresh(long delay)
    {
        if (null != mStatusBarController)
        {
            mStatusBarController.queueNextRefresh(delay);
        }
    }

    public void stepFrequency(int frequency)
    {
        LogManager.debug(TAG, "Input frequency:" + frequency);
        mStepFrequency = frequency;
    }

    public int getFrequency()
    {
        return mStepFrequency;
    }

    public WeakReferenceHandler getHandler()
    {
        return mHandler;
    }

    @Override
    public boolean isPlaying()
    {
        return mIsPlaying;
    }

    public void createRemoteView()
    {
        LogManager.info(TAG, "createRemoteView");
        if (null != mStatusBarController)
        {
            mStatusBarController.createRemoteView();
        }
    }

    /**
     * The factory is kept even before initService, which passes it on when it creates the
     * controller.
     */
    public void setNotificationFactory(IWiseAudioNotificationFactory factory)
    {
        mFactory = factory;
        if (null != mStatusBarController)
        {
            mStatusBarController.setNotificationFactory(mFactory);
        }
    }

    /**
     * Only on Android O or later. An empty queue gets the empty notification, and otherwise a
     * refresh is queued after 10 ms.
     */
    public void refreshNotification()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            if (isQueueEmpty())
            {
                mStatusBarController.createEmptyNotification();
            }
            else
            {
                queueNextRefresh(10);
            }
        }
    }

    public void createLoadingNotification(boolean isForeGround)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isForeGround &&
            !mStatusBarController.isHasNotification())
        {
            mStatusBarController.createLoadingNotification();
        }
    }

    public void cancleNotification()
    {
        if (null != mStatusBarController)
        {
            mStatusBarController.cancleNotification();
        }
    }

    /**
     * Marks one-shot mode, clears transient playback messages and lets the queue manager switch to
     * one-shot mode.
     */
    public void ensureOneShot()
    {
        mOneShot = true;
        clearMessages();
        mQueueManager.ensureOneShot();
    }

    /**
     * Also sets the repeat count to 0, which is why dealPlayEnd and dealShuffleMode save it before
     * calling onSongChanged.
     */
    private void clearMessages()
    {
        pauseWhileLoading = false;
        mLeftRepeatCount = 0;
        mHandler.removeMessages(6);
        mHandler.removeMessages(27);
    }

    public void doChangeQuality(final int quality, final boolean autoPlay)
    {
        doChangeQuality(quality, autoPlay, true);
    }

    @Override
    public float getPlaySpeed()
    {
        LogManager.info(TAG, "getPlaySpeed: " + mPlaySpeed);
        return mPlaySpeed;
    }

    /**
     * Saves the new quality and restarts the current song. The URL is emptied so it is fetched
     * again at the new quality. The message 9 queued by onSongChanged is replaced by one marked
     * forced and user-forced, with the online and download-check flags, sent after 50 ms.
     */
    public void doChangeQuality(final int quality, final boolean autoPlay, boolean needCheckDownload)
    {
        LogManager.info(TAG, "doChangeQuality : " + quality);
        PlayCacheHelper.savePlayingQualityType(String.valueOf(quality));
        onSongChanged(true, true);
        if (mCurrentSong != null)
        {
            mCurrentSong.setOnlineUrl("");
        }
        mHandler.removeMessages(9);
        Message msg = mHandler.obtainMessage(9);
        msg.arg1 = FORCE_PLAY;
        msg.arg2 = autoPlay ? IS_ONLINE_PLAY : 0;
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_NEED_CHECK_DOWNLOAD, needCheckDownload);
        bundle.putBoolean(KEY_USER_FOCE_PLAY, true);
        msg.setData(bundle);
        mHandler.sendMessageDelayed(msg, 50);
    }

    public void continueToDownloadIfNeed()
    {
        if (null != mPlayer)
        {
            mPlayer.continueToDownloadIfNeed();
        }
    }

    public int getRepeatTime()
    {
        // A negative count reads as 0.
        return mLeftRepeatCount <= 0 ? 0 : mLeftRepeatCount;
    }

    public void setRepeatTime(int count)
    {
        LogManager.info(TAG, "setRepeatTime, times:" + count);
        // Values outside 0 to 9 become 0. For example, 12 gives 0 and 3 gives 3.
        mLeftRepeatCount = (count < 0 || count > 9) ? 0 : count;
    }

    @Override
    public boolean setPlayMode(int playMode)
    {
        boolean result = super.setPlayMode(playMode);
        // Only a successful mode change on a content song is remembered, so resetPlayMode can
        // restore it for later songs.
        if (result && SongUtils.isContentSong(getCurrentInfo()))
        {
            saveMusicPlayMode(playMode);
        }
        return result;
    }

    private void saveMusicPlayMode(int playMode)
    {
        LogManager.info(TAG, " saveMusicPlayMode: " + playMode);
        this.songPlayMode = playMode;
    }

    /**
     * Radio books keep only modes 0 and 3, and any other mode becomes 0. For other songs the
     * remembered mode is applied again unless it is 0.
     */
    private void resetPlayMode()
    {
        LogManager.info(TAG, "resetPlayMode");
        if (SongUtils.isContentRadioBook(mCurrentSong))
        {
            int playMode = getPlayMode();
            if (playMode != 0 && playMode != 3)
            {
                LogManager.info(TAG, "reset Radio Book Mode  mode：" + playMode);
                setPlayMode(0);
            }
        }
        else
        {
            int playMode = getMusicPlayMode();
            LogManager.info(TAG, "reset music mode : " + playMode);
            if (playMode != 0)
            {
                setPlayMode(playMode);
            }
        }
    }

    private int getMusicPlayMode()
    {
        LogManager.info(TAG, " getMusicPlayMode: " + songPlayMode);
        return songPlayMode;
    }

    public boolean getIsOnlinePreparing()
    {
        // Evaluates as (not paused while loading and loading online) or player waiting for buffer.
        return !pauseWhileLoading && willPlayOnline() || (mPlayer != null && mPlayer.isWaitingBuffer());
    }

    private boolean willPlayOnline()
    {
        return isQueringUrl || mPlayer != null && mPlayer.isFirstBuffing();
    }

    /**
     * Sends one play report per opened song, with errorCode as both the status and the result and
     * the time since openCurrent as the cost.
     */
    private void report(int errorCode)
    {
        LogManager.info(TAG, "report, isReported: " + isReported + ", errorCode: " + errorCode);
        if (isReported)
        {
            return;
        }
        PlayReportBean reportBean = new PlayReportBean();
        reportBean.setStatusCode(String.valueOf(errorCode));
        reportBean.setResult(String.valueOf(errorCode));
        reportBean.setApiName("play");
        reportBean.setCallTime(mPlayReportCallTime);
        reportBean.setCostTime(String.valueOf(SystemClock.elapsedRealtime() - mPlayReportStratTime));
        AnalyticsUtil.getInstance().report(reportBean);
        isReported = true;
    }

    @Override
    public void onStateChanged()
    {
        notifyChange("com.huawei.hms.mediacenter.playstatechanged");
    }

    public void delayCheckExit(long delay)
    {
        mHandler.removeMessages(55);
        mHandler.sendEmptyMessageDelayed(55, delay);
    }

    private boolean isNotExit()
    {
        return isPlaying() || mAutoPlayAfterCall || mHandler.hasMessages(1) || mOneShot;
    }

    /**
     * Exits only when nothing is playing, no resume or track end is pending, not in one-shot mode,
     * and no activity is in the foreground. The state is checked again after the asynchronous full
     * save, because playback can start while the save runs.
     */
    public void dealExitMsg()
    {
        LogManager.info(TAG, "dealExitMsg");
        if (isNotExit())
        {
            LogManager.warn(TAG, "not exit");
            return;
        }
        if (ActivityMgr.INST.getResumeActivity() != null)
        {
            LogManager.warn(TAG, "has resume activity, not exit");
            return;
        }
        saveQueue(true, false, new Callback<Object>()
        {
            @Override
            public void onSuccess(Object result)
            {
                if (isNotExit())
                {
                    LogManager.info(TAG, " not exit");
                    return;
                }
                exit();
            }

            @Override
            public void onError(int errorCode, String message)
            {
            }
        });
    }

    // 删除队列中歌曲
    public void deleteSongs(SongBean[] songBeans)
    {
        // A null array does nothing. Otherwise the removal runs as message 31 on the handler.
        if (null == songBeans)
        {
            return;
        }
        Message msg = mHandler.obtainMessage(31);
        msg.obj = songBeans;
        mHandler.sendMessage(msg);
    }

    public void removeExitMsg()
    {
        LogManager.info(TAG, "removeExitMsg");
        if (Environment.getApplicationContext() == null)
        {
            return;
        }
        if (mHandler != null)
        {
            mHandler.removeMessages(55);
        }
    }

    /**
     * Rewinds by mChangedPos ms. For example, at position 30000 with 15000 it seeks to 15000. At
     * 10000 the result is -5000, so it moves to the previous song and seeks 15000 ms before that
     * song's end. A position of 0 or less does nothing.
     */
    private void notifySeek(Intent intent)
    {
        int changedPos = intent.getIntExtra("mChangedPos", 0);
        long currentPos = position();
        if (currentPos > 0)
        {
            long changedValue = currentPos - changedPos;
            if (changedValue < 0)
            {
                prevImmediately();
                long beforPos = position();
                long duration = duration();
                if (beforPos >= 0 && duration > 0)
                {
                    seek(duration - changedPos, 5);
                }
            }
            else
            {
                seek(changedValue, 5);
            }
        }
    }

    // 上一首
    public void prevImmediately()
    {
        // A one-song queue with a prepared player restarts from 0. Otherwise it moves back one
        // song and opens it directly, dropping any pending open.
        if (!seekCurrentIfNeed())
        {
            prev(false);
            mHandler.removeMessages(9);
            openWithDlnaCheck(true, false, false, true);
        }
    }

    private boolean seekCurrentIfNeed()
    {
        if (getQueueLength() == 1 && isInitialized())
        {
            // 重新计时
            seek(0);
            return true;
        }
        return false;
    }

    @Override
    public long seek(long whereto)
    {
        return seek(whereto, 0);
    }

    /**
     * ARN radio cannot seek, so the requested position is returned unchanged and nothing is
     * broadcast. Other songs seek and then broadcast play state with sendBy as the session state.
     */
    public long seek(long newPosition, int sendBy) {
        LogManager.info(TAG, "seek pos :" + newPosition);
        // ARN直播不支持Seek
        if (SongUtils.isARNRadio(mCurrentSong)) {
            LogManager.warn(TAG, "ARN Radio not support seek");
            return newPosition;
        }
        long whereto = super.seek(newPosition);
        notifyChange("com.huawei.hms.mediacenter.playstatechanged", sendBy, true);
        return whereto;
    }

    /**
     * A null or empty array stops playback and loads the default playlist. Otherwise the queue is
     * replaced without forcing play, and the full queue is saved through the queue-changed
     * broadcast.
     */
    public void updatePlaylist(SongBean[] songBeans)
    {
        LogManager.info(TAG, "updatePlaylist");
        if (songBeans == null || songBeans.length == 0)
        {
            stop(true);
            makeDefaultPlaylist();
            return;
        }
        ArrayList<SongBean> songBeanList = new ArrayList<>();
        Collections.addAll(songBeanList, songBeans);
        mQueueManager.updatePlaylistImp(songBeanList, false);
        notifyChange("com.huawei.hms.mediacenter.queuechanged");
    }

    /**
     * Releases the sound effects and stops the player before opening the current song
     * synchronously, then broadcasts the meta change.
     */
    private void openWithDlnaCheck(boolean autoPlay, boolean isOnlinePlay, boolean isUserforceplay,
        boolean needDownload)
    {
        LogManager.info(TAG, "openWithDlnaCheck");
        // 释放音效控制
        clearVoice(true);
        stop(false);
        openCurrent(autoPlay, isOnlinePlay, isUserforceplay, needDownload);
        notifyChange("com.huawei.hms.mediacenter.metachanged");
    }

    /**
     * The default list is opened paused and announced only if it has songs.
     */
    public void makeDefaultPlaylist()
    {
        LogManager.info(TAG, "makeDefaultPlaylist");
        mQueueManager.makeDefaultPlaylist();
        if (getQueueLength() != 0)
        {
            openCurrent();
            notifyChange("com.huawei.hms.mediacenter.metachanged");
            notifyChange("com.huawei.hms.mediacenter.queuechanged");
        }
    }

    private void remove(SongBean removeSong)
    {
        ArrayList<SongBean> removeList = new ArrayList<>();
        removeList.add(removeSong);
        removeSongs(removeList, true);
    }

    private void removeSongs(SongBean[] removeSongs)
    {
        LogManager.info(TAG, "removeSongs...");
        ArrayList<SongBean> removeList = new ArrayList<>();
        Collections.addAll(removeList, removeSongs);
        if (null != mQueueManager)
        {
            // The song list, a false flag, the playing state and a true flag are passed to the
            // queue manager.
            mQueueManager.removeSongs(removeList, false, isPlaying(), true);
        }
        LogManager.info(TAG, "removeSongs.");
    }

    public int getAudioSessionId()
    {
        return mPlayer.getAudioSessionId();
    }

    public String getPath()
    {
        return mPlayer.getPath();
    }

    public long getAudioId()
    {
        return mQueueManager.getAudioId();
    }

    /**
     * Falls back to the last path segment of the player's path when the queue has no track name,
     * and returns null if neither exists.
     */
    public String getTrackName()
    {
        String mPlayingSong = mQueueManager.getTrackName();
        if (!TextUtils.isEmpty(mPlayingSong))
        {
            return mPlayingSong;
        }
        String mPlayerSong = mPlayer.getPath();
        if (null != mPlayerSong)
        {
            return Uri.parse(mPlayerSong).getLastPathSegment();
        }
        return null;
    }

    public String getArtistName()
    {
        return mQueueManager.getCurrentInfo().getSubTitle();
    }

    public String getAlbumName()
    {
        return mQueueManager.getCurrentInfo().getAlbum();
    }

    public boolean isFinishing()
    {
        return this.isFinishing;
    }

    public void finished()
    {
        isFinishing = true;
    }

    /**
     * Needs the Service set by initService. stopSelfResult stops it only when the start ID matches
     * the most recent start, otherwise it returns false.
     */
    public void exit()
    {
        LogManager.info(TAG, "Exit service");
        if (mService != null && mService.stopSelfResult(mServiceStartId))
        {
            LogManager.info(TAG, "Exit service success!");
        }
    }

    /**
     * Copies the played running songs from the queue manager into an array.
     */
    public SongBean[] getPlayedSongs()
    {
        List<SongBean> playedSongs = mQueueManager.getPlayedRunningSongs();
        SongBean[] song = new SongBean[playedSongs.size()];
        return playedSongs.toArray(song);
    }

    /**
     * Wraps the raw intent in SafeIntent. Init and command handling run in order on the handler,
     * and exit check 55 is re-armed for 20 s after each start command.
     */
    public void onStartCommand(Intent rawIntent)
    {
        if (Environment.getApplicationContext() == null)
        {
            return;
        }
        final Intent intent = (rawIntent == null) ? null : new SafeIntent(rawIntent);
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                init(intent);
                dealCommand(intent);
            }
        });
        delayCheckExit(20000L);
    }

    public void addUrltoPlayListInPieces(SongBean[] arr)
    {
        Collections.addAll(tempSongBeans, arr);
        LogManager.info(TAG, "addUrltoPlayListInPieces added length:" + tempSongBeans.size());
    }

    // 获取播放列表创建时间戳
    public String getPlayListCreateTime()
    {
        if (mQueueManager == null)
        {
            LogManager.warn(TAG, "mQueueManager is null");
            return "";
        }
        return mQueueManager.getmPlayListCreateTime();
    }

    /**
     * A null array means the songs came earlier in pieces, and those buffered pieces are used and
     * cleared. Switching into the roam playlist from another list saves a snapshot, while any
     * non-roam list discards it.
     */
    public void playMusicList(final SongBean[] songBeans, int position, long id, String onlineId, String onlineType,
        String coverName, String coverUrl)
    {
        LogManager.info(TAG, "playMusicList pos:" + position +
            ", playlistId:" + id + ", onlineType:" + onlineType + ", onlineListId:" + onlineId);
        List<SongBean> mTempList = new ArrayList<>();
        if (songBeans == null)
        {
            if (ArrayUtils.isEmpty(tempSongBeans))
            {
                return;
            }
            mTempList.addAll(tempSongBeans);
            tempSongBeans.clear();
        }
        else
        {
            Collections.addAll(mTempList, songBeans);
        }
        boolean isRoamPlayList = "com.huawei.hms.mediacenter.online_roam_playlist".equals(onlineId);
        if (isRoamPlayList && !"com.huawei.hms.mediacenter.online_roam_playlist".equals(getPlaylistOnlineId()))
        {
            mRoamInfo = mQueueManager.getCurrentPlaylistInfo();
        }
        else if (!isRoamPlayList)
        {
            mRoamInfo = null;
        }
        setPlaylist(mTempList, position, id, onlineId, onlineType, coverName, coverUrl);
    }

    // 获取当前播放歌曲的音质
    public int getCurrentQuality()
    {
        return ListenQualityController.getInstance().getCurPlayQuality();
    }

    public void setPauseAfterCurSong(boolean isNeedPauseAfterCurSong)
    {
        LogManager.info(TAG, " setPauseAfterCurSong: " + isNeedPauseAfterCurSong);
        this.isNeedPauseAfterCurSong = isNeedPauseAfterCurSong;
    }

    public boolean isPauseAfterCurSong()
    {
        return isNeedPauseAfterCurSong;
    }

    /**
     * Handles the end of a track. A pause-after-current request stops here after a full queue
     * save. A natural end with a repeat pending restarts the song. Otherwise it moves to the next
     * song, or closes a one-shot play and reloads the saved queue. Playback complete is then
     * broadcast from the queue manager's handler.
     */
    public void dealPlayEnd(boolean isManual)
    {
        if (isNeedPauseAfterCurSong)
        {
            LogManager.info(TAG, "isNeedPauseAfterCurSong exit ");
            setPauseAfterCurSong(false);
            saveQueue(true, false, null);
        }
        else
        {
            setPauseAfterCurSong(false);
            if (isManual && (isRepeatCurrent() || mLeftRepeatCount > 0) && !mOneShot)
            {
                // onSongChanged会清空重复次数，之后恢复为减一后的值
                int leftRepeat = mLeftRepeatCount;
                // For example, with 3 repeats left the song restarts and 2 remain. With
                // repeat-current on and 0 left, it replays and the count stays 0.
                mLeftRepeatCount = leftRepeat > 0 ? leftRepeat - 1 : 0;
                int remainRepeat = mLeftRepeatCount;
                onSongChanged(true, false);
                mLeftRepeatCount = remainRepeat;
                return;
            }
            if (!mOneShot)
            {
                next(false, false);
            }
            else
            {
                notifyChange("com.huawei.hms.mediacenter.closeplayback");
                stop(true);
                reloadQueue();
                if (mQueueManager.getQueueLength() <= 0)
                {
                    LogManager.info(TAG, "oneshot close playback reload 0 songs");
                    makeDefaultPlaylist();
                }
            }
            // Posted on the queue manager's handler, so the complete broadcast follows the queue
            // work started just above.
            mQueueManager.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    LogManager.info(TAG, "handleMessage TRACK_ENDED, send PlayActions.PLAYBACK_COMPLETE 3");
                    notifyChange("com.huawei.hms.mediacenter.playbackcomplete");
                }
            });
        }
    }

    private boolean isRepeatCurrent()
    {
        return mQueueManager.isRepeatCurrent();
    }

    /**
     * Turns persistence on or off. saveQueue does nothing while this is off.
     */
    public void setSaveQueue(boolean onOff)
    {
        isSaveQueue = onOff;
    }

    /**
     * 设置播放状态
     *
     * @param isPlaying 是否播放状态
     */
    public void setIsPlaying(boolean isPlaying)
    {
        this.mIsPlaying = isPlaying;
    }

    public boolean isDrivingMode()
    {
        return isDrivingMode;
    }

    public long fileDuration()
    {
        // 播放器未完成初始化时返回-1用于识别
        return mPlayer.isInited() ? mPlayer.duration() : -1;
    }

    public boolean getHiresStatus()
    {
        return false;
    }

    /**
     * Sound-effect hooks for KernelMediaController. The effect runs only in the ffmpeg player's own
     * audio output, reached through the player's proxy. Sound improve (the high-res effect) follows
     * the hi-res status.
     */
    public boolean isEnableSoundImprove()
    {
        return getHiresStatus();
    }

    public boolean isSetSoundEffectAudioFormat()
    {
        return mPlayer.mPlayerProxy.isSetSoundEffectAudioFormat();
    }

    /**
     * The effect handles mono and stereo only, so multi-channel songs cannot run it.
     */
    public boolean judgeCanRunEffect(SongBean songBean)
    {
        return !SongBean.isMultiChannel(songBean);
    }

    public void reCreateAudioTrack()
    {
        mPlayer.mPlayerProxy.reCreateAudioTrack();
    }

    /**
     * The next source is opened with the ffmpeg player, if its native decoder is loaded.
     */
    public void tryFfmpegPlay()
    {
        if (com.huawei.hwvplayer.media.FfmpegLibLoader.isLoaded())
        {
            mPlayer.mPlayerProxy.changeToFfmpeg();
        }
    }

    public int getPaySongStatus()
    {
        return 0;
    }

    public boolean isDownloadingLyric(String songId)
    {
        return false;
    }

    @Override
    public long duration()
    {
        // For audition URLs, the audition length is reported instead of the player's duration.
        if (SongUtils.isAuditionUrl(mCurrentSong))
        {
            return SongUtils.getAuditionDuration(mCurrentSong);
        }
        return super.duration();
    }

    /**
     * The queue is reloaded only when leaving driving mode. Going from off to off, or from on to
     * on, changes nothing.
     */
    public void setDrivingMode(final boolean drivingMode)
    {
        boolean isFromSameMode = isDrivingMode == drivingMode;
        isDrivingMode = drivingMode;
        // 退出车载模式时重新加载队列
        if (!isDrivingMode && !isFromSameMode)
        {
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    reloadQueue();
                    notifyChange("com.huawei.hms.mediacenter.metachanged");
                    notifyChange("com.huawei.hms.mediacenter.queuechanged");
                }
            });
        }
    }

    public boolean isShouldRemindQuality()
    {
        return mPlayer != null && mPlayer.shouldRemindNetWork();
    }

    /**
     * Does nothing in driving mode. After loading the saved queue, it opens the current song
     * paused and seeks to the saved position without a broadcast. It also restores the played time
     * for reporting. An unprepared song not marked for reopening causes the playlist to be
     * cleaned.
     */
    public void reloadQueue()
    {
        LogManager.info(TAG, "reloadQueue");
        if (isDrivingMode())
        {
            LogManager.info(TAG, "isDrivingMode,not reloadQueue");
            return;
        }
        mQueueManager.reloadQueue();
        // 判断是否有播放的歌曲
        if (getAudioId() != -1)
        {
            openCurrent();
            boolean inited = isInitialized();
            if (inited)
            {
                long recordPos = mQueueManager.getRecordSeekPos();
                LogManager.info(TAG, " reloadQueue recordPos: " + recordPos);
                seekSilent(recordPos);
            }
            long recordPlayTime = mQueueManager.getRecordPlayTime();
            LogManager.info(TAG, " reloadQueue  recordPlayTime: " + recordPlayTime);
            if (mPlayer != null && recordPlayTime > 0)
            {
                mPlayer.enableReport(recordPlayTime);
            }

            if (!inited)
            {
                if (!mReOpenCurrentWhenPlay)
                {
                    LogManager.info(TAG, "song is useless");
                    mQueueManager.cleanPlaylist();
                }
            }
        }
    }

    private void seekSilent(long recordPos)
    {
        // Calls the base seek directly, skipping the ARN check and the play-state broadcast in
        // seek.
        super.seek(recordPos);
    }

    public boolean needRefreshProgress()
    {
        return isPlaying() || mPlayer.isDownloadingTempFile();
    }

    public void clearVoice(boolean needClean)
    {
        mPlayer.clearVoice(needClean);
    }

    /**
     * Removes every queued message and callback first, so no delayed open, pause or exit runs
     * during or after cleanup. It then stops, broadcasts close playback, stops the session and
     * releases the wake lock.
     */
    @Override
    public void doClean()
    {
        mHandler.removeCallbacksAndMessages(null);
        super.doClean();
        LogManager.info(TAG, "doClean");
        stop();
        notifyChange("com.huawei.hms.mediacenter.closeplayback");
        mMediaSession.setPlayState(PlaybackStateCompat.STATE_STOPPED);
        mMediaSession.releaseScreenLock();
        releaseWakelock();
    }

    private void releaseWakelock()
    {
        if (mWakeLock != null)
        {
            mWakeLock.release();
        }
    }

    /**
     * 设置播放器音量大小
     */
    public void setVolume(final float volume)
    {
        LogManager.info(TAG, "setVolume");
        if (null != mPlayer)
        {
            try
            {
                // The volume is limited to 0 to 1; for example, 1.3 becomes 1.0 and -0.2 becomes
                // 0. Exceptions from the player are caught and logged.
                mPlayer.setVolume(Math.min(Math.max(volume, 0f), 1f));
            }
            catch (Exception e)
            {
                LogManager.error(TAG, "Exception");
            }
        }
    }

    public MediaSessionCompat.Token getMediaSessionToken()
    {
        return mMediaSession.getMediaSessionToken();
    }

    /**
     * Only sets the step frequency to 0; the bundle is used just to log whether it is present.
     */
    public void stopRunning(Bundle visitControl)
    {
        LogManager.info(TAG, "stopRunning has data:" + (null != visitControl));
        mStepFrequency = 0;
    }

    @Override
    public void onUpdateSize(int size)
    {

    }

    @Override
    public boolean isPlayingState()
    {
        return this.isPlaying();
    }

    public int getBitRate()
    {
        int bitRate = 0;
        if (mPlayer != null)
        {
            bitRate = mPlayer.getBitRate();
        }
        LogManager.info(TAG, "getBitRate: " + bitRate);
        return bitRate;
    }

    public int getBufferPercentage()
    {
        return mPlayer.getBufferPercentage();
    }

    @Override
    public void onCurrentSongInfoChanged()
    {
        // Non-VIP listeners of an audition fragment get quality 1. Everyone else gets the
        // downloaded quality, with 1 when it is not a number. The big picture is then loaded, and
        // both success and failure broadcast meta changed with changedSong false.
        queueNextRefresh(10);
        mCurrentSong = getCurrentInfo();
        if (null != mCurrentSong)
        {
            if (!AccountHelper.isVip() && mCurrentSong.getPlayFragmentFlag())
            {
                ListenQualityController.getInstance().setCurPlayQuality(1);
            }
            else
            {
                ListenQualityController.getInstance().setCurPlayQuality(
                    MathUtils.parseInt(mCurrentSong.getDownloadedQuality(), 1));
            }
            LogManager.debug(TAG, "Start load new pic, url:" + mCurrentSong.getBigPic());
            GlideHelper.downloadPic(mCurrentSong.getBigPic(), new RequestListener<Drawable>()
            {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                    boolean isFirstResource)
                {
                    LogManager.info(TAG, "Load failed:" + e);
                    notifyChange("com.huawei.hms.mediacenter.metachanged", 0, false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource)
                {
                    LogManager.info(TAG, "Load success");
                    queueNextRefresh(10);
                    notifyChange("com.huawei.hms.mediacenter.metachanged", 0, false);
                    return false;
                }
            });
        }
    }

    public void setPaySongPlayStatus(int paySongPlayStatus)
    {
        LogManager.info(TAG, " setPaySongPlayStatus: " + paySongPlayStatus);
    }

    /**
     * Needs a player. The position goes to the player and is also stored on the current song,
     * where the listener's onReadyPlay reads it.
     */
    public void setSongPlayPos(long historyPos)
    {
        if (mPlayer != null)
        {
            LogManager.info(TAG, "setSongPlayPos, pos: " + historyPos);
            mPlayer.setSongPlayPos(historyPos);
            getCurrentInfo().setPlayPositon(historyPos);
        }
    }

    public void setAllowNoNetToast(boolean isNotToast)
    {
        LogManager.info(TAG, "setNoNetToast ,isNotToast: " + isNotToast);
        // The argument is stored as is; true lets toastNoNet send its error broadcast.
        allowNoNetToast = isNotToast;
    }

    public void setContinuePlayReminder(ContinuePlayReminder reminder)
    {
        mContinuePlayReminder = reminder;
        if (mPlayer != null)
        {
            mPlayer.setContinuePlayReminder(reminder);
        }
    }

    // 与当前速度相差超过MIX_SPEED时才修改播放速度
    @Override
    public void setPlaySpeed(final float speed)
    {
        // When the speed really changes, a paused player is started first and the speed is then
        // applied. For example, with mPlaySpeed 1.0, a request for 1.5 applies while 1.05 is
        // ignored.
        LogManager.info(TAG, "setPlaySpeed: " + speed);
        if (Math.abs(mPlaySpeed - speed) > MIX_SPEED)
        {
            boolean wasPlaying = isPlaying();
            if (!wasPlaying)
            {
                start();
            }
            // 播放时候，需要设置播放器速率
            super.setPlaySpeed(speed);
            mPlaySpeed = speed;
        }
    }

    public void stopDownload()
    {
        if (mPlayer != null)
        {
            mPlayer.stopDownloadFromOut();
        }
    }

    @Override
    public void setPlaylist(Collection<SongBean> list, int position, long playlistId, String onlineId, String onlineType, String coverName, String coverUrl)
    {
        // A new playlist leaves one-shot mode and sets the no-net latch again.
        showNetError = true;
        mOneShot = false;
        LogManager.info(TAG, "setPlaylist");
        super.setPlaylist(list, position, playlistId, onlineId, onlineType, coverName, coverUrl);
    }

    /**
     * 歌曲替换
     *
     * @param oldSong  要替换的歌曲
     * @param newSong  新的
     * @param autoPlay 自动播放新的
     */
    public void replacePlayingBean(SongBean oldSong, SongBean newSong, boolean autoPlay)
    {
        // Null songs are ignored. Whether the queue manager replaced anything is only logged.
        if (oldSong == null || newSong == null)
        {
            return;
        }
        boolean replaced = mQueueManager.replacePlayingBean(oldSong, newSong, autoPlay);
        LogManager.info(TAG, "replacePlayingBean , replaced:" + replaced + ", len:" + getQueueLength());
    }

    private void notifyNoNet()
    {
        LogManager.info(TAG, "notifyNoNet");
        SafeBroadcastSender.build("com.huawei.hms.mediacenter.no_net_connect").localDefaultSender().send();
    }

    /**
     * In one-shot mode, a streaming source or a non-media content URI is left alone. A file that
     * no longer exists stops playback and reloads the queue. In queue mode, the changed ids go to
     * the playlist check through message 8.
     */
    private void refreshPlayingData(long[] ids, boolean stopped)
    {
        LogManager.info(TAG, "refreshPlayingData");
        final String path = getPath();
        if (mOneShot && path != null)
        {
            if (mPlayer.isHttpStreaming() || path.startsWith("content://") && !path.startsWith("content://media/"))
            {
                return;
            }
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (!FileUtils.isFileExists(path))
                    {
                        stop(true);
                        reloadQueue();
                        notifyChange("com.huawei.hms.mediacenter.metachanged");
                        notifyChange("com.huawei.hms.mediacenter.queuechanged");
                    }
                }
            });
        }
        else
        {
            Message msg = mHandler.obtainMessage(8);
            msg.obj = ids;
            msg.arg1 = stopped ? 1 : 0;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Reacts to the local player's completion, error and ready events, deciding whether to
     * advance, pause or report.
     */
    private class IPlayStateChangeListenerImpl implements IPlayStateChangeListener
    {
        @Override
        public void onComplete(boolean isPlayComplete)
        {
            // True on a non-Wi-Fi connection. Together with the player's reminder flag, it means
            // the user may need to approve mobile data.
            boolean isNetShouldRemind = NetworkStartup.isNetworkConn() &&
                !NetworkStartup.isOnlyWifiConn();
            boolean remindQuality = isNetShouldRemind && isShouldRemindQuality();
            LogManager.info(TAG, "onComplete  isNetShouldRemind： " + isNetShouldRemind +
                " remindQuality: " + remindQuality);
            // An incomplete download at song end while online, with no mobile-data reminder, is
            // treated as an error and pauses.
            if (!isPlayComplete && NetworkStartup.isNetworkConn() && !remindQuality)
            {
                LogManager.warn(TAG, "Play complete, but the song did not download complete.");
                pause();
                sendOnErrorBroadcast("com.huawei.hms.mediacenter.play_error", 2010004, false);
                return;
            }

            SongBean nowSong = getCurrentInfo();
            if (null == nowSong)
            {
                LogManager.error(TAG, "onComplete nowSong is null");
                return;
            }

            int percent = mPlayer.getPercent();
            boolean isStreaming = mPlayer.isHttpStreaming();
            LogManager.info(TAG, "onComplete: percent = " + percent + ", isStreaming:" + isStreaming);
            int fullPercent = 100;
            // A streaming song that stops short of 100% while offline, or waiting for mobile-data
            // approval, pauses with the no-net code. Repeat-current songs and songs that play
            // without network are not stopped this way.
            if (isStreaming && (!NetworkStartup.isNetworkConn() || remindQuality) &&
                !isRepeatCurrent() && percent < fullPercent && !nowSong.canPlayWithoutNet())
            {
                LogManager.error(TAG, "Disconnected with net, can not play net songs.");
                pause();
                sendOnErrorBroadcast("com.huawei.hms.mediacenter.play_error", 2010003, false);
                return;
            }

            // Outside running playlists, dealPlayDisable may end playback here instead of moving
            // to the next track.
            if (!SongUtils.isRunningPlayList(mQueueManager.getPlaylistOnlineType()) && dealPlayDisable())
            {
                return;
            }
            if (null != mWakeLock)
            {
                // Keeps the CPU awake for up to 30 s while message 1 moves to the next track.
                // Message 22 releases the lock after 10 s.
                mWakeLock.acquire(30000);
            }
            mHandler.sendEmptyMessage(1);
            mHandler.sendEmptyMessageDelayed(22, 10000);
        }

        @Override
        public void onError(boolean isReported, boolean isInitialized, int errCode, boolean isUserForcePlay)
        {
            if (isReported)
            {
                return;
            }
            sendOnErrorBroadcast("com.huawei.hms.mediacenter.play_error", errCode, isUserForcePlay);
            processPlayError(errCode, true, isInitialized, isUserForcePlay);
        }

        @Override
        public void onReadyPlay(boolean isAutoPlay, final boolean isUserforceplay)
        {
            LogManager.info(TAG, " onReadyPlay: " + isAutoPlay);
            if (isAutoPlay)
            {
                long historyPos = getCurrentInfo().getPlayPositon();
                if (historyPos > 0)
                {
                    LogManager.info(TAG, "song historyPos :" + historyPos);
                    seek(historyPos);
                    getCurrentInfo().setPlayPositon(0);
                }
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        autoPlay(isUserforceplay);
                    }
                });
            }
        }

        /**
         * Lets playback go on while playing with network, in one-shot mode or away from the last
         * local song, unless the player shows a dialog. Otherwise it goes idle and broadcasts
         * completion. It also sends the no-net code when the next song is online and there is no
         * network.
         */
        private boolean dealPlayDisable()
        {
            boolean ignorePlayDisable = mIsPlaying && (NetworkStartup.isNetworkConn() || mOneShot ||
                !mQueueManager.isPlayingLastLocal()) && !mPlayer.isShowInDiadlog();
            if (ignorePlayDisable)
            {
                return false;
            }
            ItemBean nextObj = getNextBean();
            if (null != nextObj && nextObj.isOnlineSong() && !NetworkStartup.isNetworkConn() &&
                mQueueManager.isPlayingLastLocal())
            {
                sendOnErrorBroadcast("com.huawei.hms.mediacenter.play_error", 2010003, false);
            }
            gotoIdleState();
            notifyChange("com.huawei.hms.mediacenter.playbackcomplete");
            return true;
        }
    }

    private class DataSourceChangeListenerImpl implements DataSourceChangeHelper.DataSourceChangeListener
    {
        @Override
        public void onSDUriChanged()
        {
            // A change of storage URI pauses local playback only; streams and shutdown are left
            // alone.
            if (!mPlayer.isHttpStreaming() && !mShuttingDown)
            {
                pausePlaylist();
            }
        }

        @Override
        public void onSDPathChanged(String oldPath)
        {
            // no op
        }

        @Override
        public void onNewDownloadChanged(String songId)
        {
            // Empty ids are ignored. The song id is sent as message 43 after 2 s.
            if (!TextUtils.isEmpty(songId))
            {
                Message msg = mHandler.obtainMessage(43);
                msg.obj = songId;
                mHandler.sendMessageDelayed(msg, 2000);
            }
        }

        @Override
        public void onDataChanged(final long[] ids, Uri uri)
        {
            // During shutdown, data changes are ignored.
            if (mShuttingDown)
            {
                return;
            }
            boolean newStopped = stopIfReject(uri);
            refreshPlayingData(ids, newStopped);
        }

        @Override
        public void onFilterChanged()
        {
            // After a filter change, message 56 builds a default playlist if the queue is now
            // empty.
            mHandler.sendEmptyMessage(56);
        }

        /**
         * A non-null URI counts as a removal. Outside one-shot mode, a player path under the
         * removed URI path stops the player on the handler. The result is passed on as the stopped
         * flag in message 8's arg1.
         */
        private boolean stopIfReject(Uri uri)
        {
            boolean pathRemoved = uri != null;
            if (pathRemoved && !mOneShot)
            {
                final String path = getPath();
                if (path != null)
                {
                    final String uriPath = uri.getPath();
                    if (uriPath != null && path.startsWith(uriPath))
                    {
                        mHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                mPlayer.stop();
                            }
                        });
                    }
                }
            }
            return pathRemoved;
        }
    }
}
