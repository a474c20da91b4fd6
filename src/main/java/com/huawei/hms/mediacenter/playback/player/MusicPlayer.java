/*
 * Wraps a PlayerProxy, which can switch between an Android and an ffmpeg backend, behind IPlayer.
 * open reads a Bundle and setDataSource resets the proxy and attaches a source: a content URI, a
 * buffered file (through a decrypting IMediaDataSource or a file descriptor), or a local file. It
 * then prepares synchronously when not auto-playing and asynchronously otherwise. Async readiness
 * arrives through onPrepared, which posts mPreparedRunnable to the handler from initLocalParams;
 * the runnable marks the player initialized and notifies the listener. mLock guards mIsInitialized
 * and the proxy, and initLocalParams must run before setDataSource, stop or any callback, because
 * they use mHandler and mPlayStateChangeListener.
 */
package com.huawei.hms.mediacenter.playback.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Base64;

import app.logging.LogManager;

import com.huawei.hms.common.components.security.CommonMediaDataSource;
import com.huawei.hms.common.components.security.DownloadPosition;
import com.huawei.hms.common.components.security.FileMediaDataSource;
import com.huawei.hms.common.components.security.IMediaDataSource;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.CloseUtils;
import com.huawei.hms.common.utils.PathUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.constant.config.PhoneConfig;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.playback.interfaces.IPlayStateChangeListener;
import com.huawei.hms.mediacenter.playback.interfaces.IPlayer;
import com.huawei.hms.mediacenter.playback.player.extendedplayer.PlayerProxy;
import com.huawei.hms.mediacenter.playback.player.extendedplayer.base.BasePlayer;
import com.huawei.hms.mediacenter.playback.player.online.download.SecurityFlag;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 本地播放器
 */
