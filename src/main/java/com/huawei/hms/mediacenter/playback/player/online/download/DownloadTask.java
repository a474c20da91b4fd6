/*
 * Downloads one song on an AsyncTask background thread, from an HTTP URL through a shared OkHttp
 * client or from a local path, and feeds a player listener as bytes arrive. doInBackground first
 * tries an existing cache file. Otherwise it connects, sizes a play file and a second temp or
 * cache file, and streams the source through a DataProcessor into them. When bytes go only to the
 * temp file, a Timer copies them into the play file in chunks while playback runs, and
 * toPlayFileLength records how much of the play file is filled. Playback is started by a Runnable
 * posted to playHandler once a byte threshold is passed, and at the end the temp file may be
 * registered as a cache entry.
 */
package com.huawei.hms.mediacenter.playback.player.online.download;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.text.TextUtils;

import app.logging.LogManager;

import com.huawei.hms.common.components.security.IMediaDataSource;
import com.huawei.hms.common.system.COMException;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.CloseUtils;
import com.huawei.hms.common.utils.FileUtils;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.common.utils.OkHttpUtils;
import com.huawei.hms.common.utils.PathUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.common.utils.UrlUtil;
import com.huawei.hms.mediacenter.components.playback.player.online.download.DownloadListener;
import com.huawei.hms.mediacenter.core.account.AccountHelper;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.data.local.database.OnlineSongCacheMgr;
import com.huawei.hms.mediacenter.data.local.database.OnlineSongCachePair;
import com.huawei.hms.mediacenter.data.local.shareprefrence.SharePrefrenceUtils;
import com.huawei.hms.mediacenter.musicbase.network.CacheReportInfo;
import com.huawei.hms.mediacenter.playback.controller.MusicUtils;
import com.huawei.hms.mediacenter.playback.player.online.download.cache.PlayBackCacheHelper;
import com.huawei.hms.mediacenter.playback.player.online.download.processor.DataProcessor;
import com.huawei.hms.mediacenter.playback.player.online.download.sniff.PlaySniffer;
import com.huawei.hms.mediacenter.playback.player.online.listenquality.ListenQualityController;
import com.huawei.hms.mediacenter.startup.impl.MobileStartup;
import com.huawei.hms.mediacenter.utils.SongUtils;
import com.huawei.hms.mediacenter.utils.StorageUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * As the sniffer's handler, the task answers canSniff and lowers its own play threshold in
 * onCanPlay.
 */
public class DownloadTask extends AsyncTask<String, Void, Void> implements PlaySniffer.SniffHandler {
    public static final int ADD_RECENT_LIMIT = 29000;
    public static final double BIG_THRESHOLD = 10.0d;
    public static final int DEFAULT_CONNECT_TIME = 20;
    public static final int DEFAULT_CONN_ERR_CODE = -1;
    public static final int DEFAULT_READ_TIMEOUT = 55;
    public static final String IS_PRE_URL = "isPreUrl";
    public static final int MAX_BUFFERED_LENGTH = 163840;
    /**
     * fillEmptyData rejects sizes at or above 2^31, so every accepted length fits the int counters
     * used throughout.
     */
    public static final long MAX_FILE_LENGTH = 2147483648L;
    /**
     * connect refuses a one-shot download whose total length is above 100 MiB.
     */
    public static final long MAX_ONESHOT_FILE_LENGTH = 104857600;
    /**
     * A one-shot download that reaches 8 MiB without playing, and with no play attempt pending, is
     * aborted by throwIfCannotPlayOneshot.
     */
    public static final long MAX_ONESHOT_TRY_PLAY_FILE_LENGTH = 8388608;
    public static final int MAX_TIMES = 2;
    public static final int MIN_BUFFERED_LENGTH = 16384;
    public static final int PLAY_FLAC_MINI_BUFFERED_LENGTH = 491520;
    public static final String QUALITY = "quality";
    /**
     * isDataEnough treats a size-to-duration ratio below this as data always being enough.
     */
    public static final double RATE = 0.01d;
    public static final long SHIFT_NUM = 2;
    public static final String SLEEP_TIME = "sleepTime";
    public static final String TAG = "DownloadTask";
    public static final double THRESHOLD = 2.5d;
    public static final int TRANS_TIME = 2000;
    public static final String CPU_PLATFORM = SystemProperties.get("ro.board.platform", "");
    /**
     * When true, needTransFile is never set, so every chunk is written straight to both files and
     * no copy timer runs; prepare also uses a 4096-byte buffer instead of 16384.
     */
    public static final boolean SINGLE_TEMP = (SecurityFlag.SUPPORT_DECODE_WHEN_PLAY || CPU_PLATFORM.startsWith("mt") || CPU_PLATFORM.startsWith("msm"));
    /**
     * Built once when the class loads and shared by every task.
     */
    public static final OkHttpClient OKHTTP_CLIENT = initClient();
    /**
     * release installs this no-op listener so callbacks still made by the background thread go
     * nowhere: position and duration read -1, onReadyPlay reports failure and getDataSource
     * returns the path it is given.
     */
    public static final DownloadListener FAKE_LISTENER = new DownloadListener() {
        public void setDownloadPosition(int i, boolean z) {
        }

        public void onBuffered(int i) {
        }

        public void onError(int i, int i2, boolean z, int i3, boolean z2) {
        }

        public void onComplete(boolean z, boolean complete, boolean userforceplay) {
        }

        public long getPosition() {
            return -1;
        }

        public long getDuring() {
            return -1;
        }

        public boolean onReadyPlay(boolean z, boolean buffer, boolean post) {
            return false;
        }

        public void onUpdateSize(int totalLength) {
        }

        public void onUpdatePath(String path, boolean getListenType) {
        }

        public Object getDataSource(String source) {
            return source;
        }
    };
    public byte[] mBuffer = null;
    /**
     * Expected byte count, taken from the response content length, the local file length or the
     * cache file length; a value above zero before initParams marks a resumed download.
     */
    public int mTotalLen = 0;
    public long during = 0;
    public String mDownloadUrl = null;
    public DownloadListener mDownloadListener;
    /**
     * Bytes received from the source so far, including bytes an earlier task received when this
     * one resumes it.
     */
    public int mDownloadedLen = 0;
    /**
     * Set by prepare; moveData copies at least twice this per timer run, and isDataEnough uses it
     * as the play-ahead margin.
     */
    public int transThreshold = 0;
    /**
     * Play file, preallocated to the full size; its path is what the listener plays.
     */
    public File mFile;
    public int mQuality;
    public boolean mDownloadFromBreakPoint = false;
    public String mType;
    public boolean mInErrorState = false;
    public boolean isFileInited = false;
    public String mOnlineId = "";
    public String mCopyrightType;
    public String mSecretKey;
    public Timer timer;
    public long playTime;
    public SongBean mSongBean;
    public byte[] mTransBuffer;
    public RandomAccessFile randomAccessFile;
    public RandomAccessFile tempRandomAccessFile;
    public String mFileSize;
    public boolean mIsListenType = true;
    public boolean isLocalSong;
    public Handler playHandler;
    public volatile boolean played;
    public String mTempFileName;
    /**
     * Receives every processed chunk; it is either a path under the cache directory or the play
     * file path with "er" appended.
     */
    public File mTempFile;
    /**
     * Byte count after which tryPlay posts a play attempt; volatile because the handler thread and
     * the sniffer callback change it.
     */
    public volatile int playThreshold;
    /**
     * True while a posted play attempt has not finished; it blocks further posts and the one-shot
     * size check.
     */
    public volatile boolean isTryingPlay;
    /**
     * Bytes of the play file already filled; it is also the seek offset and the Range start when
     * resuming.
     */
    public int toPlayFileLength;
    public PlayBackCacheHelper mPlayCacheHelper;
    public final byte[] mIv;
    public Call reportCall;
    public boolean ismUserforceplay;
    public volatile Response mResponse;
    public long lastTransTime;
    public String mOnlinePlayListType;
    public boolean isOneshot;

