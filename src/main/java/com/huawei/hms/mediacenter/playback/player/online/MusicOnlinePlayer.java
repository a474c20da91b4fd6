/*
 * Plays a song from a network URL by downloading it into a fixed temp file through a background
 * task and feeding the player from that file while the download grows. openAsync stops any earlier
 * task and stores the song's path, quality and decryption values. It then starts a DownloadTask on
 * PLAY_POOL. The task's callbacks (MyDownloadListener) open the buffered file, report the buffered
 * percentage and raise errors. A repeating handler message (54) compares play position with
 * buffered length to pause for buffering and resume. Network observers and the mobile-data
 * reminder pause, restart or re-quality the download. Songs judged by SongUtils.isARNRadio skip
 * the download and stream straight into the player ("native" mode). initOnlineParams must run
 * before openAsync, stop or any seek, because the handler it creates is used without a null check.
 */
package com.huawei.hms.mediacenter.playback.player.online;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.Observer;

import app.logging.LogManager;

import com.huawei.hms.common.components.handler.IHandlerProcessor;
import com.huawei.hms.common.components.handler.WeakReferenceHandler;
import com.huawei.hms.common.components.repeat.Callback;
import com.huawei.hms.common.components.security.DownloadPosition;
import com.huawei.hms.common.components.security.IMediaDataSource;
import com.huawei.hms.common.components.security.MixDataSource;
import com.huawei.hms.common.components.security.PreMediaDataSource;
import com.huawei.hms.common.components.security.SafeBroadcastSender;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.NetworkStartup;
import com.huawei.hms.common.utils.PathUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.components.playback.player.online.download.DownloadListener;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.playback.player.MusicPlayer;
import com.huawei.hms.mediacenter.playback.player.extendedplayer.base.BasePlayer;
import com.huawei.hms.mediacenter.playback.player.online.download.DownloadTask;
import com.huawei.hms.mediacenter.playback.player.online.download.SecurityFlag;
import com.huawei.hms.mediacenter.utils.PlayCacheHelper;
import com.huawei.hms.mediacenter.utils.SettingsHelper;
import com.huawei.hms.mediacenter.utils.SongUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MusicOnlinePlayer extends MusicPlayer implements IHandlerProcessor {
    /**
     * Shared by every instance: at most 6 threads and 10 queued tasks; when both are full, the
     * oldest queued download is dropped to make room for the new one.
     */
    public static final Executor PLAY_POOL;

    public static final String TAG = "MusicOnlinePlayer";

    public static final int CORE_SIZE = 3;

    public static final int MAX_SIZE = 6;

    public static final int KEEP_TIME = 30;

    public static final int QUEUE_SIZE = 10;

    // 在线播放剩余缓存播放时间低于1.6S时，进入缓冲状态
    public static final float THRESHOLD = 1.6f * 1000;

    /**
     * Built only in pre-play mode by getMediaDataSource; addWholeDataSource later attaches the
     * whole-file source to it.
     */
    public MixDataSource mMixDataSource;

    // 当前播放使用的文件路径
    public String mTempSongPath;

    /**
     * A non-empty value switches the player into pre-play mode (see isPrePlay); stopDownload
     * resets it to null.
     */
    public String mFileSize;

    /**
     * True from openAsync until the buffered file opens, an error is reported, or
     * updateBufferingState clears it.
     */
    public boolean isOnlinePreparing;

    /**
     * True only while audio comes from a running download; setDataSource for a non-local path and
     * stopDownload clear it.
     */
    public boolean mHttpStreaming;

    /**
     * Written under mDownloadLock; readers copy it to a local first because other threads may
     * replace it.
     */
    public DownloadTask mDownloadTask;

    public final String tempFileName;

    /**
     * Ranges 0..100; 100 means the whole file is buffered and the buffering checks stop.
     */
    public int mCurrentBufferPercent = 0;

    /**
     * Set when playback is paused to wait for more data; start() refuses to play while it is set.
     */
    public boolean isWaitingBuffer;

    public WifiManager.WifiLock mWifiLock;

    public ContinuePlayReminder mContinuePlayReminder;

    /**
     * Last position onCompletion jumped back to; if the next completion lands on the same spot,
     * the song is treated as finished instead of looping.
     */
    public long mTempPos = -1L;

    public final Object mDownloadLock = new Object();

    public PlayerOnlineListener mOuterDownloadListener;

    public WeakReferenceHandler mOnlineHandler;

    public String mOnlinePlayListType;

    /**
     * Counts delayed retries after download error -10006; dealErr allows at most 8 before
     * reporting a failure, and stopDownload resets it.
     */
    public int retryed = 0;

    public PrePlayListener mPrePlayListener;

    /**
     * Download progress for the pre-play file and for the whole file; getDownloadPosition picks
     * one by isPrePlay, and the download listener writes into the matching one.
     */
    public DownloadPosition preDownloadPosition = new DownloadPosition();
    public DownloadPosition downloadPosition = new DownloadPosition();

    public int mPlayQuality;
    static {
        // 支持核心线程3， 同时并发下载3首歌曲
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_SIZE, MAX_SIZE, KEEP_TIME, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(QUEUE_SIZE), new MyThreadFactory(),
            new ThreadPoolExecutor.DiscardOldestPolicy());
        // Lets the 3 core threads also exit after 30 idle seconds, so the pool holds no threads
        // when nothing is downloading.
        executor.allowCoreThreadTimeOut(true);
        PLAY_POOL = executor;
    }

    /**
     * Registers two observeForever observers that keep this instance reachable until release()
     * removes them, so every player must be released.
     */
    public MusicOnlinePlayer(String fileName) {
        this.tempFileName = fileName;

        // 每次用固定的临时文件名
        mTempSongPath = PathUtils.ensureTempDirExist(tempFileName);

        mWifiLock = ((WifiManager) Environment.getApplicationContext().
                getSystemService(Context.WIFI_SERVICE)).createWifiLock(TAG);
        // Not reference counted, so one release() undoes any number of acquire() calls.
        mWifiLock.setReferenceCounted(false);

        // 监听网络连接情况
        NetworkStartup.getInstance().getLiveConnect().observeForever(netOberver);

        // 监听网络类型
        NetworkStartup.getInstance().getLiveNetworkType().observeForever(mNetTypeOberver);
    }

    /**
     * Pre-play mode is marked only by a non-empty file size from openAsync.
     */
    private boolean isPrePlay() {
        return !TextUtils.isEmpty(mFileSize);
    }

    /**
     * 初始化一些参数
     *
     * @param outerDownloadListener PlayerOnlineListener
     * @param looper looper
     */
    public void initOnlineParams(PlayerOnlineListener outerDownloadListener, final Looper looper) {
        // A listener that also implements PrePlayListener is kept a second time so getWholeUrl can
        // fetch the full URL; otherwise mPrePlayListener stays null and getWholeUrl does nothing.
        mOuterDownloadListener = outerDownloadListener;
        if (mOuterDownloadListener instanceof PrePlayListener) {
            mPrePlayListener = (PrePlayListener) mOuterDownloadListener;
        }
        mOnlineHandler = new WeakReferenceHandler(this, looper == null ? Looper.getMainLooper() : looper);
    }

    /**
     * Returns true when playback can go ahead and false when the mobile-data reminder was shown
     * instead. With download mode, the task starts first; a cached song returns true at once, else
     * handleNetworkResume(true, ...) checks the reminder and restarts the task only if it is in
     * error state.
     */
    public boolean openAsync(String url, SongBean songBean, int quality, String key, String iv,
        String copyRightType, String secretKey, String fileSize,
        boolean isNeedToastWhenBuff, String songListType, boolean errorBroadcasWhenBuff) {
        LogManager.info(TAG, "openAsync  quality: " + quality);
        // Clears the previous song's task, data sources, retries and pending handler messages
        // before new values are stored.
        stopDownload();
        mHttpStreaming = true;
        isOnlinePreparing = true;
        mPath = url;
        mPlayQuality = quality;
        mEncryptType = key;
        mIv = Base64.decode(StringUtils.emptyIfBlankNoTrim(iv), Base64.DEFAULT);
        clearBeanPos();
        mBean = songBean;
        mCopyrightType = copyRightType;
        mSecretKey = secretKey;
        mFileSize = fileSize;
        mOnlinePlayListType = songListType;
        getWifiLock();

        // The SongUtils.isARNRadio check alone decides native mode; in that mode no DownloadTask
        // is created and the URL goes straight to the player.
        isUseNativeDateSource = SongUtils.isARNRadio(mBean);

        if (!isUseNativeDateSource) {
            // 下载歌曲,可能因为中间其他原因，卡顿停止
            startDownLoad(fileSize, false, false, isNeedToastWhenBuff, errorBroadcasWhenBuff);

            if (isHasCache(songBean)) {
                LogManager.info(TAG, "has cache ,play");
                return true;
            }
        }

        return handleNetworkResume(true, false, isNeedToastWhenBuff);
    }

    @Override
    public void pause() {
        // Removes the pending buffer check and releases the Wi-Fi lock, so a paused player does
        // not keep checking the buffer or holding the lock.
        clearBufferState();
        LogManager.info(TAG, " pause,isUseNativeDateSource: " + isUseNativeDateSource);
        // In native mode the network stream is stopped rather than paused; the flag is then set
        // back to true so later calls still take the native branch.
        if (isUseNativeDateSource) {
            super.stop();
            isUseNativeDateSource = true;
        } else {
            super.pause();
        }
    }

    private void clearBufferState() {
        isWaitingBuffer = false;
        // 54: 缓冲检查消息
        mOnlineHandler.removeMessages(54);
        releaseWifiLock();
    }

    @Override
    public void stop() {
        // Cancels the download before stopping the player, and clears the pending position so the
        // next song starts at 0.
        stopDownload();
        LogManager.info(TAG, "stop ");
        setSongPlayPos(0L);
        super.stop();
    }

    public void resetBufferState() {
        isWaitingBuffer = false;
    }

    /**
     * Resets every download-related field, closes both data sources, cancels pending retry
     * messages and the task under the lock, then clears buffering state. It needs mOnlineHandler
     * to exist.
     */
    private void stopDownload() {
        LogManager.info(TAG, "stopDownload");
        mCurrentBufferPercent = 0;
        mHttpStreaming = false;
        isOnlinePreparing = false;
        retryed = 0;
        mFileSize = null;

        if (mMixDataSource != null) {
            mMixDataSource.close();
        }
        if (mDataSource != null) {
            // 主动销毁
            LogManager.debug(TAG, "Close mDataSource:" + mDataSource);
            mDataSource.close();
        }

        mDataSource = null;
        mMixDataSource = null;
        // 62: 重试下载消息
        mOnlineHandler.removeMessages(62);
        synchronized (mDownloadLock) {
            if (mDownloadTask != null) {
                mDownloadTask.release();
                // release() runs before cancel(true) so the task drops its resources before it is
                // interrupted.
                mDownloadTask.cancel(true);
            }
            mDownloadTask = null;
        }
        preDownloadPosition.setDownloading(false);
        downloadPosition.setDownloading(false);
        clearBufferState();
    }

    public void setContinuePlayReminder(ContinuePlayReminder onErrorListener) {
        mContinuePlayReminder = onErrorListener;
    }

    public boolean isFirstBuffing() {
        return isOnlinePreparing;
    }

    public boolean isWaitingBuffer() {
        return isWaitingBuffer;
    }

    /**
     * Covers both the first load after openAsync and a pause to wait for more data.
     */
    public boolean isBuffering() {
        return isOnlinePreparing || isWaitingBuffer();
    }

    public boolean isHttpStreaming() {
        return mHttpStreaming;
    }

    /**
     * 缓存进度
     *
     * @return percent
     */
    public int getBufferPercentage() {
        // Reports 0 when playback is not from a live download, even if an earlier value is still
        // stored; getPercent returns the raw value.
        if (mHttpStreaming) {
            return mCurrentBufferPercent;
        } else {
            return 0;
        }
    }

    public int getPercent() {
        return mCurrentBufferPercent;
    }

    private void addWholeDataSource(String host, boolean keepPlay) {
        // Only adds the whole-file source when a pre-play mix source exists and playback is not
        // being kept, using the whole-file download position.
        if (mMixDataSource != null && !keepPlay) {
            try {
                mMixDataSource.setWholeDataSource(super.getMediaDataSource(host, downloadPosition));
            } catch (IOException e) {
                LogManager.logThrowable(TAG, "MusicOnlinePlayer", e);
            }
        }
    }

    @Override
    public IMediaDataSource getMediaDataSource(String path, DownloadPosition downloadPosition) throws IOException {
        LogManager.debug(TAG, "getMediaDataSource path:" + path + ", file size:" + mFileSize);
        DownloadTask downloadTask = mDownloadTask;
        if (isPrePlay() && downloadTask != null) {
            mMixDataSource = new MixDataSource(
                new PreMediaDataSource(new File(path), preDownloadPosition, downloadTask.getTotalLen()),
                preDownloadPosition);
            LogManager.debug(TAG, "return mMixDataSource");
            return mMixDataSource;
        }
        IMediaDataSource result = super.getMediaDataSource(path, downloadPosition);
        mDataSource = result;
        DownloadTask currentTask = mDownloadTask;
        if (currentTask != null) {
            currentTask.setMediaDataSource(result);
        }
        LogManager.debug(TAG, "Create mDataSource:" + result);
        return result;
    }

    public void setKey(String key) {
        mCopyrightType = key;
    }

    /**
     * Restarts a paused download from where it stopped, then starts the buffer check at once.
     * Nothing happens in native mode, when the mobile-data reminder is due, without network, or
     * unless the current task exists and is in error state.
     */
    public void continueToDownloadIfNeed() {
        LogManager.info(TAG, "continueToDownloadIfNeed ");
        if (!canContinueDownload()) {
            LogManager.info(TAG, "do not need continue ");
            return;
        }

        boolean isTaskErr;
        // Despite the name, isTaskErr is false exactly when a task exists in error state, and only
        // that case allows the restart below.
        if (mDownloadTask != null && mDownloadTask.isInErrorState()) {
            isTaskErr = false;
        } else {
            isTaskErr = true;
        }

        boolean isNetConn = NetworkStartup.isNetworkConn();
        LogManager.info(TAG, "continueToDownloadIfNeed isTaskErr: " + isTaskErr + " isNetConn: " + isNetConn);
        if (!isTaskErr && isNetConn) {
            mHttpStreaming = true;
            getWifiLock();
            // 停止当前任务，并基于它重新开始下载
            mDownloadTask.cancel(true);
            restartTask(mDownloadTask);

            startSyncPosition(0);
        } else {
            LogManager.info(TAG, "continueToDownloadIfNeed error return ");
        }
    }

    private boolean canContinueDownload(){
        return !shouldRemindNetWork() && !isUseNativeDateSource;
    }

    @Override
    public void start(boolean keepPlay) {
        LogManager.info(TAG, " start,isUserforceplay:" + keepPlay);
        if (isUseNativeDateSource && shouldRemindNetWork()) {
            notifyError(5, mPlayQuality, true);
            netWorkRemind(false, keepPlay);
            return;
        }

        if (isWaitingBuffer) {
            LogManager.warn(TAG, "isWaitingBuffer , cannot start play");
            return;
        }

        // 当前歌曲已经停止下载时，清除记录的播放位置
        boolean isDownloading = isDownloadingTempFile();
        // A pending position with no running download can never be reached, so it is dropped and
        // playback starts normally.
        if (!isDownloading && getSongPlayPos() > 0) {
            LogManager.info(TAG, " cur pos can not play but task not caching ,clear playPos");
            setSongPlayPos(0);
        }

        // Kicks the buffer-check loop right away; doBufferCheck reschedules itself every second
        // while downloading.
        if (mHttpStreaming && (mCurrentBufferPercent < 100)) {
            startSyncPosition(0);
        }

        DownloadTask task = mDownloadTask;
        if (task != null) {
            boolean isFromErr = task.isInErrorState();
            boolean isContinueDownload = task.isDownloadFromBreakPoint();
            LogManager.info(TAG, "isInErrorState:" + isFromErr + " isDownloadFromBreakPoint: " + isContinueDownload);
            // 播放之前，处于下载暂停状态，重新开始下载
            if (isFromErr) {
                continueToDownloadIfNeed();
                return;
            } else if (isContinueDownload) {
                // 断点续传时，先提前300毫秒播放
                long seekPos = position() - 300;
                seek(seekPos);
            }
        }

        super.start(keepPlay);
    }

    @Override
    public long seek(long pos) {
        DownloadTask downloadTask = mDownloadTask;
        if (downloadTask != null) {
            // Called first so the download task stops any cache wait it is in before the play
            // position changes.
            downloadTask.cancelCacheSleep();
        }

        long seekPos = pos;
        if (isInited()) {
            if (seekPos < 0) {
                seekPos = 0;
            }
            long duration = duration();
            // Durations under 200 ms ignore the seek; duration 0 also lands here, which keeps the
            // percentage division below from dividing by zero.
            if (duration < 200) { // 时长很短的时候，拖动无效
                return position();
            }

            // 拖动位置超过时长时，取时长
            if (duration > 1000 && seekPos > duration) {
                seekPos = duration;
            }

            LogManager.info(TAG, " seek percent:  " + mCurrentBufferPercent);

            if (mHttpStreaming && mCurrentBufferPercent < 100) {
                // The extra 1000 ms asks for one second of buffered audio beyond the target before
                // the seek counts as inside the buffer.
                float playPercent = (float) (seekPos + 1000) / duration * 100;
                if (playPercent >= mCurrentBufferPercent) {
                    // 拖动位置超出缓冲区，有网时记录位置并等待缓冲
                    boolean isNetworkConnect = NetworkStartup.isNetworkConn();
                    // Returns false with no network or for an audition URL; the audition case then
                    // gets the current position back with no broadcast.
                    if (seekPos(seekPos, isNetworkConnect)) {
                        return seekPos;
                    }
                    if (!isNetworkConnect) {
                        // 没有缓存资源，需要提醒用户打开网络播放
                        sendOnErrorBroadcast("com.huawei.hms.mediacenter.play_error", 2010003, false);
                    }

                    return position();
                } else {
                    // 拖动位置在缓冲区内，处理本地缓存即可
                    dealSeek();
                }
            }
        }

        super.seek(seekPos);

        // A seek back into buffered data ends a buffering wait and resumes playback at once.
        if (isWaitingBuffer && isEnoughPlay()) {
            isWaitingBuffer = false;
            start(false);
            LogManager.info(TAG, "Seeked to prev position, resume play!");
        }

        return seekPos;
    }

    /**
     * Handles a seek inside the buffer: moves buffered data in the task, drops any pending
     * position and notifies the listener through updateBufferingState(false). The waiting flag is
     * then put back so an ongoing buffer wait is not lost; isOnlinePreparing stays false.
     */
    private void dealSeek() {
        // 移动已缓存的数据
        moveData();

        // 进度归零
        setSongPlayPos(0);
        boolean isWaiting = isWaitingBuffer;
        // 重置缓冲状态
        updateBufferingState(false);
        // 恢复原来的等待状态
        isWaitingBuffer = isWaiting;
    }

    /**
     * Stores the target as the pending position, pauses and enters buffering. onBuffered or
     * resumePlay resumes once SongUtils says the position is playable.
     */
    private boolean seekPos(long seekPos, boolean isNetworkConnect) {
        if (!isNetworkConnect || SongUtils.isAuditionUrl(mBean)) {
            return false;
        }
        LogManager.info(TAG, " seek pos not cache ");
        setSongPlayPos(seekPos);
        // 暂停播放，等待缓冲
        pause();

        // 更新缓冲状态
        updateBufferingState(true);
        return true;
    }

    private boolean isHasCache(SongBean bean) {
        boolean isHasCache = bean != null && bean.isHasCache();
        return isHasCache;
    }

    /**
     * True when buffered time minus 1600 ms still reaches the play position, using the larger of
     * the player position and the pending position. Example: 200000 ms duration at 50% gives
     * 100000 - 1600 = 98400, so position 98400 passes and 98401 does not. Zero or negative
     * duration or position gives false.
     */
    private boolean isEnoughPlay() {
        long duration = duration();
        long pos = position();

        long songPlayPos = getSongPlayPos();
        if (pos < songPlayPos) {
            LogManager.info(TAG, "  songPlayPos bigger than pos");
            pos = songPlayPos;
        }

        return pos >= 0 && duration > 0
            && duration * (mCurrentBufferPercent / 100f) - THRESHOLD >= pos;
    }

    @Override
    public long position() {
        long pos = super.position();
        if (isInited() && mHttpStreaming) {
            // 处于在线播放，并且播放位置滞后了
            if (mSongPlayPos > 0) {
                boolean useMediaPos = pos > 0;
                if (useMediaPos) {
                    pos = mSongPlayPos;
                }
            }
        }
        return pos;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering events come from the player only in native mode; otherwise they are not
        // handled and super is not called.
        if (!isUseNativeDateSource) {
            return false;
        }

        LogManager.info(TAG, "onInfo,what: " + what + " extra: " + extra);
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                updateBufferingState(true);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                updateBufferingState(false);
                break;

            default:
                break;
        }
        return super.onInfo(mp, what, extra);
    }

    @Override
    public void onPrepared(BasePlayer mp) {
        super.onPrepared(mp);
        LogManager.info(TAG, "onPrepared");
        // In native mode, preparation is what ends the buffering state that playByNativeDateSource
        // set.
        if (isUseNativeDateSource) {
            updateBufferingState(false);
        }
    }

    @Override
    public void onCompletion(BasePlayer mp) {
        // No network, no live download, or a full buffer means the completion is real and normal
        // handling applies.
        if (!NetworkStartup.isNetworkConn() || !mHttpStreaming || mCurrentBufferPercent >= 100) {
            super.onCompletion(mp);
            return;
        }
        if (isDownloadingTempFile()) {
            long position = position();
            long duration = duration();
            LogManager.info(TAG,
                "Playback onComplete, but not downloaded complete. pos:" + position + ", during:" + duration);
            long totalTrackTime = (long) (duration * (mCurrentBufferPercent / 100f));
            if (position > totalTrackTime) {
                position = totalTrackTime;
            }

            if (mTempPos == position) {
                mPlayStateChangeListener.onComplete(false);
                return;
            }
            mTempPos = position;
            // 跳到已缓存的位置继续播放
            seek(position);
            start(false);
        } else {
            mPlayStateChangeListener.onComplete(false);
        }
    }

    public boolean isShowInDiadlog() {
        return false;
    }

    /**
     * 更新缓冲状态
     *
     * @param isBuffering isBuffering
     */
    public void updateBufferingState(boolean isBuffering) {
        // Sets the first-load and waiting flags to the same value and tells the outer listener;
        // dealSeek relies on restoring the waiting flag afterward.
        LogManager.info(TAG, " updateBufferingState,isBuffering: " + isBuffering);
        isOnlinePreparing = isBuffering;
        isWaitingBuffer = isBuffering;
        // 通知播放状态切换
        if (mOuterDownloadListener != null) {
            mOuterDownloadListener.onStateChanged();
        }
    }

    private static class MyPlayThread extends Thread {
        MyPlayThread(Runnable target, int threadNum) {
            super(target, "Player download-thread-" + threadNum);
        }

        @Override
        public void run() {
            // Resets the thread's process priority to default before the download runs.
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            super.run();
        }

        @Override
        public synchronized void start() {
            super.start();
        }
    }

    private static class MyThreadFactory implements ThreadFactory {
        /**
         * Numbers threads from 0 in creation order for their names only.
         */
        public int threadNum;

        @Override
        public Thread newThread(Runnable target) {
            Thread thread = new MyPlayThread(target, threadNum);
            threadNum++;
            return thread;
        }
    }

    /**
     * On reconnect it resumes or re-prompts through handleNetworkChange. On disconnect it marks a
     * running download as errored and cancels it; that error state is what lets
     * continueToDownloadIfNeed restart it later. Native mode ignores both.
     */
    public Observer<Boolean> netOberver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isNetConn) {
            LogManager.info(TAG, "net change: " + isNetConn);
            if (isUseNativeDateSource) {
                LogManager.warn(TAG, " play by native");
                return;
            }

            if (isNetConn != null && isNetConn) {
                // 网络恢复连接，处理网络变化
                handleNetworkChange(false);
            } else if (!NetworkStartup.isNetworkConn() && isDownloadingTempFile()) {
                pauseDownloadTask();
            }
        }
    };

    /**
     * Only acts in native mode while playing; download mode handles network changes in netOberver.
     */
    public Observer<String> mNetTypeOberver = new Observer<String>() {
        @Override
        public void onChanged(String netType) {
            LogManager.info(TAG, "netType change: " + netType);
            if (isUseNativeDateSource && !StringUtils.isEmpty(netType)) {
                boolean isPlaying = isPlaying();
                if (isPlaying) {
                    handleNetworkChange(false);
                }
            }
        }

    };

    /**
     * Playing on mobile data goes through handleNetworkResume, which may show the reminder;
     * otherwise playback resumes directly, by reopening the stream in native mode or by restarting
     * the paused download.
     */
    private void handleNetworkChange(boolean isUserForcePlay) {
        LogManager.info(TAG, "handleNetworkChange");

        if (isPlaying() && NetworkStartup.isMobileConn()) {
            handleNetworkResume(false, true, isUserForcePlay);
        } else {
            if (isUseNativeDateSource) {
                playByNativeDateSource();
            } else {
                continueToDownloadIfNeed();
            }
        }
    }

    /**
     * Returns false only when the mobile-data reminder is shown. In download mode with retry
     * false, it returns true early unless the task is in error state, since a running or finished
     * download needs nothing more. openAsync passes retry true to skip that early return.
     */
    private boolean handleNetworkResume(boolean retry, boolean isChangeQuality, boolean isUerForcePlay) {
        LogManager.info(TAG, "handleNetworkResume force: " + retry);
        // 原生的不需要下载
        if ((!isUseNativeDateSource)) {
            // 当前任务可能是下载中，也可能是下载完成，需要区分对待
            DownloadTask task = mDownloadTask;
            if (!retry && ((task == null || !task.isInErrorState()))) {
                LogManager.info(TAG, "temp finished ,return");
                return true;
            }
        }

        if (shouldRemindNetWork()) {
            // 需要提醒用户使用移动网络
            notifyError(5, mPlayQuality, true);
            netWorkRemind(isChangeQuality, isUerForcePlay);
            return false;
        }

        LogManager.info(TAG, "do not need remind ,play...");
        if (isUseNativeDateSource) {
            playByNativeDateSource();
        } else {
            continueToDownloadIfNeed();
        }
        return true;
    }

    public boolean shouldRemindNetWork() {
        LogManager.debug(TAG, "shouldRemindNetWork");
        return mContinuePlayReminder != null && mContinuePlayReminder.shouldRemind();
    }

    private void netWorkRemind(boolean isChangeQuality, boolean isUerForcePlay) {
        LogManager.info(TAG, "netWorkRemind  ,isChangeQuality: " + isChangeQuality);
        // 停止缓存
        pauseTask();
        if (mContinuePlayReminder != null) {
            mContinuePlayReminder.showRemind(new MyListener(isChangeQuality, isUerForcePlay));
        }
    }

    /**
     * In native mode the outer listener is paused, as there is no task; otherwise the task is
     * marked errored and cancelled so continueToDownloadIfNeed can restart it.
     */
    private void pauseTask() {
        if (isUseNativeDateSource) {
            LogManager.info(TAG, "isUseNativeDateSource,pause");
            if (mOuterDownloadListener != null) {
                mOuterDownloadListener.pause();
            }
        } else {
            pauseDownloadTask();
        }
    }

    private void pauseDownloadTask() {
        if (mDownloadTask != null) {
            LogManager.info(TAG, "pauseTask");
            mDownloadTask.setmInErrorState(true);
            mDownloadTask.cancel(true);
        }
    }

    /**
     * Carries the flags from the moment the reminder was shown into the user's reply; cancelling
     * leaves playback paused.
     */
    private class MyListener implements MobileDataRemindListener {
        public boolean isChangeQuality;

        public boolean isUerForcePlay;

        public MyListener(boolean isChangeQuality, boolean isUerForcePlay) {
            this.isChangeQuality = isChangeQuality;
            this.isUerForcePlay = isUerForcePlay;
        }

        @Override
        public void onCancel() {
            LogManager.info(TAG, " netWorkRemind  onCancel");
        }

        @Override
        public void onContinue() {
            LogManager.info(TAG, " netWorkRemind  onContinue");
            // The user's choice is saved before resuming, so later checks in shouldRemindNetWork
            // can see it.
            SettingsHelper.setPlayUseData(true);
            if (isUseNativeDateSource) {
                reStartPlay();
                playByNativeDateSource();
            } else {
                changeMobileQuality(isChangeQuality, isUerForcePlay);
            }
        }
    }

    /**
     * Compares the preferred quality with the one in use. When a quality change was asked for and
     * they differ, playback stops and error 4 carries the new quality to the outer listener.
     * Otherwise the paused download restarts and playback resumes.
     */
    private void changeMobileQuality(boolean isChangeQuality, boolean isUerForcePlay) {
        int newQuality = PlayCacheHelper.getPlayingQualityType();
        LogManager.info(TAG, "changeMobileQuality,isChangeQuality:  " + isChangeQuality + "  quality: " + newQuality);
        if (isChangeQuality && mPlayQuality != newQuality) {
            clearBufferState();
            /*
            在线音乐播放时，若用户在切换为移动数据网络时选择从头播放，
            且此时音乐的音质类型与用户偏好的类型不同，则需重新播放
            */
            stop();
            notifyError(4, newQuality, isUerForcePlay);
        } else {
            continueToDownloadIfNeed();
            reStartPlay();
        }
    }

    /**
     * Starts playback through the outer listener only when it is not already playing;
     * mOuterDownloadListener must be set.
     */
    private void reStartPlay() {
        if (!mOuterDownloadListener.isPlayingState()) {
            LogManager.info(TAG, "reStartPlay");
            mOuterDownloadListener.start();
        }
    }

    @Override
    public void processMessage(final Message msg) {
        switch (msg.what) {
            case 62: // 重试下载
                if (NetworkStartup.isNetworkConn()) {
                    continueToDownloadIfNeed();
                } else {
                    dealDownloadErr(msg.arg1, msg.arg2 == 1);
                }
                break;
            case 54: // 缓冲检查
                doBufferCheck();
                break;
            default:
                break;
        }
    }

    /**
     * Buffer-check loop. It stops when the outer listener is not playing, pauses for buffering
     * when the download cannot keep ahead, otherwise tries to resume, and reschedules itself every
     * 1000 ms while the download runs. At 100% it only tries to resume and does not reschedule.
     */
    private void doBufferCheck() {
        LogManager.info(TAG, " doBufferCheck");
        if (!mOuterDownloadListener.isPlayingState()) {
            LogManager.info(TAG, "doBufferCheck,not playing ");
            return;
        }

        int percent = mCurrentBufferPercent;
        if (percent < 100) {
            LogManager.info(TAG, "UPDATE_BUFFERED mCurrentBufferPercent :" + percent);
            boolean isDownloading = isDownloadingTempFile();
            if (isDownloading && !isEnoughPlay()) {
                LogManager.info(TAG, " isDownloading,not enough play");
                // Pauses only once per wait, and only if the player is actually playing.
                if (!isWaitingBuffer && isInited() && isPlaying()) {
                    LogManager.info(TAG, "WaitingBuffer!!!");
                    pause();
                    isWaitingBuffer = true;
                    mOuterDownloadListener.onStateChanged();
                }
            } else {
                resumePlay();
            }

            LogManager.info(TAG, " isDownloading: " + isDownloading);
            if (isDownloading) {
                startSyncPosition(1000);
            }
        } else {
            resumePlay();
        }
    }

    /**
     * Resumes only when waiting for buffer and SongUtils reports the pending position playable at
     * the current percentage. It then starts, moves to the pending position and notifies the
     * listener.
     */
    private void resumePlay() {
        LogManager.info(TAG, "resumePlay");
        if (isWaitingBuffer && isInited()
                && SongUtils.isPosCanSeekPlay(mBean, getSongPlayPos(), duration(), mCurrentBufferPercent)) {
            LogManager.info(TAG, "waitingBuffer is OK, resume play!!!");
            isWaitingBuffer = false;
            start(false);
            seekIfNeed();
            mOuterDownloadListener.onStateChanged();
        }
    }

    private void startSyncPosition(long delay) {
        // Removing first keeps at most one buffer check queued, however often this is called.
        mOnlineHandler.removeMessages(54);
        mOnlineHandler.sendEmptyMessageDelayed(54, delay);
    }

    /**
     * -10005 is reported as error 1 at once. A retryable -10006 on an opened player is retried
     * after 1000 ms up to 8 times through message 62, unless the reminder is due or native mode is
     * on. Other retryable errors, or running out of retries, report error 2 (not opened) or 3
     * (opened). Non-retryable codes pass through unchanged.
     */
    private void dealErr(int what, int msgId, boolean isRetry, int quality, boolean isUerForcePlay) {
        if (-10005 == what) {
            notifyError(1, quality, isUerForcePlay);
            return;
        }

        if (isRetry) {
            LogManager.info(TAG, "retryed : " + retryed);
            if (isInited() && -10006 == what && retryed < 8 && canContinueDownload()) {
                retryed += 1;

                // 下载失败，延迟重试
                Message msg = mOnlineHandler.obtainMessage();
                msg.arg1 = quality;
                msg.arg2 = isUerForcePlay ? 1 : 0;
                msg.what = 62;
                mOnlineHandler.sendMessageDelayed(msg, 1000L);
                return;
            } else {
                dealDownloadErr(quality, isUerForcePlay);
            }
        } else {
            notifyError(what, quality, isUerForcePlay);
        }

        if (msgId > 0) {
            LogManager.debug(TAG, "msgId: " + msgId);
        }
    }

    private void dealDownloadErr(int quality, boolean isUerForcePlay) {
        int what = !isInited() ? 2 : 3;
        notifyError(what, quality, isUerForcePlay);
    }

    /**
     * 提示用户数据出错了
     *
     * @param what player error what
     * @param quality quality
     * @param isUserForcePlay isUserForcePlay
     */
    private void notifyError(int what, int quality, boolean isUserForcePlay) {
        // Clears the first-load flag so isBuffering stops reporting the initial load once an error
        // is shown; the waiting flag is passed along as it stands.
        isOnlinePreparing = false;
        mOuterDownloadListener.onError(what, isWaitingBuffer, quality, isUserForcePlay);
    }

    /**
     * Reopens the player on the temp file as a local source with the position tracker for the
     * current mode; the result says whether the player is now initialised.
     */
    private boolean openBufferFile() {
        LogManager.info(TAG, "openBufferFile");
        if (isInited()) {
            super.stop();
        }
        setDataSource(mTempSongPath, false, true, mEncryptType, getDownloadPosition());
        return isInited();
    }

    private DownloadPosition getDownloadPosition() {
        return isPrePlay() ? preDownloadPosition : downloadPosition;
    }

    private void moveData() {
        DownloadTask task = mDownloadTask;
        if (task != null) {
            task.moveData(true);
        }
    }

    /**
     * Stops everything but keeps the task object, marked as errored, so continueToDownloadIfNeed
     * can later rebuild from it. Nothing happens if no download is running.
     */
    public void stopDownloadFromOut() {
        boolean isDownloading = isDownloadingTempFile();
        if (isDownloading) {
            DownloadTask task = mDownloadTask;
            stopDownload();
            if (task != null) {
                task.setmInErrorState(true);
                mDownloadTask = task;
            }
        }
    }

    @Override
    public void release() {
        // Removes the observers registered in the constructor; without this they keep the player
        // alive.
        super.release();
        NetworkStartup.getInstance().getLiveConnect().removeObserver(netOberver);
        NetworkStartup.getInstance().getLiveNetworkType().removeObserver(mNetTypeOberver);
    }

    /**
     * Requested after a pre-play download finishes. On success it replaces the decryption values
     * and URL with those in the Bundle and starts a new task with no file size. On failure it
     * reports error 2 or 3 through dealDownloadErr. The whole-file position is reset to 0 first.
     */
    private void getWholeUrl(boolean isUserForcePlay) {
        if (mPrePlayListener != null) {
            downloadPosition.setDownloadPosition(0);
            mPrePlayListener.getWholeUrl(mBean, isUserForcePlay, new Callback<Bundle>() {
                @Override
                public void onSuccess(Bundle args) {
                    LogManager.info(TAG, " play whole url");
                    mEncryptType = args.getString("mEncryptType");
                    mIv = Base64.decode(args.getString("mIv"), Base64.DEFAULT);
                    mCopyrightType = args.getString("mCopyrightType");
                    mSecretKey = args.getString("mSecretKey");
                    mPath = args.getString("url");
                    downloadPosition.setDownloading(true);
                    startDownLoad(null, true, false, isUserForcePlay, false);
                }

                @Override
                public void onError(int retCode, String errMsg) {
                    LogManager.error(TAG, "getWholeUrl onError retCode: " + retCode);
                    dealDownloadErr(mPlayQuality, isUserForcePlay);
                }
            });
        }
    }

    public DownloadListener mDownloadListener = new MyDownloadListener();

    private void startDownLoad(String fileSize, boolean isFromFre, boolean keepPlay, boolean isNeedToastWhenBuff,
                               boolean errorBroadcasWhenBuff) {
        // Creating and launching under mDownloadLock keeps stopDownload from cancelling a task
        // that is half set up.
        synchronized (mDownloadLock) {
            mDownloadTask = new DownloadTask(mDownloadListener, tempFileName, mBean, mPlayQuality, mIv, mCopyrightType,
                mSecretKey, fileSize, isFromFre, keepPlay, isNeedToastWhenBuff, mOnlinePlayListType, mOnlineHandler,
                errorBroadcasWhenBuff);

            mDownloadTask.executeOnExecutor(PLAY_POOL, mPath);
        }
    }

    private void restartTask(DownloadTask downloadTask) {
        synchronized (mDownloadLock) {
            mDownloadTask = new DownloadTask(mDownloadListener, downloadTask);
            // 基于原任务重新开始下载
            mDownloadTask.executeOnExecutor(PLAY_POOL, mPath);
        }

    }

    private class MyDownloadListener implements DownloadListener {
        @Override
        public boolean onReadyPlay(boolean isFromFre, boolean isOpenSuccess, boolean keepPlay) {
            LogManager.info(TAG, "onReadyPlay.");
            long songPlayPos = mBean != null ? mBean.getPlayPositon() : getSongPlayPos();
            boolean isOpen = SongUtils.isPosCanSeekPlay(mBean, songPlayPos, duration(), mCurrentBufferPercent)
                && openBufferFile();
            if (isOpen) {
                isOnlinePreparing = false;
                mOuterDownloadListener.onReadyPlay(isFromFre, isOpenSuccess);
                seekAndClearPos(songPlayPos);
            }
            return isOpen;
        }

        @Override
        public void onUpdatePath(String host, boolean keepPlay) {
            mTempSongPath = host;
            // The new path is stored first, so later opens read from the path the task reports.
            addWholeDataSource(host, keepPlay);
        }

        @Override
        public Object getDataSource(String path) throws IOException {
            // The media data source path needs API 23 (M) or later; older devices get the plain
            // file path instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return MusicOnlinePlayer.this.getMediaDataSource(path, getDownloadPosition());
            }
            return path;
        }

        @Override
        public long getDuring() {
            return duration();
        }

        @Override
        public long getPosition() {
            return position();
        }

        @Override
        public void onComplete(boolean fromFre, boolean isRestart, boolean isNeedToastWhenBuff) {
            LogManager.info(TAG, "Download end, fromFre:" + fromFre + ", downloadComplete:" + isRestart);
            // fromFre selects which position tracker stops downloading; a finished pre-play
            // download with isRestart true goes on to fetch the whole-file URL.
            if (fromFre) {
                preDownloadPosition.setDownloading(false);
                if (isRestart) {
                    getWholeUrl(isNeedToastWhenBuff);
                }
            } else {
                downloadPosition.setDownloading(false);
            }
        }

        @Override
        public void onError(int what, int msgId, boolean isRetry, int quality, boolean isUerForcePlay) {
            LogManager.error((TAG), "onError errCode: " + what + ", downloaded: " + isRetry + " quality: " + quality);
            dealErr(what, msgId, isRetry, quality, isUerForcePlay);
        }

        @Override
        public void onBuffered(int currentBufferPercent) {
            // In pre-play mode a lower percentage than the stored one is ignored, so the reported
            // progress never goes down.
            if (isPrePlay() && currentBufferPercent < mCurrentBufferPercent) {
                return;
            }

            mCurrentBufferPercent = currentBufferPercent;
            // Posted to the handler thread because this callback may come from the download
            // thread. Playback is resumed there once the pending position becomes playable.
            mOnlineHandler.post(new Runnable() {
                @Override
                public void run() {
                    long seekPos = getSongPlayPos();
                    if (seekPos > 0
                        && SongUtils.isPosCanSeekPlay(mBean, seekPos, duration(), mCurrentBufferPercent)) {
                        LogManager.info(TAG, " onBuffered,cur buffer can play : " + seekPos);
                        seekIfNeed();
                        updateBufferingState(false);
                        start(true);
                    }
                }
            });
        }

        @Override
        public void onUpdateSize(int fileSize) {
            LogManager.info(TAG, "onUpdateSize: " + fileSize);
            if (mOuterDownloadListener != null) {
                mOuterDownloadListener.onUpdateSize(fileSize);
            }
        }

        @Override
        public void setDownloadPosition(int position, boolean isPrePlay) {
            (isPrePlay ? preDownloadPosition : downloadPosition).setDownloadPosition(position);
        }
    }

    /**
     * Clears the saved position on the bean and the player only if the seek actually reached it;
     * otherwise it stays pending for onBuffered or resumePlay.
     */
    private void seekAndClearPos(long songPlayPos) {
        LogManager.info(TAG, "seekAndClearPos: " + songPlayPos);
        if (songPlayPos > 0) {
            seek(songPlayPos);
            if (position() >= songPlayPos) {
                if (mBean != null) {
                    mBean.setPlayPositon(0L);
                }
                setSongPlayPos(0L);
            }
        }
    }

    private void getWifiLock() {
        // Taken only on Wi-Fi and only if not already held; clearBufferState releases it.
        if (NetworkStartup.isWifiConn() && !mWifiLock.isHeld()) {
            mWifiLock.acquire();
        }
    }

    private void releaseWifiLock() {
        if (mWifiLock.isHeld()) {
            mWifiLock.release();
        }
    }

    /**
     * Counts as downloading while a task exists that is neither cancelled nor finished; a task
     * kept by stopDownloadFromOut has been cancelled and so does not count.
     */
    public boolean isDownloadingTempFile() {
        AsyncTask dTask = mDownloadTask;
        boolean isDownloading = dTask != null && !dTask.isCancelled()
            && AsyncTask.Status.FINISHED != dTask.getStatus();
        return isDownloading;
    }

    /**
     * Stops any download and resets position first, marks buffering, then hands the song's online
     * URL to the player through the six-argument overload, which bypasses the override below.
     * onPrepared or onInfo ends the buffering state.
     */
    private void playByNativeDateSource() {
        LogManager.info(TAG, "playARN");
        if (mBean == null) {
            LogManager.warn(TAG, " bean is null");
            return;
        }
        stop();
        updateBufferingState(true);
        super.setDataSource(mBean.getOnlineUrl(), true, true, true, "", null);
    }

    @Override
    public boolean setDataSource(String path, boolean newPlayer, boolean isLocal, String mediaKey,
        DownloadPosition downloadPosition) {
        // A non-local source ends any live-streaming state. If decoding during play is off, the
        // path is not ".qy2" and it lies in the inner file directory, the file is played through a
        // new download task (keepPlay true) instead of being opened directly, and true is
        // returned.
        if (!isLocal) {
            mCurrentBufferPercent = 0;
            mHttpStreaming = false;
            releaseWifiLock();
            if (!SecurityFlag.SUPPORT_DECODE_WHEN_PLAY && !path.endsWith(".qy2") && PathUtils.isInnerFileDir(path)) {
                // 内部目录中的非.qy2文件，通过下载任务播放
                LogManager.info(TAG, "setDataSource   startDownLoad");
                startDownLoad(null, false, true, false, false);
                return true;
            }
        }
        return super.setDataSource(path, newPlayer, isLocal, mediaKey, downloadPosition);
    }

    /**
     * Sent locally through the application context with the error code and force-play flag as
     * extras; seek uses it when an unbuffered position is requested without network.
     */
    private void sendOnErrorBroadcast(String action, int errorCode, boolean isUserForcePlay) {
        Context context = Environment.getApplicationContext();
        SafeBroadcastSender.build(action)
                .putExtra("errorCode", errorCode)
                .putExtra("isUserForcePlay", isUserForcePlay)
                .localSender(context)
                .send();
    }
}
