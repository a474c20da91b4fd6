/*
 * Wraps a MediaSessionCompat that connects system controllers to MediaPlaybackServiceImpl. The
 * constructor creates the session and registers a media-button receiver and MyCallback, so
 * incoming play, pause, skip, seek and custom actions are passed to the playback singleton. In the
 * other direction, setPlayState publishes the playback state and activates the session,
 * sendMediaSessionEvent emits custom events, and updateMetadata builds track metadata in a
 * cancellable RefreshRun submitted to BackgroundTaskUtils. All three outgoing paths do nothing
 * while MediaButtonHelper reports party mode. eventCaller is shared state: onMediaButtonEvent
 * records it before the dispatch that reaches onPlay and onPause, which read it.
 */
package com.huawei.hms.mediacenter.localmusic;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import app.logging.LogManager;

import com.huawei.hms.common.components.glide.GlideHelper;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.BackgroundTaskUtils;
import com.huawei.hms.common.utils.BundleUtils;
import com.huawei.hms.common.utils.MusicStringUtils;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.playback.interfaces.IScreenLock;
import com.huawei.hms.mediacenter.playback.queue.QueueManager;
import com.huawei.hms.mediacenter.playback.systeminteract.MediaButtonHelper;
import com.huawei.hms.mediacenter.playback.systeminteract.MediaButtonIntentReceiver;
import com.huawei.hms.mediacenter.utils.SongUtils;

/**
 * MediaSession控制类
 */
public class MediaSessionController implements IScreenLock {

    /**
     * 创建MusicMediaSession时的Tag
     */
    public static final String SESSION_TAG = "com.android.mediacenter.mediasession";

    /**
     * 请求歌词的ACTION
     */
    public static final String LYRIC_PATH_ACTION = "com.android.mediacenter.action.LYRIC_PATH";

    /**
     * 返回歌词路径的事件
     */
    public static final String LYRIC_PATH_RESULT = "com.android.mediacenter.result.LYRIC_PATH";

    /**
     * 请求付费状态的ACTION
     */
    public static final String PAY_STATUS_ACTION = "com.android.mediacenter.action.PAY_STATUS";

    /**
     * 返回付费状态
     */
    public static final String PAY_STATUS_RESULT = "com.android.mediacenter.result.PAY_STATUS";

    /**
     * 设置循环模式的ACTION
     */
    public static final String REPEAT_MODE_ACTION = "com.android.mediacenter.action.REPEAT_MODE";

    /**
     * 彻底停止的ACTION
     */
    public static final String MEDIACENTER_REAL_STOP_ACTION = "com.android.mediacenter.action.REAL_STOP";

    /**
     * 歌词路径的bundle key
     */
    public static final String BUNDLE_KEY_LYRIC_PATH = "lyric_path_key";

    /**
     * 付费状态的bundle key
     */
    public static final String BUNDLE_KEY_PAY_STATUS = "pay_status_key";

    /**
     * 循环状态的bundle key
     */
    public static final String BUNDLE_KEY_REPEAT_MODE = "repeat_mode_key";

    public static final String TAG = "MediaSessionController";

    /**
     * Created in the constructor, read by every publishing method and by RefreshRun, and released
     * by releaseScreenLock.
     */
    public MediaSessionCompat mSessionCompat;

    /**
     * Initialised at declaration, so it exists before the constructor body runs initMediaSession
     * and registers it with the session.
     */
    public MediaSessionCompat.Callback mCallback = new MyCallback();

    /**
     * The most recently submitted metadata job, kept so the next updateMetadata call can cancel it
     * before submitting a new one.
     */
    public RefreshRun mRunnable;

    /**
     * The "event_caller" extra of the last media-button intent that MediaButtonHelper did not
     * consume. It stays null until such an intent arrives and keeps its value for later onPlay and
     * onPause checks.
     */
    public String eventCaller = null;

    public MediaSessionController() {

        initMediaSession();
    }

    private void initMediaSession() {
        LogManager.info(TAG, "initMediaSession...");
        // The ComponentName sends media-button broadcasts to MediaButtonIntentReceiver. With a
        // null pending intent, the support library builds one from that component.
        mSessionCompat = new MediaSessionCompat(Environment.getApplicationContext(), SESSION_TAG,
                new ComponentName(Environment.getApplicationContext().getPackageName(),
                        MediaButtonIntentReceiver.class.getName()),
                null);
        // Declares that the session handles both media buttons and transport controls, the two
        // input paths MyCallback serves.
        mSessionCompat.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mSessionCompat.setCallback(mCallback);
    }