    /**
     * Quality is normalised through ListenQualityController, and the iv array is copied so later
     * changes by the caller do not reach this task.
     */
    public DownloadTask(DownloadListener downloadListener, String id, SongBean songBean, int quality, byte[] iv, String copyrightType, String secretKey, String fileSize, boolean isPlay, boolean isLocalSong, boolean isUserForcePlay, String playListType, Handler handler, boolean isOneshot) {
        LogManager.info(TAG, "init DownloadTask quality: " + quality);
        this.mDownloadListener = downloadListener;
        this.mSongBean = songBean;
        this.mQuality = ListenQualityController.getInstance().getUnifiedQuality(quality);
        this.mIv = ArrayUtils.copyOf(iv);
        this.mCopyrightType = copyrightType;
        this.mSecretKey = secretKey;
        this.mFileSize = fileSize;
        // A non-empty fileSize means a pre-sized download, whose temp name gets the "pre_" prefix
        // so it cannot collide with the normal download of the same id.
        this.mTempFileName = !TextUtils.isEmpty(fileSize) ? "pre_" + id : id;
        if (songBean != null) {
            this.mOnlineId = songBean.getContentID();
        }
        this.played = isPlay;
        this.isLocalSong = isLocalSong;
        this.ismUserforceplay = isUserForcePlay;
        this.mOnlinePlayListType = playListType;
        this.playHandler = handler;
        this.mPlayCacheHelper = new PlayBackCacheHelper();
        this.isOneshot = isOneshot;
    }

    /**
     * Builds a task that resumes another one: the progress counters are carried over, so
     * initParams finds mTotalLen above zero and continues from toPlayFileLength. The iv array,
     * cache helper and play handler are shared with the source task rather than copied.
     */
    public DownloadTask(DownloadListener downloadListener, DownloadTask task) {
        LogManager.debug(TAG, "init DownloadTask");
        this.mDownloadListener = downloadListener;
        this.mTotalLen = task.mTotalLen;
        this.mDownloadedLen = task.mDownloadedLen;
        this.toPlayFileLength = task.toPlayFileLength;
        this.mTempFileName = task.mTempFileName;
        this.mOnlineId = task.mOnlineId;
        this.mSongBean = task.mSongBean;
        this.mQuality = task.mQuality;
        this.mIv = task.mIv;
        this.mCopyrightType = task.mCopyrightType;
        this.mSecretKey = task.mSecretKey;
        this.played = task.played;
        this.mFileSize = task.mFileSize;
        this.isLocalSong = task.isLocalSong;
        this.mOnlinePlayListType = task.mOnlinePlayListType;
        this.playHandler = task.playHandler;
        this.mPlayCacheHelper = task.mPlayCacheHelper;
        this.isOneshot = task.isOneshot;
    }

    /**
     * Security-configured builder with a 20 s connect timeout, a 55 s read timeout, an enlarged
     * request pool and retry on connection failure.
     */
    private static OkHttpClient initClient() {
        OkHttpClient.Builder okHttpBiulder = OkHttpUtils.getSecurityBuilder();
        okHttpBiulder.connectTimeout(20L, TimeUnit.SECONDS);
        okHttpBiulder.readTimeout(55L, TimeUnit.SECONDS);
        OkHttpUtils.increaseRequestPool(okHttpBiulder);
        okHttpBiulder.retryOnConnectionFailure(true);
        return okHttpBiulder.build();
    }

    private boolean isEncrypt() {
        return (!SecurityFlag.SUPPORT_DECODE_WHEN_PLAY || !isNormalPlay() || StringUtils.sEquals("1", this.mCopyrightType)) ? false : true;
    }

    /**
     * For encrypted data the listener wraps the play file path into its own data source; if that
     * fails with IOException the bare path is used instead.
     */
    private Object getDataSource(boolean isEncrypt) {
        String path = FileUtils.getCanonicalPath(this.mFile);
        if (isEncrypt) {
            try {
                return this.mDownloadListener.getDataSource(path);
            } catch (IOException e) {
                LogManager.error(TAG, "DownloadTask", e);
                return path;
            }
        }
        return path;
    }

    private boolean needDecrypt() {
        return !SecurityFlag.SUPPORT_DECODE_WHEN_PLAY && (StringUtils.sEquals("1", this.mCopyrightType) || this.isLocalSong);
    }