public class MusicPlayer implements IPlayer, BasePlayer.OnCompletionListener,
        BasePlayer.OnPreparedListener, MediaPlayer.OnInfoListener {
    public static final String TAG = "MusicPlayer";

    /**
     * getMediaDataSource compares mEncryptType with this value to decide whether a buffered file
     * is read through the decrypting FileMediaDataSource.
     */
    public static final String ENCRYPT_TYPE = "AES/OFB";

    /**
     * Multiplier applied to every setVolume value; with the default 1.0, a requested 0.8 reaches
     * the proxy as 0.8.
     */
    public float mVolumeParams = 1.0f;

    /**
     * Read and written under mLock; it gates duration, position, seek, start, setPlaySpeed and
     * setVolume. The sync prepare path sets it directly, while the async path sets it in
     * mPreparedRunnable.
     */
    public boolean mIsInitialized;

    public final Context mContext = Environment.getApplicationContext();

    public IPlayStateChangeListener mPlayStateChangeListener;

    /**
     * Set by setDataSource and cleared by pause, stop and stopPlay; it is passed to onReadyPlay
     * and reused when an error retries with ffmpeg.
     */
    public boolean mAutoPlay;

    public String mCopyrightType;

    /**
     * Read by clearBeanPos and used by duration as a fallback when the proxy reports a short
     * duration.
     */
    public SongBean mBean;

    public final Object mLock = new Object();

    /**
     * Forwarded unchanged to onReadyPlay and onError so the listener knows whether the user forced
     * playback.
     */
    public boolean mIsUserforceplay;

    /**
     * Set at the end of a successful setDataSource in both modes and cleared by cancelPrepare, so
     * a prepared callback that arrives after a reset or stop is dropped.
     */
    public final AtomicBoolean isAsyncPreparing = new AtomicBoolean(false);

    // 标记是否正在同步prepare
    public final AtomicBoolean isSyncPreparing = new AtomicBoolean(false);

    /**
     * 播放地址
     */
    public String mPath;

    /**
     * iv
     */
    public byte[] mIv;

    /**
     * Passed to setDataSource again when tryFfmpegPlay retries the current path.
     */
    public String mEncryptType;

    /**
     * <引用加密的密钥>
     */
    public String mSecretKey;

    /**
     * 用于解密
     */
    public IMediaDataSource mDataSource;

    /**
     * 播放的消息队列
     */
    public Handler mHandler;

    /**
     * Remembers the source kind so the ffmpeg retry uses the same one; stop clears it.
     */
    public boolean isUseNativeDateSource;

    /**
     * Resume position consumed by seekIfNeed; it is cleared only once the player actually reaches
     * it.
     */
    public long mSongPlayPos;

    /**
     * Set by setDataSource and cleared by stop; onError reports to the listener only while it is
     * true.
     */
    public boolean isHasSetSource;

    public Runnable mPreparedRunnable = new Runnable() {

        @Override
        public void run() {
            synchronized (mLock) {
                // A stop or a new setDataSource cleared the flag after onPrepared posted this
                // runnable, so the stale readiness is ignored.
                if (!isAsyncPreparing.get()) {
                    LogManager.warn(TAG, "Prepared, but reseted again");
                    return;
                }
                isAsyncPreparing.set(false);
                setInited(true);
            }

            // The listener is notified after mLock has been released.
            mPlayStateChangeListener.onReadyPlay(mAutoPlay, mIsUserforceplay);
        }
    };

    /**
     * 错误处理回调
     */
    public final BasePlayer.OnErrorListener errorListener = new BasePlayer.OnErrorListener() {

        /**
         * 重新创建播放器
         */
        private void reCreatePlayer() {
            // Stops and releases the dead proxy before a replacement is built.
            MusicPlayer.this.releaseLocalResource();

            synchronized (mLock) {
                // initPlayer assigns mPlayerProxy itself as well as returning it.
                mPlayerProxy = MusicPlayer.this.initPlayer();
            }

        }

        @Override
        public boolean onError(BasePlayer mp, int what, int extra) {
            LogManager.error(TAG,
                    "onError what = " + what + " extra = " + extra + " isHasSetSource: " + isHasSetSource);
            boolean isPrepared = MusicPlayer.this.isInited();
            boolean result = false;
            // Captured before the switch, because the stop() calls below clear isHasSetSource.
            boolean callerNeedInvokeOnError = isHasSetSource; // 在isHasSetSource
                                                              // = true时才上报mPlayStateChangeListener.onError，后面有用到
            switch (what) {
            // Media server died: build a fresh proxy, mark the error handled and send message 3 to
            // the handler after one second.
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                reCreatePlayer();
                result = true;

                mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 1000L);
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                // Extras -4 and 262 only flip the reported result to true; the ffmpeg retry and
                // stop still follow.
                if (extra == -4 || extra == 262) {
                    LogManager.error(TAG, "onError w = 1 (e = -4 e == 262)return true");
                    result = true;
                }
                // A successful ffmpeg retry returns without stopping or telling the listener.
                if (tryFfmpegPlay(mp)) {
                    return true;
                }
                MusicPlayer.this.stop();
                break;
            // Error -38 stops and sends message 6 after one second; a following setDataSource
            // removes that pending message.
            case -38:
                MusicPlayer.this.stop();
                mHandler.sendMessageDelayed(mHandler.obtainMessage(6), 1000L);
                result = true;
                break;
            default:
                if (tryFfmpegPlay(mp)) {
                    return true;
                }
                MusicPlayer.this.stop();
                break;
            }

            // isPrepared was read before stop() cleared initialization, so the listener sees the
            // state at the moment of the error, reported with code 2010002.
            if (callerNeedInvokeOnError) {
                mPlayStateChangeListener.onError(result, isPrepared, 2010002, mIsUserforceplay);

            }
            // Every branch ends by returning true.
            return true;
        }
    };

    /**
     * Declared after mLock, mContext and errorListener, so initPlayer runs with those fields
     * already initialized.
     */
    public PlayerProxy mPlayerProxy = initPlayer();

    /**
     * 清除歌曲的播放位置
     */
    public void clearBeanPos() {
        if (this.mBean == null) {
            return;
        }
        // Only a positive stored position is reset, which avoids a redundant write and log line.
        if (this.mBean.getPlayPositon() > 0) {
            LogManager.info(TAG, " clear song play pos");
            this.mBean.setPlayPositon(0);
        }
    }

    /**
     * Acts only while initialized and playing; a mode switch additionally calls stopPlay after
     * pausing, leaving the source uninitialized.
     */
    public void clearVoice(boolean isModeSwitch) {
        if (isInited() && isPlaying()) {
            pause();
            if (isModeSwitch) {
                stopPlay();
            }
        }
    }

    /**
     * Clears the async flag and removes a posted mPreparedRunnable, so no readiness callback
     * survives a reset.
     */
    private void cancelPrepare() {
        isAsyncPreparing.set(false);
        mHandler.removeCallbacks(mPreparedRunnable);
    }

    @Override
    public long duration() {
        synchronized (mLock) {
            if (isInited()) {
                long duration = mPlayerProxy.getDuration();

                // Short proxy durations fall back to the bean: a proxy value of 0 with a bean
                // value of 180000 returns 180000. If both are under 1000, 1000 is returned, and an
                // uninitialized player returns -1.
                if (duration < 1000) {
                    duration = mBean == null ? 0 : mBean.getDuration();
                    if (duration < 1000) {
                        duration = 1000;
                    }
                }

                return duration;
            }
            return -1;
        }
    }

    public int getAudioSessionId() {
        synchronized (mLock) {
            try {
                return mPlayerProxy.getAudioSessionId();
            } catch (IllegalStateException e) {
                LogManager.error(TAG, "getAudioSessionId  IllegalStateException");
                return 0;
            }
        }
    }

    /**
     * 获取当前播放歌曲的比特率
     *
     * @return 比特率
     */
    public int getBitRate() {
        int rate = 0;
        // Within this class mDataSource is assigned only in downLoadSource and cleared by
        // setDataSource, so sources set by other paths report 0.
        if (mDataSource != null) {
            rate = mDataSource.getBitRate();
        }
        LogManager.info(TAG, " getBitRate: " + rate);
        return rate;
    }

    public IMediaDataSource getMediaDataSource(String path, DownloadPosition downloadPosition) throws IOException {
        IMediaDataSource dataSource = null;
        File show = new File(path);
        // When mEncryptType is empty or matches ENCRYPT_TYPE, the file is read through
        // FileMediaDataSource with mIv and mSecretKey. A path ending in tempsong.temp uses mode
        // "buffer" and any other path uses "buffered".
        if ((StringUtils.isEmpty(mEncryptType) && StringUtils.sEquals(ENCRYPT_TYPE, ENCRYPT_TYPE))
                || StringUtils.sEquals(ENCRYPT_TYPE, mEncryptType)) {
            if (path.endsWith("tempsong.temp")) {
                dataSource = new FileMediaDataSource(show, mIv, mSecretKey, downloadPosition, "buffer");
            } else {
                dataSource = new FileMediaDataSource(show, mIv, mSecretKey, downloadPosition, "buffered");
            }
        } else {
            // Other encrypt types read the file unchanged.
            dataSource = new CommonMediaDataSource(show);
        }
        return dataSource;
    }

    public String getPath() {
        return this.mPath;
    }

    @Override
    public float getPlaySpeed() {
        synchronized (mLock) {
            return mPlayerProxy.getPlaySpeed();
        }
    }

    public long getSongPlayPos() {
        return mSongPlayPos;
    }

    /**
     * 初始化监听、handler等数据
     * <p/>
     *
     * @param listener listener
     * @param handler handler
     */
    public void initLocalParams(IPlayStateChangeListener listener, Handler handler) {
        this.mPlayStateChangeListener = listener;
        this.mHandler = handler;
    }

    @Override
    public boolean isInited() {
        synchronized (mLock) {
            return mIsInitialized;
        }
    }

    @Override
    public boolean isPlaying() {
        synchronized (mLock) {
            if (!mIsInitialized) {
                return false;
            }
            // The proxy is queried only after preparation, so an unprepared player reports false
            // without being touched.
            return mPlayerProxy.isPlaying();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning false leaves info events unconsumed.
        return false;
    }

    @Override
    public void onCompletion(BasePlayer mp) {
        LogManager.info(TAG, "onCompletion");
        mPlayStateChangeListener.onComplete(true);
    }

    @Override
    public void onPrepared(final BasePlayer mp) {
        LogManager.info(TAG, "onPrepared");
        // Readiness is handed to the handler's thread; mPreparedRunnable checks isAsyncPreparing
        // there.
        mHandler.post(mPreparedRunnable);
    }

    @Override
    public boolean open(Object object, boolean isUserforce) {
        LogManager.info(TAG, "open ");
        // Anything but a Bundle clears initialization and fails without touching the proxy.
        if (!(object instanceof Bundle)) {
            setInited(false);
            LogManager.warn(TAG, "open param is not MusicPlayerBean");
            return false;
        }
        Bundle songBundle = (Bundle) object;
        String path = songBundle.getString("path");
        boolean autoPlay = songBundle.getBoolean("autoPlay");
        String encryptType = songBundle.getString("encryptType");
        String iv = songBundle.getString("iv");
        // Reads the Bundle keys path, autoPlay, encryptType and iv; iv is Base64-decoded into mIv
        // for the decrypting sources.
        mIv = Base64.decode(StringUtils.emptyIfBlankNoTrim(iv), Base64.DEFAULT);
        mPath = path;
        mIsUserforceplay = isUserforce;
        // open always goes through a non-native, non-buffered setDataSource with no download
        // position.
        return setDataSource(path, autoPlay, false, encryptType, null);
    }

    @Override
    public void pause() {
        // Auto-play is cancelled even when nothing is playing, so a pending async prepare will not
        // start playback.
        mAutoPlay = false;
        synchronized (mLock) {
            if (isInited()) {
                if (mPlayerProxy.isPlaying()) {
                    mPlayerProxy.pause();
                }
            }
        }
    }

    @Override
    public long position() {
        synchronized (mLock) {
            if (isInited()) {
                return mPlayerProxy.getCurrentPosition();
            }
            return -1L;
        }
    }

    @Override
    public void release() {
        releaseLocalResource();
    }

    @Override
    public long seek(long whereto) {
        synchronized (mLock) {
            if (isInited()) {
                // The position is cast to int for the proxy, and the requested value is returned
                // whether or not a seek happened.
                mPlayerProxy.seekTo((int) whereto);
            }
            return whereto;
        }
    }

    /**
     * The method continues after the warning. An uninitialized player ignores seek and position
     * returns -1, so the stored position stays for later; for example, a pos of 30000 with
     * position 29000 keeps it, and 30000 clears it.
     */
    public void seekIfNeed() {
        if (!this.isInited()) {
            LogManager.warn(TAG, " seekIfNeed ,player not init");
        }
        long pos = this.getSongPlayPos();
        LogManager.info(TAG, "seekIfNeed  SongPlayPos: " + pos);
        if (pos > 0) {
            this.seek(pos);
            if (this.position() < pos) {
                return;
            }
            this.setSongPlayPos(0);
        }
    }

    public boolean setDataSource(String path, boolean autoPlay, boolean isBuffer, String encryptType,
            DownloadPosition downloadPosition) {
        // This overload never uses the native URI source.
        return this.setDataSource(path, false, autoPlay, isBuffer, encryptType, downloadPosition);
    }

    public boolean setDataSource(String path, boolean mUseNativeDateSource, boolean autoPlay, boolean isBuffer,
            String encryptType, DownloadPosition downloadPosition) {
        LogManager.info(
                TAG, "setDataSource useNativeDateSource= " + mUseNativeDateSource + " autoPlay = " + autoPlay
                        + ", isBuffer = " + isBuffer + ",encryptType=" + encryptType);
        // The flags are stored and pending work cancelled before taking mLock: message 6 from an
        // earlier error and any queued readiness from a previous source.
        this.isUseNativeDateSource = mUseNativeDateSource;
        isHasSetSource = true;
        mHandler.removeMessages(6);
        cancelPrepare();
        synchronized (mLock) {
            // A null path fails before the proxy is reset, with isHasSetSource already true.
            if (path == null) {
                mIsInitialized = false;
                return false;
            }
            try {
                mAutoPlay = autoPlay;
                // The reset must come before listeners and the new source are set, whatever state
                // the proxy was in.
                mPlayerProxy.reset();
                // Cleared here; downLoadSource may assign it again for the new source.
                mDataSource = null;
                mPlayerProxy.setOnPreparedListener(this);
                mPlayerProxy.setAudioStreamType(AudioManager.STREAM_MUSIC);
                if (mUseNativeDateSource) {
                    LogManager.info(TAG, " nativeDateSource play");
                    mPlayerProxy.setDataSource(mContext, Uri.parse(path));
                    mPlayerProxy.setOnInfoListener(this);
                } else {
                    LogManager.info(TAG, " normal play");
                    handleSource(path, isBuffer, encryptType, downloadPosition);
                }
                // Without autoPlay the call blocks in prepare. isSyncPreparing is true meanwhile,
                // and handleSource shares that flag with DownloadPosition so its polling can see
                // preparation in progress.
                if (!autoPlay) {
                    isSyncPreparing.set(true);
                    mPlayerProxy.prepare();
                    isSyncPreparing.set(false);
                } else {
                    mPlayerProxy.prepareAsync();
                }
            } catch (IOException e) {
                LogManager.debug(TAG, TAG, e);
                mIsInitialized = false;
                return false;
            } catch (IllegalArgumentException e) {
                LogManager.debug(TAG, TAG, e);
                mIsInitialized = false;
                return false;
            } catch (IllegalStateException e) {
                LogManager.debug(TAG, TAG, e);
                mIsInitialized = false;
                return false;
            } catch (SecurityException e) {
                LogManager.debug(TAG, TAG, e);
                mIsInitialized = false;
                return false;
            } catch (Exception e) {
                LogManager.debug(TAG, TAG, e);
                mIsInitialized = false;
                return false;
            } finally {
                // Runs on every exit, so the sync flag never stays set after an exception in
                // prepare.
                isSyncPreparing.set(false);
                LogManager.info(TAG, "start prepare ");
            }
            mPlayerProxy.setOnCompletionListener(this);

            // A synchronous prepare is complete here; the async path waits for mPreparedRunnable.
            if (!autoPlay) {
                mIsInitialized = true;
            }
            // Set in both modes; mPreparedRunnable only acts while this is true.
            isAsyncPreparing.set(true);
        }
        return true;
    }

    @Override
    public void setPlaySpeed(float speed) {
        synchronized (mLock) {
            if (isInited()) {
                mPlayerProxy.setPlaySpeed(speed);
            }
        }
    }

    public void setSongPlayPos(long pos) {
        LogManager.info(TAG, "setSongPlayPos: " + pos);
        mSongPlayPos = pos;
    }

    public void setVolume(float mVolume) {
        synchronized (mLock) {
            if (mIsInitialized) {
                LogManager.debug(TAG, "setVolume :" + mVolume + "  volumeparams : " + mVolumeParams);
                // Scaled by mVolumeParams and applied equally to the left and right channels.
                mVolume *= mVolumeParams;
                mPlayerProxy.setVolume(mVolume, mVolume);
            }
        }
    }

    @Override
    public void start(boolean autoStart) {
        synchronized (mLock) {
            if (isInited()) {
                mPlayerProxy.start();
            }
        }
    }

    @Override
    public void stop() {
        // Unlike stopPlay, this also forgets the path and source flags and resets the proxy, so
        // onError no longer reports and a new setDataSource is needed.
        mAutoPlay = false;
        isUseNativeDateSource = false;
        isHasSetSource = false;
        mPath = null;
        cancelPrepare();
        synchronized (mLock) {
            if (mIsInitialized) {
                mIsInitialized = false;
                mPlayerProxy.reset();
            }
        }
    }

    public void stopPlay() {
        // Keeps the path and source flags and calls the proxy's stop instead of reset.
        LogManager.info(TAG, "stopPlay.");
        mAutoPlay = false;
        cancelPrepare();
        synchronized (mLock) {
            if (mIsInitialized) {
                mIsInitialized = false;
                mPlayerProxy.stop();
            }
        }
    }

    private PlayerProxy initPlayer() {
        synchronized (mLock) {
            mPlayerProxy = new PlayerProxy();
            mPlayerProxy.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // A partial wake lock is requested only when the low-power player is not supported.
            if (!PhoneConfig.isSupportLowpowerPlayer()) {
                mPlayerProxy.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);
            }
            // Every proxy built here routes errors to errorListener, including the one rebuilt
            // after a server death.
            mPlayerProxy.setOnErrorListener(errorListener);
            return mPlayerProxy;
        }
    }

    /**
     * 释放本地资源
     */
    private void releaseLocalResource() {
        // Afterwards the proxy is released; only initPlayer, called from the error path, gives a
        // usable one again.
        synchronized (mLock) {
            stop();
            mPlayerProxy.release();
        }
    }

    private void setInited(boolean inited) {
        synchronized (mLock) {
            LogManager.info(TAG, "setInited : " + inited);
            mIsInitialized = inited;
        }
    }

    private boolean tryFfmpegPlay(BasePlayer mp) {
        // A failed Android player retries the same path once with the ffmpeg player; true only
        // when the ffmpeg player took the source.
        if (mp != mPlayerProxy.mAndroidPlayer) {
            return false;
        }
        mPlayerProxy.changeToFfmpeg();
        // The retry is never buffered and has no download position. It counts as success only if
        // setDataSource returned true and the proxy's current player is the ffmpeg one; errors
        // from the ffmpeg player do not retry again.
        return setDataSource(mPath, isUseNativeDateSource, mAutoPlay, false, mEncryptType, null)
                && mPlayerProxy.getCurPlayer() == mPlayerProxy.mFfmpegPlayer;
    }

    private void handleSource(String path, boolean isBuffer, String encryptType,
            DownloadPosition downloadPosition) throws IOException {
        FileInputStream is = null;
        // Content URIs go straight to the proxy with the application context.
        if (path.startsWith("content://")) {
            mPlayerProxy.setDataSource(mContext, Uri.parse(path));
        } else if (isBuffer) {
            // SecurityFlag decides between decrypting while playing and handing over a plain file
            // descriptor.
            if (SecurityFlag.SUPPORT_DECODE_WHEN_PLAY) {
                // 播放时解密
                LogManager.info(TAG, "Play buffer and use data source");
                // 设置轮询中preparing标志
                if (downloadPosition != null) {
                    // Lets the download polling see the same isSyncPreparing flag that
                    // setDataSource sets around prepare.
                    downloadPosition.setPreparing(isSyncPreparing);
                }
                IMediaDataSource mediaDataSource = getMediaDataSource(path, downloadPosition);
                mPlayerProxy.setDataSource(mediaDataSource);
            } else {
                LogManager.info(TAG, "Play buffer and use input stream");
                try {
                    is = new FileInputStream(path);
                    mPlayerProxy.setDataSource(is.getFD());
                } finally {
                    // Runs whether or not setDataSource succeeds, so the stream opened for the
                    // descriptor is always closed here.
                    CloseUtils.close(is);
                }
            }
        } else {
            LogManager.info(TAG, "mPlayerProxy.setDataSource(path)， encryptType:" + encryptType);
            // Non-buffered paths that are not content URIs are treated as local files.
            downLoadSource(path);
        }
    }

    /**
     * 为本地文件设置播放数据源
     *
     * @param path 文件路径
     * @throws IOException io异常
     */
    private void downLoadSource(String path) throws IOException {
        LogManager.debug(TAG, "path:" + path);
        // Files in the app's inner file directory, except those ending in .qy2, are read through
        // the decrypting FileMediaDataSource in "download" mode. Any other path is passed to the
        // proxy as a plain path.
        if (PathUtils.isInnerFileDir(path) && !path.endsWith(".qy2")) {
            mDataSource = new FileMediaDataSource(new File(path), mIv, mSecretKey, null, "download");
            LogManager.info(TAG, "Set data with data source and encrypt");
            mPlayerProxy.setDataSource(mDataSource);
        } else {
            LogManager.info(TAG, "Set data with path");
            mPlayerProxy.setDataSource(path);
        }
    }
}