    public MediaSessionCompat getMediaSession() {
        return mSessionCompat;
    }

    /**
     * 获取mediaSessionToken
     *
     * @return 返回对应的mediaSessionToken
     */
    @Override
    public MediaSessionCompat.Token getMediaSessionToken() {
        // Returns null when no session exists, so callers must handle a null token.
        return (null != mSessionCompat) ? mSessionCompat.getSessionToken() : null;
    }

    /**
     * 释放锁屏界面
     */
    @Override
    public void releaseScreenLock() {
        LogManager.info(TAG, "releaseMediaSession...");
        if (null != mSessionCompat) {
            mSessionCompat.release();
        }
    }

    /**
     * controller中的callback
     */
    private class MyCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            LogManager.info(TAG, "onPlay ");

            // This check uses the eventCaller recorded by onMediaButtonEvent. A transport-control
            // call that did not come through a button is judged by whichever caller was recorded
            // last.
            if (MediaButtonHelper.getInstance().isNotNeedHandle(eventCaller)) {
                LogManager.warn(TAG, "onPlay check is off, return");
                return;
            }
            // Starts only when idle, so a duplicate play request does nothing.
            if (!MediaPlaybackServiceImpl.getInstance().isPlaying()) {
                MediaPlaybackServiceImpl.getInstance().start();
            }
        }

        @Override
        public void onStop() {
            LogManager.info(TAG, "onStop");
            // Stop from a controller goes to fakeStop. The full stop is reached only through
            // MEDIACENTER_REAL_STOP_ACTION in onCustomAction.
            MediaPlaybackServiceImpl.getInstance().fakeStop();
        }

        @Override
        public void onPause() {
            LogManager.info(TAG, "onPause ");
            if (MediaButtonHelper.getInstance().isNotNeedHandle(eventCaller)) {
                LogManager.warn(TAG, "onPause check is off, return");
                return;
            }
            // Pauses only while playing, mirroring onPlay, so duplicate pause requests do nothing.
            if (MediaPlaybackServiceImpl.getInstance().isPlaying()) {
                MediaPlaybackServiceImpl.getInstance().pause();
            }
        }

        @Override
        public void onSkipToNext() {
            LogManager.info(TAG, "onSkipToNext");
            // Unlike play and pause, skip, stop and seek requests are not filtered through
            // eventCaller.
            MediaPlaybackServiceImpl.getInstance().next(true, true);
        }

        @Override
        public void onSkipToPrevious() {
            LogManager.info(TAG, "onSkipToPrevious");
            MediaPlaybackServiceImpl.getInstance().prev(true);
        }

        /**
         * @param queueId 用于控制播放器跳转.
         */
        @Override
        public void onSkipToQueueItem(long queueId) {
            LogManager.debug(TAG, "onSkipToQueueItem");
            super.onSkipToQueueItem(queueId);

            // Queue ids are resolved through QueueManager. An unknown id yields null, and the
            // request is dropped with only a warning.
            SongBean song = QueueManager.getInstance().getBeanFromId(queueId);
            if (song == null) {
                LogManager.warn(TAG, "song is null");
                return;
            }
            MediaPlaybackServiceImpl.getInstance().open(song, true);
        }

        @Override
        public void onSeekTo(long pos) {
            LogManager.info(TAG, "onSeekTo: " + pos);

            // The position is passed unchanged, in the milliseconds the controller sent.
            MediaPlaybackServiceImpl.getInstance().seek(pos);
        }

        @Override
        public void onFastForward() {
            super.onFastForward();
            LogManager.info(TAG, "onFastForward");
        }

        @Override
        public void onRewind() {
            super.onRewind();
            LogManager.info(TAG, "onRewind");
        }

        /**
         * 自定义操作
         *
         * @param action 自定义action
         * @param extras action携带的参数
         */
        @Override
        public void onCustomAction(String action, Bundle extras) {
            LogManager.info(TAG, "onCustomAction");
            super.onCustomAction(action, extras);

            // Three custom actions are recognised; any other action string is only logged.
            if (REPEAT_MODE_ACTION.equals(action)) {
                try {
                    // A missing key gives the default 0. A value that raises ClassCastException is
                    // caught below, so a malformed bundle is dropped instead of failing the
                    // callback.
                    int repeatMode = BundleUtils.getInt(extras, BUNDLE_KEY_REPEAT_MODE, 0);
                    // 有效的循环模式为0到3
                    if (repeatMode > 3 || repeatMode < 0) {
                        LogManager.warn(TAG, "wrong repeat mode, drop it. mode = " + repeatMode);
                        return;
                    }
                    MediaPlaybackServiceImpl.getInstance().setPlayMode(repeatMode);
                } catch (ClassCastException e) {
                    LogManager.warn(TAG, "exception bundle");
                }
            } else if (PAY_STATUS_ACTION.equals(action)) {
                // The answer goes back as a PAY_STATUS_RESULT session event, not as a return
                // value. Nothing is sent when no song is current.
                SongBean infoProvider = MediaPlaybackServiceImpl.getInstance().getCurrentInfo();
                if (infoProvider == null) {
                    LogManager.warn(TAG, "song is nullpoint");
                    return;
                }
                // An audition URL gives pay_status_key = 1; any other song gives 0.
                int payStatus = SongUtils.isAuditionUrl(infoProvider) ? 1 : 0;
                Bundle bundle = new Bundle();
                bundle.putInt(BUNDLE_KEY_PAY_STATUS, payStatus);
                sendMediaSessionEvent(PAY_STATUS_RESULT, bundle);
            } else if (MEDIACENTER_REAL_STOP_ACTION.equals(action)) {
                // The service is stopped first, then STATE_STOPPED is published right away so
                // controllers reflect the stop.
                MediaPlaybackServiceImpl.getInstance().stop();
                setPlayState(PlaybackStateCompat.STATE_STOPPED);
            } else {
                LogManager.debug(TAG, "Nothing to do");
            }
        }

        @Override
        public boolean onMediaButtonEvent(Intent intent) {
            LogManager.info(TAG, "onMediaButtonEvent");

            MediaButtonHelper mediaButtonHelper = MediaButtonHelper.getInstance();
            // Returning true consumes the intent, either because buttons must be ignored or
            // because the helper handled the key itself. In both cases the default dispatch to
            // onPlay and onPause is skipped.
            if (mediaButtonHelper.isNotHandleMediaButton() ||
                    mediaButtonHelper.handleMediaButton(intent)) {
                LogManager.info(TAG, "deal by mediaButtonHelper or not need handle ");
                return true;
            } else {
                // Recorded before the super call because the default implementation turns the key
                // into onPlay or onPause, and those read eventCaller.
                eventCaller = intent.getStringExtra("event_caller");
                LogManager.info(TAG, "deal by onMediaButtonEvent ,eventCaller: " + eventCaller);
                return super.onMediaButtonEvent(intent);
            }
        }
    }

    /**
     * One metadata snapshot job. Each updateMetadata call creates a new instance and cancels the
     * previous one through isCancel.
     */
    class RefreshRun implements Runnable {
        /**
         * Declared volatile because updateMetadata writes it while the submitted job, run by
         * BackgroundTaskUtils, reads it.
         */
        public volatile boolean isCancel;

        public RefreshRun() {}

        private void canCel() {
            isCancel = true;
        }

        @Override
        public void run() {

            // The first check skips every service read when the job was superseded before it
            // began.
            if (isCancel) {
                LogManager.warn(TAG, "cur run is cancel");
                return;
            }
            long duration = MediaPlaybackServiceImpl.getInstance().duration();
            String trackName = MediaPlaybackServiceImpl.getInstance().getTrackName();
            String artistName = MediaPlaybackServiceImpl.getInstance().getArtistName();
            String albumName = MediaPlaybackServiceImpl.getInstance().getAlbumName();
            int pos = MediaPlaybackServiceImpl.getInstance().getQueuePosition();
            int nums = MediaPlaybackServiceImpl.getInstance().getQueueLength();

            // An unknown or empty artist name is blanked rather than shown.
            if (MusicStringUtils.isUnknown(artistName) || TextUtils.isEmpty(artistName)) {
                artistName = "";
            }

            // An empty queue also blanks the artist: nums = 0 gives an artist of "" whatever the
            // service reports.
            if (nums == 0) {
                artistName = "";
            }
            MediaMetadataCompat.Builder mediaBuilder = new MediaMetadataCompat.Builder();
            SongBean currentInfo = MediaPlaybackServiceImpl.getInstance().getCurrentInfo();
            // Artwork is requested at 400 x 400 from the song's big picture. With no current song,
            // or a null result, the ART key is left out.
            Bitmap bitmap = currentInfo == null ? null : GlideHelper.getBitmap(
                    currentInfo.getBigPic(), 400, 400,
                    false);

            LogManager.info(TAG, "session load bitmap:" + bitmap);

            if (bitmap != null) {
                mediaBuilder
                        .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap);
            }

            mediaBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, trackName);
            mediaBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumName);
            mediaBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistName);
            // The queue length fills both the disc-number and track-count keys, and the queue
            // position fills the track number, exactly as the service reports them.
            mediaBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DISC_NUMBER, (long) nums);
            mediaBuilder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, (long) nums);
            mediaBuilder.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, (long) pos);
            mediaBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, artistName);

            mediaBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);

            // A second cancel check just before publishing, so a job superseded while the bitmap
            // loaded cannot overwrite newer metadata.
            if (isCancel) {
                LogManager.warn(TAG, "setMetadata,cur run is cancel");
                return;
            }
            LogManager.info(TAG,
                    " setMetadata" + ", duration: " + duration + " pos: " + pos + " nums: " + nums);

            mSessionCompat.setMetadata(mediaBuilder.build());
        }
    }

    @Override
    public void sendMediaSessionEvent(String event, Bundle extras) {
        LogManager.info(TAG, " sendMediaSessionEvent" + " event : " + event);
        // A missing session or party mode suppresses the event entirely.
        if (mSessionCompat == null || MediaButtonHelper.getInstance().isPartyModeON()) {
            LogManager.warn(TAG, " not need sendMediaSessionEvent");
            return;
        }
        try {
            // An IllegalStateException from sending is logged and not passed on to the caller.
            mSessionCompat.sendSessionEvent(event, extras);
        } catch (IllegalStateException e) {
            LogManager.error(TAG, TAG + e);
        }
    }

    @Override
    public void setPlayState(int state) {
        LogManager.info(TAG, " setMediaSessionPlayState state : " + state);
        if (mSessionCompat == null || MediaButtonHelper.getInstance().isPartyModeON()) {
            LogManager.warn(TAG, " not need setPlayState");
            return;
        }
        // The position is sampled now and stamped with elapsedRealtime at speed 1.0, so
        // controllers can extrapolate progress without further updates.
        long pos = MediaPlaybackServiceImpl.getInstance().position();
        // The advertised actions match the transport callbacks that MyCallback forwards to the
        // service.
        PlaybackStateCompat.Builder stateBuilderSession = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_SEEK_TO
                        | PlaybackStateCompat.ACTION_STOP);

        stateBuilderSession.setState(state, pos, 1.0F,
                SystemClock.elapsedRealtime());
        LogManager.info(TAG, " setMediaSessionPlayState position : " + pos);

        try {
            mSessionCompat.setPlaybackState(stateBuilderSession.build());
        } catch (IllegalStateException e) {
            LogManager.error(TAG, TAG + e);
        }
        // The session is activated by the first published state, even when setting that state
        // threw.
        if (!mSessionCompat.isActive()) {
            mSessionCompat.setActive(true);
        }
    }

    @Override
    public void updateMetadata() {
        if (mSessionCompat == null || MediaButtonHelper.getInstance().isPartyModeON()) {
            LogManager.warn(TAG, " update failed or not need update ");
            return;
        }
        // Cancelling only sets a flag. A previous job already past its second check still
        // publishes, while one still loading stops before setMetadata.
        if (mRunnable != null) {
            LogManager.info(TAG, "has run,cancel last");
            mRunnable.canCel();
        }
        // Creating a new job for each call gives every job its own cancel flag, so cancelling the
        // old job cannot stop the new one.
        mRunnable = new RefreshRun();
        BackgroundTaskUtils.submit(mRunnable);

    }
}