    /**
     * Selects processor type 2 for encrypted output, 3 when decryption is needed, and 1 otherwise.
     */
    private int getProcessorType(boolean isEncrypt) {
        if (isEncrypt) {
            return 2;
        }
        return needDecrypt() ? 3 : 1;
    }

    private void writeDownloadData(InputStream inputStream, boolean isPlay) {
        LogManager.debug(TAG, "write download data mDownloadedLen:" + this.mDownloadedLen);
        // The play file is treated as filled up to what was already received, so both files are
        // seeked to this offset and writing resumes there.
        this.toPlayFileLength = this.mDownloadedLen;
        if (initRandomAccessFiles()) {
            initPlayThreshold();
            boolean isEncrypt = isEncrypt();
            // Split writing applies only to unencrypted data on platforms other than SINGLE_TEMP;
            // once playback has begun, chunks then go to the temp file only and the timer copies
            // them across.
            boolean needTransFile = !isEncrypt && !SINGLE_TEMP;
            LogManager.info(TAG, " encrypt: " + isEncrypt + " needTransFile: " + needTransFile);
            PlaySniffer sniffer = null;
            // The sniffer probes the data source only while playback has not begun; otherwise it
            // stays null and every use of it is skipped.
            if (!this.played) {
                sniffer = new PlaySniffer(this, getDataSource(isEncrypt));
            }
            DataProcessor dataProcessor = ProcessorFactory.getProcessor(getProcessorType(isEncrypt), this.mSecretKey, this.mIv);
            long sleepTime = 0;
            try {
                this.timer = new Timer();
                boolean isSongSupportWaitCache = this.mPlayCacheHelper.isCacheStrategyEnable(this.mSongBean, this.mOnlinePlayListType);
                LogManager.info(TAG, " isSongSupportWaitCache: " + isSongSupportWaitCache);
                long bufferTime = 0;
                boolean timeTaskFlag = false;
                boolean moveFileScheduled = false;
                while (true) {
                    int len = inputStream.read(this.mBuffer);
                    // End of stream and cancellation end the loop the same way: the processor's
                    // pending tail is flushed with saveEnd and progress is reported one last time.
                    if (len <= 0 || isCancelled()) {
                        saveEnd(dataProcessor, timeTaskFlag);
                        updateProgress();
                        break;
                    }
                    if (isSongSupportWaitCache) {
                        // The duration is asked for again until the listener reports a positive
                        // value.
                        if (bufferTime <= 0) {
                            bufferTime = this.mDownloadListener != null ? this.mDownloadListener.getDuring() : 0;
                        }
                        long curBufferTime = SystemClock.elapsedRealtime();
                        // Time spent blocked in the cache wait is added to sleepTime, which
                        // reportOMCall records.
                        this.mPlayCacheHelper.dealCacheWait(bufferTime, this.mDownloadListener, (long) getTotalLen(), (long) this.mDownloadedLen);
                        sleepTime += SystemClock.elapsedRealtime() - curBufferTime;
                    }
                    this.mDownloadedLen += len;
                    // The one-shot size check runs after the new chunk is counted, so the 8 MiB
                    // limit applies to the running total.
                    throwIfCannotPlayOneshot();
                    // Recomputed for each chunk. Before playback starts the chunk goes to both
                    // files and toPlayFileLength advances; after it starts (with needTransFile
                    // set) the play file argument is null and only the timer moves data into it.
                    timeTaskFlag = this.played && needTransFile;
                    doSave(dataProcessor, len, timeTaskFlag);
                    // The copy timer is scheduled at most once, to run immediately and then every
                    // second.
                    if (timeTaskFlag && !moveFileScheduled) {
                        this.timer.schedule(new TimerTask() {
                            public void run() {
                                DownloadTask.this.moveFileIfNeed();
                            }
                        }, 0, 1000);
                        moveFileScheduled = true;
                    }
                    updateProgress();
                    tryPlay(sniffer);
                }
            } catch (IOException io) {
                // With encrypted output the received count is rolled back to the bytes the play
                // file actually holds, so a resuming task restarts from a consistent offset.
                if (isEncrypt) {
                    this.mDownloadedLen = this.toPlayFileLength;
                }
                processIOException(io);
            } catch (COMException com) {
                if (isEncrypt) {
                    this.mDownloadedLen = this.toPlayFileLength;
                }
                processIOException(com);
            } finally {
                // Reporting and cleanup run on success and on failure alike; doClean stops the
                // timer and makes the final full copy before tryPlayAgain checks completeness.
                reportOMCall(sleepTime);
                doClean(sniffer);
            }
            tryPlayAgain(isPlay);
            closeAllRandomFiles();
        }
    }

    /**
     * A BadFileException (the one-shot abort) leaves the task out of error state, while any other
     * failure marks it. SocketTimeoutException and ProtocolException are checked separately
     * because neither is a SocketException; all three report -10006 instead of -10004. The third
     * onError argument tells whether any bytes were received.
     */
    private void processIOException(Exception e) {
        this.mInErrorState = !(e instanceof BadFileException);
        LogManager.error(TAG, "randomAccessFile  write IOException :", e);
        if (this.mDownloadListener != null) {
            int errorCode = -10004;
            boolean netErr = false;
            if (e instanceof SocketTimeoutException) {
                netErr = true;
            } else if (e instanceof ProtocolException) {
                netErr = true;
            } else if (e instanceof SocketException) {
                netErr = true;
            }
            if (netErr) {
                errorCode = -10006;
            }
            this.mDownloadListener.onError(errorCode, -1, this.mDownloadedLen > 0, this.mQuality, this.ismUserforceplay);
        }
    }

    private void throwIfCannotPlayOneshot() throws BadFileException {
        // Example: a one-shot download at 8,388,608 bytes that has not played and has no play
        // attempt pending throws here.
        if (this.isOneshot && ((long) this.mDownloadedLen) >= MAX_ONESHOT_TRY_PLAY_FILE_LENGTH && !this.isTryingPlay && !this.played) {
            throw new BadFileException("Cannot play this file!");
        }
    }

    public boolean isNormalPlay() {
        return TextUtils.isEmpty(this.mFileSize);
    }

    public boolean isUserforceplay() {
        return this.ismUserforceplay;
    }

    private void doSave(DataProcessor dataProcessor, int len, boolean needTransFile) throws IOException, COMException {
        // The processor may write a different count than it read, so toPlayFileLength advances by
        // its result and only when the play file was written directly.
        int writeLen = dataProcessor.save(this.mBuffer, len, this.tempRandomAccessFile, needTransFile ? null : this.randomAccessFile);
        if (!needTransFile) {
            this.toPlayFileLength += writeLen;
        }
    }

    private void saveEnd(DataProcessor dataProcessor, boolean needTransFile) throws IOException, COMException {
        // Flushes what the processor still holds at end of stream, with the same rule for the play
        // file as doSave.
        int offset = dataProcessor.end(this.tempRandomAccessFile, needTransFile ? null : this.randomAccessFile);
        if (!needTransFile) {
            this.toPlayFileLength += offset;
        }
    }

    private void updateProgress() {
        if (this.mDownloadListener != null) {
            long size = getFileSize();
            if (size != 0) {
                // Percentage of the expected size; for example 1,048,576 of 4,194,304 bytes gives
                // 25. A size of 0 skips both callbacks and so avoids dividing by zero.
                this.mDownloadListener.onBuffered((int) ((((float) this.mDownloadedLen) / ((float) size)) * 100.0f));
                // The flag is true for pre-sized downloads.
                this.mDownloadListener.setDownloadPosition(this.toPlayFileLength, !isNormalPlay());
            }
        }
    }

    private long getFileSize() {
        // Pre-sized downloads use the given fileSize string, which reads as 0 when it cannot be
        // parsed.
        return isNormalPlay() ? (long) this.mTotalLen : MathUtils.parseLong(this.mFileSize, 0);
    }

    private void doClean(PlaySniffer sniffer) {
        // The timer is stopped before the final copy so a periodic partial move cannot run
        // alongside it, although moveData is synchronized as well.
        if (this.timer != null) {
            this.timer.cancel();
        }
        moveData(true);
        updateProgress();
        dealCacheFile();
        if (sniffer != null) {
            sniffer.release();
        }
    }

    private void closeAllRandomFiles() {
        CloseUtils.close(this.randomAccessFile);
        CloseUtils.close(this.tempRandomAccessFile);
        this.randomAccessFile = null;
        this.tempRandomAccessFile = null;
    }

    /**
     * Registers the temp file as a cache entry only for a complete download with an id that passes
     * canSaveCache. Pay songs for non-VIP users and DRM AT songs are skipped, and radio book
     * content is stored under quality 1. Listen type goes in as "0" and auto-cache type as "1".
     */
    private void dealCacheFile() {
        LogManager.info(TAG, "dealCacheFile,quality: " + this.mQuality);
        if (TextUtils.isEmpty(this.mOnlineId)) {
            LogManager.info(TAG, " id is null");
            return;
        }
        OnlineSongCacheMgr.getInstance().doCacheSizeCheckTask();
        if (isDownloadComplete()) {
            LogManager.info(TAG, "isDownloadComplete");
            if (canSaveCache()) {
                String listenType = this.mIsListenType ? "0" : "1";
                String visitTime = SharePrefrenceUtils.getSPData("visitControl", "visitControl");
                String currentPlayListId = String.valueOf(MusicUtils.getCurrentPlaylistId());
                if (SongUtils.isNeedPayPlay(this.mSongBean) && !AccountHelper.isVip()) {
                    LogManager.info(TAG, " song need pay,not cache");
                    return;
                } else if (SongUtils.isSongDrmAT(this.mSongBean, this.mQuality)) {
                    LogManager.info(TAG, "isSongDrmAT, not support");
                    return;
                } else {
                    LogManager.info(TAG, " normal cache");
                    int cacheQuality = this.mQuality;
                    if (SongUtils.isContentRadioBook(this.mSongBean)) {
                        LogManager.info(TAG, " song isContentRadioBook ,set quality standard");
                        cacheQuality = 1;
                    }
                    OnlineSongCacheMgr.getInstance().insertCacheFileInfo(currentPlayListId, this.mOnlineId, ListenQualityController.getInstance().getUnifiedQuality(cacheQuality), this.mDownloadUrl, this.mTempFile, listenType, this.mType, visitTime, "AES/OFB", this.mIv, this.mCopyrightType, this.mSecretKey);
                    return;
                }
            }
            LogManager.info(TAG, " not enable cache");
            return;
        }
        LogManager.info(TAG, " not support cache");
    }

    private void tryPlayAgain(boolean isForce) {
        // If every byte arrived but playback never began for a listen-type song, one more play
        // attempt is made; if it fails, -10003 is reported with the caller's force flag.
        if (isDownloadComplete() && !this.played && this.mIsListenType && !this.isTryingPlay) {
            LogManager.debug(TAG, "downloaded but not play, play here");
            this.played = playDownloadedSong(true);
            if (!this.played) {
                reportOM102(-16800076, "startplay", "C");
                LogManager.error(TAG, "All song downloaded, but still can not play!!!");
                if (this.mDownloadListener != null) {
                    this.mDownloadListener.onError(-10003, -1, false, this.mQuality, isForce);
                }
            }
        }
    }

    private boolean isDownloadComplete() {
        // Also true when mTotalLen is 0, because any count meets it.
        return this.mDownloadedLen >= this.mTotalLen;
    }

    private boolean canSaveCache() {
        boolean isDrmAT = SongUtils.isSongDrmAT(this.mSongBean, this.mQuality);
        // Caching needs an id, a normal download and no decryption on write; listen-type songs
        // must in addition not be DRM AT.
        boolean z = (TextUtils.isEmpty(this.mOnlineId) || !isNormalPlay() || needDecrypt()) ? false : true;
        if (this.mIsListenType) {
            return z && !isDrmAT;
        } else {
            return z;
        }
    }

    /**
     * Three cases when no attempt is pending. Once playback has begun, sniffing stops. Below the
     * threshold (or without a handler, or for non-listen type) the sniffer starts once more than
     * 16384 bytes have arrived. Above it, an attempt is posted. Example: with a threshold of
     * 163,840, 100,000 bytes starts sniffing and 170,000 bytes posts an attempt.
     */
    private void tryPlay(PlaySniffer sniffer) {
        if (!this.isTryingPlay) {
            if (this.played) {
                if (sniffer != null) {
                    sniffer.stopSniff();
                }
            } else if (this.mDownloadedLen <= this.playThreshold || !this.mIsListenType || this.playHandler == null) {
                if (this.mDownloadedLen > 16384 && sniffer != null) {
                    sniffer.startSniff();
                }
            } else {
                this.isTryingPlay = true;
                this.playHandler.post(new Runnable() {
                    public void run() {
                        DownloadTask.this.played = DownloadTask.this.playDownloadedSong(true);
                        DownloadTask.this.isTryingPlay = false;
                        LogManager.info(DownloadTask.TAG, "mDownloadedLen:" + DownloadTask.this.mDownloadedLen + ", played:" + DownloadTask.this.played);
                        if (DownloadTask.this.played) {
                            DownloadTask.this.playTime = SystemClock.elapsedRealtime();
                            DownloadTask.this.lastTransTime = DownloadTask.this.playTime;
                            DownloadTask.this.reportOM102(0, "downloadcanplay", "C");
                            return;
                        }
                        // A failed attempt raises the threshold by 327,680 bytes, so the next
                        // attempt waits for that much more data.
                        DownloadTask.this.playThreshold = DownloadTask.this.playThreshold + DownloadTask.MAX_BUFFERED_LENGTH * 2;
                    }
                });
            }
        }
    }

    private boolean playDownloadedSong(boolean isAsyncTask) {
        LogManager.debug(TAG, "playDownloadedSong mDownloadedLen:" + this.mDownloadedLen);
        // A null listener counts as failure; the last argument is true for pre-sized downloads.
        return this.mDownloadListener != null && this.mDownloadListener.onReadyPlay(this.ismUserforceplay, isAsyncTask, !isNormalPlay());
    }

    private void notifyAutoCacheExists() {
        // Only the auto-cache (non-listen) type gets this extra full-buffer report.
        if (!this.mIsListenType && this.mDownloadListener != null) {
            this.mDownloadListener.onBuffered(100);
        }
    }

    /**
     * Skipped when resuming. A cache hit is handed to the listener as fully buffered and played at
     * once. If playback fails and the task was not cancelled, the counters reset and the cache
     * file is deleted, so doInBackground goes on to a fresh download. On success the cache file
     * becomes mTempFile and its file type is read from the cache record.
     */
    private boolean tryFindCacheFile() {
        if (!TextUtils.isEmpty(this.mOnlineId) && !this.mDownloadFromBreakPoint) {
            File cacheFile = OnlineSongCacheMgr.getInstance().tryFindCacheFile(this.mOnlineId, this.mQuality, true);
            if (!FileUtils.isFileExists(cacheFile) || this.mDownloadListener == null) {
                return false;
            }
            this.mTotalLen = (int) cacheFile.length();
            this.mDownloadedLen = this.mTotalLen;
            this.mDownloadListener.onUpdateSize(this.mTotalLen);
            this.mDownloadListener.onUpdatePath(FileUtils.getCanonicalPath(cacheFile), false);
            this.mDownloadListener.onBuffered(100);
            boolean playSuccess = playDownloadedSong(false);
            LogManager.debug(TAG, "playSuccess = " + playSuccess);
            if (!playSuccess) {
                if (isCancelled()) {
                    return false;
                }
                this.mTotalLen = 0;
                this.mDownloadedLen = 0;
                this.mDownloadListener.onBuffered(0);
                FileUtils.deleteFile(cacheFile);
                return false;
            } else {
                OnlineSongCachePair cachePair = OnlineSongCacheMgr.getInstance().getCachePair(this.mOnlineId, this.mQuality);
                if (cachePair != null) {
                    this.mType = cachePair.getFileType();
                    LogManager.info(TAG, "cache type: " + this.mType);
                }
                this.mTempFile = cacheFile;
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the timer thread. Nothing is copied until more than 50 ms after the last successful
     * play start; after that a chunk moves when playback is short of data or more than 2000 ms
     * have passed since the last transfer.
     */
    private void moveFileIfNeed() {
        if (!isCancelled()) {
            long curTime = SystemClock.elapsedRealtime();
            if (curTime - this.playTime > 50L) {
                LogManager.debug(TAG, "moveFileIfNeed");
                if (!isDataEnough() || curTime - this.lastTransTime > 2000) {
                    moveData(false);
                }
            }
        }
    }

    /**
     * Compares how far the filled part of the play file reaches in playback terms with the
     * listener's position. A missing listener, a duration below 1000 or a tiny ratio all count as
     * enough, which leaves only the 2000 ms timer rule. Example: a total of 4,000,000 over a
     * duration of 200,000 gives 20 per unit; 1,000,000 filled bytes reach 50,000; at position
     * 30,000 the lead of 20,000 exceeds 327,680 / 20 = 16,384, so no copy is needed.
     */
    private boolean isDataEnough() {
        if (this.mDownloadListener == null) {
            return true;
        }
        if (this.during <= 1000) {
            this.during = this.mDownloadListener.getDuring();
        }
        if (this.during < 1000) {
            return true;
        }
        float speedByte = ((float) this.mTotalLen) / this.during;
        if (speedByte < RATE) {
            return true;
        }
        long currentPos = this.mDownloadListener.getPosition();
        long canPlayPos = (long) (this.toPlayFileLength / speedByte);
        LogManager.debug(TAG, "during :" + this.during + ", pos:" + currentPos + ", canPlayPos :" + canPlayPos);
        return canPlayPos - currentPos > this.transThreshold / speedByte;
    }

    /**
     * Synchronized because the timer thread and the download thread's cleanup both call it. It
     * uses its own file handles, separate from the ones the writer holds. lastTransTime is updated
     * even when nothing is copied.
     */
    public synchronized boolean moveData(boolean isFinish) {
        LogManager.debug(TAG, "moveData mTotalLen :" + this.mTotalLen + ", toPlayFileLength:" + this.toPlayFileLength);
        this.lastTransTime = SystemClock.elapsedRealtime();
        // Nothing to do if cancelled, the play file is already full, preallocation never happened,
        // or no new bytes are waiting.
        if (isCancelled() || this.toPlayFileLength >= this.mTotalLen || !this.isFileInited || this.toPlayFileLength >= this.mDownloadedLen) {
            return false;
        }
        RandomAccessFile out = null;
        RandomAccessFile in = null;
        try {
            LogManager.debug(TAG, "the origin toPlayFileLength :" + this.toPlayFileLength);
            out = new RandomAccessFile(this.mFile, "rw");
            in = new RandomAccessFile(this.mTempFile, "rw");
            out.seek((long) this.toPlayFileLength);
            in.seek((long) this.toPlayFileLength);
            int capacity = this.transThreshold * 2;
            int realCount = 0;
            while (true) {
                int count = in.read(this.mTransBuffer);
                if (count == -1) {
                    break;
                }
                out.write(this.mTransBuffer, 0, count);
                realCount += count;
                // A partial move stops once at least twice transThreshold has been copied and may
                // overshoot by up to one buffer; a final move runs to the end of the temp file.
                if (!isFinish && realCount >= capacity) {
                    break;
                }
            }
            LogManager.debug(TAG, "the count :" + realCount);
            LogManager.debug(TAG, "the downloaded :" + this.mDownloadedLen);
            this.toPlayFileLength += realCount;
            LogManager.debug(TAG, "the end toPlayFileLength :" + this.toPlayFileLength);
            return true;
        } catch (FileNotFoundException e) {
            LogManager.error(TAG, "moveData FileNotFoundException");
            return false;
        } catch (IOException e2) {
            LogManager.error(TAG, "moveData IOException");
            return false;
        } finally {
            CloseUtils.close(out);
            CloseUtils.close(in);
        }
    }

    private void initPlayThreshold() {
        // About 1/30 of the file (1/20 for wav), at least 163,840 bytes, and at least 491,520 for
        // flac. Example: a 3,000,000-byte mp3 gives 100,000, raised to 163,840; a 9,000,000-byte
        // wav gives 450,000.
        this.playThreshold = this.mTotalLen / 30;
        if ("wav".equals(this.mType)) {
            this.playThreshold = this.mTotalLen / 20;
        }
        if (this.playThreshold < 163840) {
            this.playThreshold = 163840;
        }
        if ("flac".equals(this.mType) && this.playThreshold < PLAY_FLAC_MINI_BUFFERED_LENGTH) {
            this.playThreshold = PLAY_FLAC_MINI_BUFFERED_LENGTH;
        }
        LogManager.debug(TAG, "playThreshold :" + this.playThreshold);
    }

    /**
     * Opens the long-lived writers for both files at the resume offset. On any failure both are
     * closed, and notifyError deletes the files and reports -10004.
     */
    private boolean initRandomAccessFiles() {
        try {
            this.randomAccessFile = new RandomAccessFile(this.mFile, "rw");
            this.tempRandomAccessFile = new RandomAccessFile(this.mTempFile, "rw");
            try {
                this.randomAccessFile.seek((long) this.toPlayFileLength);
                this.tempRandomAccessFile.seek((long) this.toPlayFileLength);
                return true;
            } catch (IOException io) {
                LogManager.error(TAG, "RandomAccessFile seek IOException :", io);
                closeAllRandomFiles();
                notifyError(-10004);
                return false;
            }
        } catch (FileNotFoundException e) {
            LogManager.error(TAG, "initRandomAccessFiles fail.");
            closeAllRandomFiles();
            notifyError(-10004);
            return false;
        }
    }

    /**
     * Local songs skip the cache lookup and the network and take their length from the file.
     * onComplete fires after every attempted download, reporting whether all bytes arrived.
     */
    @Override
    public Void doInBackground(String... params) {
        if (!initParams(params)) {
            return null;
        }
        if (!this.isLocalSong) {
            if (tryFindCacheFile()) {
                notifyAutoCacheExists();
                return null;
            }
            LogManager.info(TAG, "new file!!!");
            if (!connect()) {
                LogManager.warn(TAG, "Close response and not download.");
                CloseUtils.close(this.mResponse);
                return null;
            }
            reoportConnect(0, "C");
        } else {
            this.mTotalLen = (int) new File(this.mDownloadUrl).length();
        }
        download(this.ismUserforceplay);
        if (this.mDownloadListener != null) {
            this.mDownloadListener.onComplete(!isNormalPlay(), isDownloadComplete(), this.ismUserforceplay);
        }
        LogManager.info(TAG, "task done!!!");
        return null;
    }

    private boolean initParams(String[] params) {
        // The first parameter is the source URL or local path; a missing one reports -10001.
        if (params == null || params[0] == null) {
            notifyError(-10001);
            return false;
        }
        this.mDownloadUrl = this.isLocalSong ? params[0] : UrlUtil.getCorrectUrl(params[0]);
        // Only the resuming constructor sets mTotalLen before this point, so this is true exactly
        // when continuing an earlier task.
        this.mDownloadFromBreakPoint = this.mTotalLen > 0;
        return true;
    }

    /**
     * Chooses both file paths. A cacheable song writes straight into the cache directory under a
     * name built from carrier, id, length and quality, but only if the canonical path stays under
     * the cache root; otherwise the play path plus "er" is used. Fresh downloads delete stale temp
     * data, and with no id both files are deleted. Preallocation status is inherited on resume;
     * otherwise fillEmptyData sets it.
     */
    private void initTempFile() {
        LogManager.debug(TAG, "initFile");
        prepare();
        if (!OnlineSongCacheMgr.getInstance().isSongCachePathEnable()) {
            LogManager.info(TAG, "create cache path ");
            OnlineSongCacheMgr.getInstance().initCachePath();
        }
        String tempSongPath = PathUtils.ensureTempDirExist(this.mTempFileName);
        LogManager.debug(TAG, "mTempSongPath = " + tempSongPath);
        this.mFile = new File(tempSongPath);
        if (canSaveCache()) {
            String cacheRootPath = OnlineSongCacheMgr.getInstance().getCacheDirPath(this.mIsListenType);
            String tempFilePath = cacheRootPath + File.separator + MobileStartup.getCarrierType() + "_" + this.mOnlineId + "_" + this.mTotalLen + "_" + this.mQuality;
            tempFilePath = FileUtils.getCanonicalPath(new File(tempFilePath));
            if (FileUtils.startWith(tempFilePath, cacheRootPath)) {
                LogManager.debug(TAG, "init File tempFilePath = " + tempFilePath);
                this.mTempFile = new File(tempFilePath);
            } else {
                this.mTempFile = new File(tempSongPath + "er");
                if (!this.mDownloadFromBreakPoint) {
                    FileUtils.deleteFile(this.mTempFile);
                }
            }
        } else {
            this.mTempFile = new File(tempSongPath + "er");
            if (!this.mDownloadFromBreakPoint) {
                FileUtils.deleteFile(this.mTempFile);
            }
        }
        if (!this.mDownloadFromBreakPoint && TextUtils.isEmpty(this.mOnlineId)) {
            LogManager.info(TAG, " initTempFile err ,delete file ");
            FileUtils.deleteFile(this.mFile);
            FileUtils.deleteFile(this.mTempFile);
        }
        this.isFileInited = this.mDownloadFromBreakPoint;
    }

    /**
     * Sets buffer sizes and the copy threshold and reports the size. The base is 1/30 of files
     * above 2 MiB and 1/20 of smaller ones, then bucketed: below 16,384 becomes 16,384, strictly
     * between 163,840 and 327,680 becomes 163,840, and any other value becomes 327,680. Example:
     * 3,000,000 bytes gives 100,000, which becomes 327,680; 6,000,000 gives 200,000, which becomes
     * 163,840. flac then multiplies by 2.5 and wav by 10.
     */
    private void prepare() {
        this.mBuffer = new byte[(SINGLE_TEMP ? 4096 : 16384)];
        this.mTransBuffer = new byte[this.mBuffer.length];
        if (this.mTotalLen > 2097152) {
            this.transThreshold = this.mTotalLen / 30;
        } else {
            this.transThreshold = this.mTotalLen / 20;
        }
        if (this.transThreshold < 16384) {
            this.transThreshold = 16384;
        } else if (this.transThreshold <= 163840 || this.transThreshold >= 327680) {
            this.transThreshold = 327680;
        } else {
            this.transThreshold = 163840;
        }
        if ("flac".equals(this.mType)) {
            this.transThreshold = (int) (((double) this.transThreshold) * THRESHOLD);
        }
        if ("wav".equals(this.mType)) {
            this.transThreshold = (int) (((double) this.transThreshold) * BIG_THRESHOLD);
        }
        LogManager.info(TAG, "writeDownloadData transThreshold :" + this.transThreshold);
        if (this.mDownloadListener != null && isNormalPlay()) {
            this.mDownloadListener.onUpdateSize(this.mTotalLen);
        }
    }

    /**
     * Validates the response: a missing response or body, a non-success code, a one-shot file over
     * the limit, or a negative content length (unknown size) each report an error and return
     * false. The total is read from the content length only on a fresh start, since a ranged reply
     * carries only the remainder.
     */
    private boolean connect() {
        openConn();
        if (this.mResponse == null) {
            notifyError(-10002);
            return false;
        } else if (isCancelled()) {
            return false;
        } else {
            ResponseBody body = this.mResponse.body();
            if (body == null) {
                reoportConnect(-10002, "C");
                notifyError(-10002);
                return false;
            }
            int respondCode = this.mResponse.code();
            if (this.mResponse.isSuccessful()) {
                if (!this.mDownloadFromBreakPoint) {
                    this.mTotalLen = (int) body.contentLength();
                }
                if (!this.isOneshot || ((long) this.mTotalLen) <= MAX_ONESHOT_FILE_LENGTH) {
                    this.mType = SongUtils.typeFromContentType(this.mResponse.headers());
                    LogManager.info(TAG, "the length :" + this.mTotalLen + ", type:" + this.mType);
                    if (this.mTotalLen < 0) {
                        notifyError(-10003);
                        reoportConnect(-1, "C");
                        return false;
                    }
                    return !isCancelled();
                }
                LogManager.error(TAG, "Too big file mTotalLen:" + this.mTotalLen);
                notifyError(-10003);
                return false;
            }
            LogManager.error(TAG, "the respondCode is " + respondCode);
            notifyError(respondCode);
            reoportConnect(respondCode, "R");
            return false;
        }
    }

    /**
     * Makes at most two attempts and stops early once a response arrives or the task is cancelled;
     * only the second failure is reported. A resumed download asks for a byte range starting at
     * toPlayFileLength.
     */
    private void openConn() {
        int times = 0;
        while (this.mResponse == null && times < 2 && !isCancelled()) {
            try {
                LogManager.info(TAG, "openConn tryTime:" + times);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(this.mDownloadUrl);
                if (this.mDownloadFromBreakPoint) {
                    LogManager.info(TAG, "mDownloadFromBreakPoint toPlayFileLength:" + this.toPlayFileLength + ", mTotalLen:" + this.mTotalLen);
                    requestBuilder.addHeader("RANGE", "bytes=" + this.toPlayFileLength + "-" + this.mTotalLen);
                }
                this.reportCall = OKHTTP_CLIENT.newCall(requestBuilder.build());
                this.mResponse = this.reportCall.execute();
            } catch (IOException | RuntimeException e) {
                LogManager.error(TAG, "openConn err", e);
                if (times == 1) {
                    reoportConnect(-1, "C");
                }
            }
            times++;
        }
    }

    /**
     * Needs free storage of twice the total length, because the bytes can live in both files. The
     * source is the local file or the response body. A fresh download goes ahead only if the play
     * file could be preallocated. The response and the stream are closed on every path.
     */
    private void download(boolean isUserForcePlay) {
        BufferedInputStream is = null;
        try {
            if (!StorageUtils.isHaveStorageSize((long) (this.mTotalLen * 2), true)) {
                LogManager.error(TAG, "No space left, could not play online music!");
                notifyNoSpace();
                return;
            }
            try {
                if (this.isLocalSong) {
                    is = new BufferedInputStream(new FileInputStream(this.mDownloadUrl));
                } else {
                    ResponseBody body = this.mResponse.body();
                    if (body != null) {
                        is = new BufferedInputStream(body.byteStream());
                    }
                }
            } catch (IOException e) {
                LogManager.error(TAG, "is getInputStream IOException :", e);
            }
            if (is == null) {
                notifyError(-10003);
                return;
            }
            if (isCancelled()) {
                return;
            }
            initTempFile();
            if (this.mDownloadFromBreakPoint || fillEmptyData()) {
                if (this.mDownloadListener != null) {
                    this.mDownloadListener.onUpdatePath(FileUtils.getCanonicalPath(this.mFile), !isNormalPlay());
                }
                writeDownloadData(is, isUserForcePlay);
            }
        } finally {
            CloseUtils.close(this.mResponse);
            CloseUtils.close(is);
        }
    }

    /**
     * Deletes any old play file and sets the new one to the full expected size, so the player sees
     * a file of final length while it fills. A size of 0 or less, or of 2^31 or more, is refused
     * without an error callback, and an IOException is reported as lack of space.
     */
    private boolean fillEmptyData() {
        LogManager.info(TAG, "fillEmptyData");
        RandomAccessFile out = null;
        try {
            FileUtils.deleteFile(this.mFile);
            long size = getFileSize();
            if (size <= 0 || size >= MAX_FILE_LENGTH) {
                LogManager.warn(TAG, "Invalid length, mFileSize:" + this.mFileSize + ", mTotalLen:" + this.mTotalLen);
                return false;
            }
            out = new RandomAccessFile(this.mFile, "rw");
            out.setLength(size);
            this.isFileInited = true;
            return true;
        } catch (IOException e) {
            LogManager.error(TAG, "outstream FileNotFoundException :");
            notifyNoSpace();
            return false;
        } finally {
            CloseUtils.close(out);
        }
    }

    @Override
    public void onCanPlay() {
        // Called when the sniffer finds the data playable: the next tryPlay then finds the count
        // above the threshold and posts a play attempt.
        this.playThreshold = this.mDownloadedLen - 1;
    }

    public void setListenType(boolean isListen) {
        this.mIsListenType = isListen;
    }

    @Override
    public boolean canSniff() {
        // Sniffing stays useful only before playback starts and while the count is below the
        // threshold.
        return !this.played && this.mDownloadedLen < this.playThreshold;
    }

    public void setMediaDataSource(IMediaDataSource mediaDataSource) {
        if (this.mPlayCacheHelper != null) {
            this.mPlayCacheHelper.setMediaDataSource(mediaDataSource);
        }
    }

    /**
     * Stops the copy timer and detaches the real listener; the background work itself is not
     * stopped by this call.
     */
    public void release() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.mDownloadListener = FAKE_LISTENER;
    }

    public void cancelCacheSleep() {
        LogManager.info(TAG, " cancelCacheSleep");
        if (this.mPlayCacheHelper == null) {
            LogManager.warn(TAG, "mPlayCacheHelper is null");
        } else {
            this.mPlayCacheHelper.cancelCacheWait();
        }
    }

    public int getTotalLen() {
        return this.mTotalLen;
    }

    public int getDataLen() {
        // Reports bytes in the play file, not bytes received, which can be more while the timer
        // lags behind.
        return this.toPlayFileLength;
    }

    public String getUrl() {
        return this.mDownloadUrl;
    }

    public boolean isDownloadFromBreakPoint() {
        return this.mDownloadFromBreakPoint;
    }

    public boolean isInErrorState() {
        LogManager.info(TAG, " isInErrorState: " + this.mInErrorState);
        return this.mInErrorState;
    }

    public void setmInErrorState(boolean isInErrorState) {
        LogManager.info(TAG, " setmInErrorState: " + isInErrorState);
        this.mInErrorState = isInErrorState;
    }

    private void notifyNoSpace() {
        if (this.mDownloadListener != null) {
            this.mDownloadListener.onError(-10005, 0, false, this.mQuality, this.ismUserforceplay);
        }
    }

    private void notifyError(int errorCode) {
        // Both files are deleted before the error is reported, so a later attempt cannot reuse
        // partial data.
        FileUtils.deleteFile(this.mTempFile);
        FileUtils.deleteFile(this.mFile);
        notifyError(errorCode, -1, this.ismUserforceplay);
    }

    private void notifyError(int errorCode, int subCode, boolean isUserForcePlay) {
        // Cancelled tasks report nothing. Error state is set only for a partial download, with
        // some bytes received but fewer than the total.
        if (!isCancelled()) {
            boolean z = this.mDownloadedLen > 0 && this.mDownloadedLen < this.mTotalLen;
            this.mInErrorState = z;
            if (this.mDownloadListener != null) {
                this.mDownloadListener.onError(errorCode, subCode, this.mDownloadFromBreakPoint, this.mQuality, isUserForcePlay);
            }
        }
    }

    private void reportOM102(int errorCode, String stage, String netType) {
        LogManager.debug(TAG, "reportOM102, errorcode: " + errorCode);
    }

    /**
     * Runs only after a network call was made. The song's report fields are merged with quality,
     * the pre-sized flag and the cache-wait time, and the map is filed under the call's hash code.
     */
    private void reportOMCall(long sleep) {
        if (this.reportCall != null) {
            Map<String, String> map = new HashMap<>();
            if (this.mSongBean != null) {
                LinkedHashMap<String, String> requestMap = this.mSongBean.getReportBean().getInfos();
                if (!ArrayUtils.isEmpty(requestMap)) {
                    map.putAll(requestMap);
                }
            }
            map.put("quality", String.valueOf(this.mQuality));
            map.put(IS_PRE_URL, String.valueOf(!isNormalPlay()));
            map.put(SLEEP_TIME, String.valueOf(sleep));
            CacheReportInfo.putInfo(this.reportCall.hashCode(), map);
        }
    }

    private void reoportConnect(int errorCode, String netType) {
        LogManager.info(TAG, "reoportConnect errcode: " + errorCode);
        reportOM102(errorCode, "download", netType);
    }

    /**
     * Thrown by the one-shot size check; being an IOException, it reaches processIOException,
     * which leaves the task out of error state for it.
     */
    private static class BadFileException extends IOException {
        public static final long serialVersionUID = -3874745598864389799L;

        public BadFileException(String message) {
            super(message);
        }
    }
}
