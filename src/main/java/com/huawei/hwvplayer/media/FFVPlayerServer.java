/*
 * Wraps a native media engine as an HwVideoPlayer: a static initializer loads the native library
 * once per class load and runs native_init, and each instance registers itself with native_setup
 * through a weak reference. Native code reports events through postEventFromNative, which turns
 * them into Messages for the inner EventHandler; that handler calls the HwVideoPlayerListener on a
 * looper thread. The expected call order is setDataSource, setDisplay, prepare, start, with pause,
 * seekTo and setPlayRate in between and stop last. prepare creates the AudioThread and raises
 * isPreparing, which start and getAudioStreamInfo wait on. After stop, or when the library is
 * missing, most calls only log and return a fallback value.
 */
package com.huawei.hwvplayer.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.logging.LogManager;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.playback.player.extendedplayer.ffmpeg.HwVideoPlayer;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import com.huawei.hms.mediacenter.playback.player.extendedplayer.ffmpeg.HwVideoPlayerListener;

public class FFVPlayerServer implements HwVideoPlayer {
    /**
     * Fallback returned by getPlayRate when the library is not loaded; it lies inside the
     * 100..10000 range that setPlayRate accepts.
     */
    public static final int DEFAULT_PLAY_RATE = 1000;

    /**
     * Used by getFrameAtTime to pull requests in the last 5% of the duration back to 95%: with
     * duration 10000, a request for 9800 becomes 9500.
     */
    public static final double DURATION_SCALE = 0.95d;

    public static final String ERR_LIB_NOT_LOAD = "library has not been loaded";

    public static final String LOG_HEAD = "J<TPlayerServer> - ";

    /**
     * Upper bound on the total wait in sleepIfPreparing; with SLEEP_TIME of 10 this allows at most
     * 30 sleeps.
     */
    public static final int MAX_SLEEP_TIME = 300;

    public static final int SECONDS_UNIT = 1000;

    public static final int SLEEP_TIME = 10;

    public static final String TAG = "FFVPlayerServer";

    /**
     * Service type for playback; such instances get an EventHandler and receive native events.
     */
    public static final int TYPE_PLAYER = 1;

    /**
     * A retriever instance gets no EventHandler, and postEventFromNative drops every event
     * addressed to it.
     */
    public static final int TYPE_RETRIEVER = 2;

    static {
        // The load is attempted only if no earlier attempt was made, and native_init runs only
        // when the library reports loaded. Otherwise a warning is logged, and every instance later
        // falls back to the guarded return values.
        if (!FfmpegLibLoader.hasTriedLoad()) {
            LogManager.info(TAG, LOG_HEAD + "static/try FfmpegLibLoader.load()");
            FfmpegLibLoader.load();
            LogManager.info(TAG, LOG_HEAD + "static/FfmpegLibLoader.load() end");
        }
        if (!FfmpegLibLoader.isLoaded()) {
            LogManager.warn(TAG, LOG_HEAD + "static/isLibHttpError(), " + ERR_LIB_NOT_LOAD);
        } else {
            native_init();
        }
    }

    /**
     * Latch for error delivery: handleError and notifyError skip the listener once it is true, and
     * setDataSource clears it for a new source. It is volatile because the handler thread and
     * callers both read and write it.
     */
    public volatile boolean isErrHasProcessed;

    /**
     * Set by prepare, and cleared when MEDIA_PREPARED or MEDIA_ERROR is handled (even without a
     * listener) or by stop; sleepIfPreparing polls it.
     */
    public volatile boolean isPreparing;

    public long mNativeContext;

    /**
     * Created in prepare, started by the first start call, and interrupted and set to null by
     * stop; every user checks it for null.
     */
    public AudioThread mAudioThread = null;

    public EventHandler mEventHandler = null;

    public HwVideoPlayerListener mProxyListener = null;

    /**
     * Passed to onDownloadError when event 618 (MEDIA_DOWNLOAD_ERROR) is handled.
     */
    public String mRawPath;

    /**
     * Once true, isFFVPlayerRunning is false, so most calls stop reaching native code; nothing in
     * this class sets it back.
     */
    public boolean mIsStoped = false;

    public Surface mSurface;

    /**
     * Either TYPE_PLAYER or TYPE_RETRIEVER; it decides whether an EventHandler exists and whether
     * native events are dispatched.
     */
    public int mServiceType;

    /**
     * Set by setDataSource, handed to the AudioThread in prepare, and cleared by stop.
     */
    public String path;

    /**
     * Shared by getAudioData and stop, so a native audio read cannot overlap the native stop and
     * finalize calls.
     */
    public final Object lock = new Object();

    /**
     * Makes the first start call start the audio thread and later calls only resume it, because a
     * Java Thread can be started only once.
     */
    public boolean bFirst = true;

    /**
     * Read by the EventHandler constructor to choose its looper.
     */
    public boolean useMainLooperCallback = false;

    /**
     * Uses false for useMainLooper, so callbacks go to the constructing thread's looper when it
     * has one.
     */
    public FFVPlayerServer(int serviceType) {
        this(serviceType, false);
    }

    /**
     * Both fields must be set before the EventHandler is built, because the handler's constructor
     * reads useMainLooperCallback from this object. The weak reference passed to native_setup is
     * the object that native code later hands back to postEventFromNative.
     */
    public FFVPlayerServer(int serviceType, boolean useMainLooper) {
        mServiceType = serviceType;
        useMainLooperCallback = useMainLooper;
        if (mServiceType != TYPE_RETRIEVER) {
            this.mEventHandler = new EventHandler(this);
        }
        if (isLibLoaded()) {
            native_setup(serviceType, new WeakReference<>(this));
        } else {
            LogManager.warn(TAG, LOG_HEAD + "TPlayerServer()/" + ERR_LIB_NOT_LOAD);
        }
    }

    /**
     * Called at the end of start even when the library is not loaded.
     */
    private void doStarted() {
        if (null != mProxyListener) {
            mProxyListener.onRealVideoStart(this);
        }
    }

    /**
     * The audio thread's delay is subtracted from the reported position and postpones the
     * completion callback; it is 0 when no audio thread exists.
     */
    private long getPlayDelayTime() {
        if (mAudioThread != null) {
            return mAudioThread.getDelayTime();
        } else {
            return 0;
        }
    }

    /**
     * Runs on the thread that delivered native event 200. Only codes 701 (buffering start) and 702
     * (buffering end) are forwarded to the handler; the other listed codes are only logged, and
     * unknown codes produce nothing. It returns at once for a retriever, which has no handler.
     */
    public static void handleInfo(int what, FFVPlayerServer player) {
        if ((player != null) && (player.mEventHandler != null)) {
            String status = null;
            switch (what) {
                case 1:
                    status = "Unspecified mediakey player info.";
                    break;
                case 701:
                    Message msg = player.mEventHandler.obtainMessage(what);
                    player.mEventHandler.sendMessage(msg);
                    status = "MediaPlayer is temporarily pausing playback internally in order to buffer more data.";
                    break;
                case 702:
                    msg = player.mEventHandler.obtainMessage(what);
                    player.mEventHandler.sendMessage(msg);
                    status = "MediaPlayer is resuming playback after filling buffers.";
                    break;
                case 802:
                    status = "A new set of metadata is available.";
                    break;
                case 800:
                    status = "Bad interleaving means that a mediakey has been improperly interleaved or not interleaved at all, e.g has all the video samples first then all the audio ones.";
                    break;
                case 700:
                    status = "The video is too complex for the decoder: it can't decode frames fast enough.";
                    break;
                case 801:
                    status = "The mediakey cannot be seeked (e.g live stream)";
                    break;
            }
            if (null != status) {
                LogManager.debug(TAG, LOG_HEAD + "postEventFromNative()/Info: " + status);
            }
        }
    }

    /**
     * Stricter guard than isLibLoaded: it also fails after stop. Methods using it return their
     * fallback on a stopped player.
     */
    private boolean isFFVPlayerRunning() {
        return isLibLoaded()
                && !mIsStoped;
    }

    private boolean isLibLoaded() {
        return FfmpegLibLoader.isLoaded();
    }

    /**
     * Static, and called only from the static initializer, once the library has loaded.
     */
    public static native void native_init();

    private native int native_changeAudioStream(int audioStream) throws IllegalStateException;

    private native void native_finalize() throws IllegalStateException;

    private native int native_getAudioBitWidth() throws IllegalStateException;

    private native int native_getAudioChannels(int audioStream) throws IllegalStateException;

    private native String native_getAudioCodec(int audioStream) throws IllegalStateException;

    private native int native_getAudioData(byte[] audioData, int offset) throws IllegalStateException;

    private native int native_getAudioSampleRateInHertz(int audioStream) throws IllegalStateException;

    private native boolean native_getAudioStreamInfo(int audioStream, int[] sampleRateArray, int[] bitWidthArray, byte[] codecArray) throws IllegalStateException;

    private native int native_getAudioStreamNum() throws IllegalStateException;

    private native int native_getBitRate() throws IllegalStateException;

    private native long native_getDuration() throws IllegalStateException;

    private native int native_getFrameAtTime(Bitmap bitmap, long positionUs, boolean fast) throws IllegalStateException;

    private native int native_getPlayRate() throws IllegalStateException;

    private native long native_getPosition() throws IllegalStateException;

    private native String native_getVideoCodec() throws IllegalStateException;

    private native int native_getVideoCurFPS() throws IllegalStateException;

    private native int native_getVideoHeight() throws IllegalStateException;

    private native int native_getVideoStreamFPS() throws IllegalStateException;

    private native int native_getVideoWidth() throws IllegalStateException;

    private native int native_getbufferPercent() throws IllegalStateException;

    private native boolean native_isPlaying() throws IllegalStateException;

    private native void native_pause() throws IllegalStateException;

    private native void native_prepare() throws IOException, IllegalStateException;

    private native void native_seekTo(long msec) throws IllegalStateException;

    private native void native_setDataSource(String path) throws IOException, IllegalArgumentException, IllegalStateException;

    private native void native_setPlayRate(int rate) throws IllegalStateException;

    private native void native_setSurface(Surface surface) throws IllegalStateException;

    /**
     * Receives the weak reference that native code passes back as player_ref in
     * postEventFromNative.
     */
    private native void native_setup(int serviceType, Object weakThiz) ;

    private native void native_start() throws IllegalStateException;

    private native void native_stop() throws IllegalStateException;

    /**
     * Entry point for native callbacks, which may run on any thread; each event is either queued
     * to the EventHandler or handled inline.
     */
    public static void postEventFromNative(Object player_ref,
                                            int what, int arg1, int arg2) {
        LogManager.info(TAG, LOG_HEAD + "postEventFromNative()..." + what + ", " + arg1 + ", " + arg2);
        // get() returns null once the player has been garbage collected; the event is then
        // dropped.
        FFVPlayerServer player = ((WeakReference<FFVPlayerServer>) player_ref).get();
        // Must return before touching mEventHandler, which is null for a retriever.
        if ( (player == null) || (player.mServiceType == TYPE_RETRIEVER)) {
            return;
        }
        // MEDIA_PREPARED (1) and MEDIA_PLAYBACK_COMPLETE (2) carry no payload.
        if ((what == 1)
                || (what == 2)) {
            Message msg = player.mEventHandler.obtainMessage(what);
            player.mEventHandler.sendMessage(msg);
        } else if (((what == 3)) || (what == 4)) {
            Message msg = player.mEventHandler.obtainMessage(what);
            msg.obj = arg1;
            player.mEventHandler.sendMessage(msg);
        } else if ((what == 5)) {
            Message msg = player.mEventHandler.obtainMessage(what);
            Map<String, Integer> extra = new HashMap<>();
            extra.put("width", arg1);
            extra.put("height", arg2);
            msg.obj = extra;
            LogManager.info(TAG, LOG_HEAD + "MEDIA_SET_VIDEO_SIZE： width = " + arg1 + ", height = "
                    + arg2);
            player.mEventHandler.sendMessage(msg);
        } else if ((what == 100)) {
            Message msg = player.mEventHandler.obtainMessage(what);
            Map<String, Integer> extra = new HashMap<>();
            extra.put("what", what);
            extra.put("extra", arg1);
            msg.obj = extra;
            player.mEventHandler.sendMessage(msg);
        } else if (what == 200) {
            handleInfo(arg1, player);
        } else if (what == 618) {
            Message msg = player.mEventHandler.obtainMessage(what);
            player.mEventHandler.sendMessage(msg);
        }
    }

    /**
     * Waits for prepare to finish, checking every 10 ms for up to 300 ms, then continues either
     * way. If preparation ends after 45 ms, the loop exits after the fifth sleep. An interruption
     * is logged and the loop keeps going.
     */
    private void sleepIfPreparing() {
        for (int sleep = 0; isPreparing && sleep < MAX_SLEEP_TIME; sleep += SLEEP_TIME) {
            try {
                Thread.sleep(SLEEP_TIME);
            } catch (Exception e) {
                LogManager.error(TAG, "FFVPlayerServer", e);
            }
        }
    }

    /**
     * Interrupts the thread only when it is alive, but always clears the field, so later pause,
     * seekTo and setVolume calls skip it. Called from stop while holding lock.
     */
    private void stopAudioThread() {
        LogManager.debug(TAG, "stopAudioThread()...");
        if (null != mAudioThread && mAudioThread.isAlive()) {
            LogManager.info(TAG, "stopAudioThread() / try mAudioThread.interrupt()");
            mAudioThread.interrupt();
        }
        mAudioThread = null;
    }

    /**
     * Returns -1 without calling native code once stopped or unloaded.
     */
    public int changeAudioStream(int audioStream) throws IllegalStateException {
        if (isFFVPlayerRunning()) {
            return native_changeAudioStream(audioStream);
        }
        LogManager.warn(TAG, LOG_HEAD + "changeAudioStream()/" + ERR_LIB_NOT_LOAD);
        return -1;
    }

    /**
     * Only requires the loaded library, so it still reaches native code after stop; any exception
     * is logged and turns into -1.
     */
    public int getAudioBitWidth() {
        if (isLibLoaded()) {
            try {
                return native_getAudioBitWidth();
            } catch (Exception e) {
                LogManager.error(TAG, "getAudioBitWidth", e);
            }
        } else {
            LogManager.warn(TAG, LOG_HEAD + "getAudioBitWidth()/" + ERR_LIB_NOT_LOAD);
        }
        return -1;
    }

    public int getAudioChannels(int audioStream) {
        if (isFFVPlayerRunning()) {
            return native_getAudioChannels(audioStream);
        }
        LogManager.warn(TAG, LOG_HEAD + "getAudioChannels()/" + ERR_LIB_NOT_LOAD);
        return -1;
    }

    public String getAudioCodecName(int audioStream) {
        if (isFFVPlayerRunning()) {
            return native_getAudioCodec(audioStream);
        }
        LogManager.warn(TAG, LOG_HEAD + "getAudioCodecName()/" + ERR_LIB_NOT_LOAD);
        return null;
    }

    /**
     * The running check and the native read happen under lock, so stop cannot finalize in between;
     * the fallback is -1.
     */
    public int getAudioData(byte[] audioData, int offset) throws IllegalStateException {
        synchronized (lock) {
            if (isFFVPlayerRunning()) {
                return native_getAudioData(audioData, offset);
            }
        }
        LogManager.warn(TAG, LOG_HEAD + "getAudioData()/" + ERR_LIB_NOT_LOAD);
        return -1;
    }

    /**
     * Uses stream 0. With 2 channels and 44100 Hz the result is "2x44100 Hz"; with only the rate,
     * "44100 Hz"; with only channels, "2x"; with neither, null.
     */
    public String getAudioFormat() {
        String format = null;
        int audiochannels = getAudioChannels(0);
        if (audiochannels > 0) {
            format = audiochannels + "x";
        }
        int rate = getAudioSampleRateInHertz(0);
        if (rate > 0) {
            format = (format == null ? "" : format) + rate + " Hz";
        }
        return format;
    }

    public int getAudioSampleRateInHertz(int audioStream) {
        if (isFFVPlayerRunning()) {
            return native_getAudioSampleRateInHertz(audioStream);
        }
        LogManager.warn(TAG, LOG_HEAD + "getAudioSampleRateInHertz()/" + ERR_LIB_NOT_LOAD);
        return -1;
    }

    /**
     * Waits for prepare before querying, and passes the caller's arrays to native code unchanged.
     * An IllegalStateException from native code turns into false.
     */
    public boolean getAudioStreamInfo(int audioStream, int[] sampleRateArray, int[] bitWidthArray, byte[] codecArray) {
        if (isFFVPlayerRunning()) {
            try {
                sleepIfPreparing();

                return native_getAudioStreamInfo(audioStream, sampleRateArray, bitWidthArray, codecArray);
            } catch (IllegalStateException e) {
                LogManager.warn(TAG, LOG_HEAD + "getAudioStreamInfo()/IllegalStateException");
                return false;
            }
        }
        LogManager.warn(TAG, LOG_HEAD + "getAudioStreamInfo()/" + ERR_LIB_NOT_LOAD);
        return false;
    }

    /**
     * The fallback here is 0 rather than -1.
     */
    public int getAudioStreamNum() {
        if (isFFVPlayerRunning()) {
            return native_getAudioStreamNum();
        }
        LogManager.warn(TAG, LOG_HEAD + "getAudioStreamNum()/" + ERR_LIB_NOT_LOAD);
        return 0;
    }

    /**
     * Returns 0 both when the library is not loaded and when native code throws
     * IllegalStateException.
     */
    public int getBitrate() {
        try {
            if (isLibLoaded()) {
                return native_getBitRate();
            }
            LogManager.warn(TAG, LOG_HEAD + "getDuration()/" + ERR_LIB_NOT_LOAD);
            return 0;
        } catch (IllegalStateException e) {
            LogManager.error(TAG, "getBitrate IllegalStateException !");
        }
        return 0;
    }

    /**
     * The native int is widened to float; -1f signals an unloaded library.
     */
    public float getBufferPercent() {
        if (isLibLoaded()) {
            return native_getbufferPercent();
        }
        LogManager.warn(TAG, LOG_HEAD + "getBufferPercent()/" + ERR_LIB_NOT_LOAD);
        return -1f;
    }

    /**
     * For video "V" and audio "A" the result is "V, A"; audio only gives "A"; video only gives
     * "V"; neither gives "". A blank audio name counts as missing.
     */
    public String getCodecInfo() {
        String cdInfo;
        String videoCodecName = getVideoCodecName();
        String audioCodecName = getAudioCodecName(0);
        if (!StringUtils.isBlank(audioCodecName)) {
            if (!StringUtils.isBlank(videoCodecName)) {
                cdInfo = videoCodecName + ", " + audioCodecName;
            } else {
                cdInfo = audioCodecName;
            }
        } else {
            cdInfo = videoCodecName == null ? "" : videoCodecName;
        }
        return cdInfo;
    }

    @Override
    public int getCurrentBuffer() {
        return 0;
    }

    public int getCurrentFPS() throws IllegalStateException {
        if (isLibLoaded()) {
            return native_getVideoCurFPS();
        }
        LogManager.warn(TAG, LOG_HEAD + "getCurrentFPS()/" + ERR_LIB_NOT_LOAD);
        return -1;
    }

    /**
     * Native position minus the audio delay, clamped at 0: a position of 5000 with a delay of 200
     * gives 4800, and 100 with 200 gives 0.
     */
    @Override
    public long getCurrentPosition() {
        if (isFFVPlayerRunning()) {
            try {
                long delayTime = getPlayDelayTime();
                return Math.max(native_getPosition() - delayTime, 0);
            } catch (Exception e) {
                LogManager.error(TAG, "getCurrentPosition", e);
            }
        } else {
            LogManager.warn(TAG, LOG_HEAD + "getCurrentPosition()/" + ERR_LIB_NOT_LOAD + " or mIsStoped=" + mIsStoped);
        }
        return 0;
    }

    /**
     * Returns 0 after stop, which also drives getFrameAtTime to use time 0.
     */
    @Override
    public long getDuration() {
        if (isFFVPlayerRunning()) {
            try {
                return native_getDuration();
            } catch (Exception e) {
                LogManager.error(TAG, "getDuration", e);
            }
        } else {
            LogManager.warn(TAG, LOG_HEAD + "getDuration()/" + ERR_LIB_NOT_LOAD + " or mIsStoped=" + mIsStoped);
        }
        return 0;
    }

    /**
     * Times outside [0, duration) become 0, and times in the last 5% are clamped to 95%. The
     * result is multiplied by 1000 for the native microsecond argument: with duration 20000, a
     * request for 19500 becomes 19000 and then 19000000.
     */
    public int getFrameAtTime(Bitmap bitmap, long timeMs, boolean isKeyFrame) {
        long duration = getDuration();
        if (timeMs < 0 || timeMs >= duration) {
            timeMs = 0;
        } else if (timeMs >= (duration * DURATION_SCALE)) {
            if (timeMs < duration) {
                timeMs = (long) (duration * DURATION_SCALE);
            } else {
                timeMs = 0;
            }
        }
        if (isLibLoaded()) {
            try {
                return native_getFrameAtTime(bitmap, timeMs * 1000L, isKeyFrame);
            } catch (IllegalStateException e) {
                LogManager.error(TAG, "IllegalStateException", e);
                return -1;
            }
        } else
            return -1;
    }

    /**
     * Passes the native rate through, or DEFAULT_PLAY_RATE when unloaded.
     */
    public int getPlayRate() {
        if (isLibLoaded()) {
            return native_getPlayRate();
        }
        LogManager.warn(TAG, LOG_HEAD + "getPlayRate()/" + ERR_LIB_NOT_LOAD);
        return DEFAULT_PLAY_RATE;
    }

    public String getVideoCodecName() {
        if (isFFVPlayerRunning()) {
            return native_getVideoCodec();
        }
        LogManager.warn(TAG, LOG_HEAD + "getVideoCodeType()/" + ERR_LIB_NOT_LOAD);
        return null;
    }

    /**
     * 0 when stopped or unloaded.
     */
    @Override
    public int getVideoSourceHeight() {
        int height = 0;
        if (isFFVPlayerRunning()) {
            height = native_getVideoHeight();
            LogManager.debug(TAG, LOG_HEAD + "getVideoSourceHeight: " + height);
        } else {
            LogManager.warn(TAG, LOG_HEAD + "getVideoSourceHeight()/" + ERR_LIB_NOT_LOAD);
        }
        return height;
    }

    @Override
    public int getVideoSourceWidth() {
        int width = 0;
        if (isFFVPlayerRunning()) {
            width = native_getVideoWidth();
            LogManager.debug(TAG, LOG_HEAD + "getVideoSourceWidth: " + width);
        } else {
            LogManager.warn(TAG, LOG_HEAD + "getVideoSourceWidth()/" + ERR_LIB_NOT_LOAD);
        }
        return width;
    }

    /**
     * Only requires the loaded library; failures log and return -1.
     */
    public int getVideoStreamFPS() {
        if (isLibLoaded()) {
            try {
                return native_getVideoStreamFPS();
            } catch (Exception e) {
                LogManager.error(TAG, "getVideoStreamFPS", e);
            }
        } else {
            LogManager.warn(TAG, LOG_HEAD + "getStreamFPS()/" + ERR_LIB_NOT_LOAD);
        }
        return -1;
    }

    public boolean isErrHasProcessed() {
        return isErrHasProcessed;
    }

    @Override
    public boolean isPlaying() {
        if (isFFVPlayerRunning()) {
            try {
                return native_isPlaying();
            } catch (Exception e) {
                LogManager.error(TAG, "isPlaying", e);
            }
        } else {
            LogManager.warn(TAG, LOG_HEAD + "isPlaying()/" + ERR_LIB_NOT_LOAD);
        }
        return false;
    }

    /**
     * Reports true when no audio thread exists.
     */
    public boolean isSetSoundEffectAudioFormat() {
        if (mAudioThread != null) {
            return mAudioThread.isAudioEffectFormat();
        }
        return true;
    }

    @Override
    public boolean isStarted() {
        return true;
    }

    /**
     * Lets outside callers report an error through the same once-per-source latch used by
     * handleError; the listener runs on the caller's thread.
     */
    public void notifyError(int what, int extra) {
        LogManager.info(TAG, "notiFyError,isErrHasProcessed: " + isErrHasProcessed);
        if (null != mProxyListener && !isErrHasProcessed) {
            mProxyListener.onError(this, what, extra);
            isErrHasProcessed = true;
        }
    }

    /**
     * Pauses native playback first, then the audio thread's track.
     */
    @Override
    public void pause() throws IllegalStateException {
        if (isFFVPlayerRunning()) {
            native_pause();
            if (null != mAudioThread) {
                mAudioThread.pauseTrack();
            }
        } else {
            LogManager.warn(TAG, LOG_HEAD + "pause()/" + ERR_LIB_NOT_LOAD);
        }
    }

    /**
     * The audio thread is created before native_prepare, and isPreparing is raised before it. If
     * the listener reports sync preparing, the prepared or error message is handled inside this
     * call and clears the flag; raising it afterwards would leave it set.
     */
    @Override
    public void prepare() throws IOException, IllegalStateException {
        if (isLibLoaded()) {
            this.mAudioThread = new AudioThread(this, path);
            // 10 equals Thread.MAX_PRIORITY.
            this.mAudioThread.setPriority(10);

            isPreparing = true;
            native_prepare();
        } else {
            LogManager.warn(TAG, LOG_HEAD + "prepare()/" + ERR_LIB_NOT_LOAD);
        }
    }

    public void reCreateAudioTrack() {
        if (null != mAudioThread) {
            mAudioThread.recreateAudioTrack();
        }
    }

    /**
     * The native seek runs first, then the audio thread's track is flushed.
     */
    @Override
    public void seekTo(long timeMs) throws IllegalStateException {
        if (isFFVPlayerRunning()) {
            native_seekTo(timeMs);
            if (null != mAudioThread) {
                mAudioThread.flushTrack();
            }
        } else {
            LogManager.warn(TAG, LOG_HEAD + "seekTo()/" + ERR_LIB_NOT_LOAD);
        }
    }

    /**
     * A null path throws IllegalArgumentException even before the library check. Unlike most
     * methods, an unloaded library here throws IllegalStateException instead of only logging. The
     * error latch is cleared so the new source can report errors.
     */
    @Override
    public void setDataSource(Context context, Uri uri, String pathIn)
            throws IOException, IllegalArgumentException, IllegalStateException {
        LogManager.info(TAG, "setDataSource(), begin");
        if (pathIn == null) {
            throw new IllegalArgumentException("Empty path!");
        }
        if (isLibLoaded()) {
            path = pathIn;
            isErrHasProcessed = false;
            native_setDataSource(pathIn);
            LogManager.debug(TAG, "native_setDataSource:" + pathIn);
            LogManager.info(TAG, "setDataSource(), end");
        } else {
            LogManager.warn(TAG, LOG_HEAD + "setDataSource()/" + ERR_LIB_NOT_LOAD);
            throw new IllegalStateException(ERR_LIB_NOT_LOAD);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder sh) throws IllegalStateException {
        // A null holder passes a null surface to native code.
        mSurface = (sh != null) ? sh.getSurface() : null;
        if (isLibLoaded()) {
            native_setSurface(mSurface);
        } else {
            LogManager.warn(TAG, LOG_HEAD + "setDisplay()/" + ERR_LIB_NOT_LOAD);
        }
    }

    /**
     * Accepts 100..10000 inclusive: 50 returns false with no native call, and 2000 returns true
     * unless native code throws.
     */
    @Override
    public boolean setPlayRate(int rate) {
        if (rate < 100 || rate > 10000) {
            LogManager.debug(TAG, "Call setPlayRate but rate is not audioeffect. Rate:" + rate);
            return false;
        }
        boolean set = false;
        if (isFFVPlayerRunning()) {
            try {
                native_setPlayRate(rate);
                set = true;
            } catch (Exception e) {
                LogManager.error(TAG, "setPlayRate", e);
            }
        } else {
            LogManager.warn(TAG, LOG_HEAD + "setPlayRate()/" + ERR_LIB_NOT_LOAD);
        }
        return set;
    }

    @Override
    public void setPlayerListener(HwVideoPlayerListener listener) {
        mProxyListener = listener;
    }

    /**
     * Has no effect before prepare or after stop, when no audio thread exists.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        if (null != mAudioThread) {
            mAudioThread.setVolume(leftVolume, rightVolume);
        }
    }

    /**
     * Waits for prepare, then starts native playback. The first call starts the audio thread and
     * then play; later calls only call play. The listener's onRealVideoStart runs even if the
     * library is missing.
     */
    @Override
    public void start() throws IllegalStateException {
        if (isLibLoaded()) {
            sleepIfPreparing();
            native_start();
            if (bFirst) {
                bFirst = false;
                LogManager.info(TAG, "start() / try mAudioThread.start()");
                if (null != mAudioThread) {
                    mAudioThread.start();
                    mAudioThread.play();
                }
                LogManager.info(TAG, "start() / mAudioThread.start() OK");
            } else {
                if (null != mAudioThread) {
                    mAudioThread.play();
                }
            }
        } else {
            LogManager.warn(TAG, LOG_HEAD + "start()/" + ERR_LIB_NOT_LOAD);
        }
        doStarted();
    }

    /**
     * Does nothing but log when already stopped, so a second call is harmless. Under lock, the
     * stop flag is set first so guarded calls fail, isPreparing is cleared so waiters stop
     * sleeping, and the audio thread stops before the native stop and finalize. onStop is called
     * outside the lock.
     */
    @Override
    public void stop() throws IllegalStateException {
        if (isFFVPlayerRunning()) {
            synchronized (lock) {
                this.path = null;
                this.mIsStoped = true;
                isPreparing = false;
                stopAudioThread();
                native_stop();
                LogManager.warn(TAG, LOG_HEAD + "stop()/native_stop end.");
                native_finalize();
            }
            if (null != mProxyListener) {
                mProxyListener.onStop(this);
            }
            LogManager.warn(TAG, LOG_HEAD + "stop()/native_finalize end.");
        } else {
            LogManager.warn(TAG, LOG_HEAD + "stop()/" + ERR_LIB_NOT_LOAD);
        }
    }

    /**
     * Non-static inner class that reads the outer player's listener, isPreparing and error latch
     * directly; server is the player it reports to listener callbacks.
     */
    public class EventHandler extends Handler {

        public final FFVPlayerServer server;

        public EventHandler(FFVPlayerServer ffvPlayerServer) {
            // Uses the main looper when asked to or when the constructing thread has none, since a
            // Handler needs a looper; otherwise it uses the constructing thread's looper.
            super(useMainLooperCallback || Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            this.server = ffvPlayerServer;
        }

        @Override
        public void handleMessage(Message msg) {
            // Without a listener, prepared and error messages still clear isPreparing, so start
            // and getAudioStreamInfo do not wait the full 300 ms; every message is then dropped.
            if (mProxyListener == null) {
                if (msg.what == 1 || msg.what == 100) {
                    isPreparing = false;
                }
                LogManager.warn(TAG, LOG_HEAD + "handleMessage()/mProxyListener is null");
                return;
            }
            switch (msg.what) {
                case 1:
                    LogManager.info(TAG, LOG_HEAD + "TPlayerListener recv MEDIA_PREPARED");
                    isPreparing = false;
                    mProxyListener.onPrepared(server);
                    break;
                case 4:
                    LogManager.info(TAG, LOG_HEAD + "TPlayerListener recv MEDIA_SEEK_COMPLETE");
                    if (msg.obj instanceof Integer) {
                        mProxyListener.onSeekComplete(server, (Integer) msg.obj);
                    }
                    break;
                case 702:
                    LogManager.info(TAG, LOG_HEAD + "TPlayerListener recv MEDIA_INFO_BUFFERING_END");
                    mProxyListener.onBufferingEnd(server);
                    break;
                case 701:
                    LogManager.info(TAG, LOG_HEAD + "TPlayerListener recv MEDIA_INFO_BUFFERING_START");
                    mProxyListener.onBufferingStart(server);
                    break;
                case 2:
                    LogManager.info(TAG, LOG_HEAD + "TPlayerListener recv MEDIA_PLAYBACK_COMPLETE");
                    // A positive audio delay defers completion by posting a CompletionRunnable on
                    // this handler for that many milliseconds; without a delay onCompletion is
                    // called at once.
                    long delayTime = getPlayDelayTime();
                    if (delayTime > 0) {
                        postDelayed(new CompletionRunnable(this), delayTime);
                    } else {
                        mProxyListener.onCompletion(server);
                    }
                    break;
                case 618:
                    LogManager.info(TAG, LOG_HEAD + "TPlayerListener recv MEDIA_DOWNLOAD_ERROR");
                    mProxyListener.onDownloadError(server, mRawPath);
                    break;
                case 100:
                    LogManager.warn(TAG, LOG_HEAD + "TPlayerListener recv MEDIA_ERROR");
                    isPreparing = false;
                    handleError(msg);
                    break;
                case 5:
                    LogManager.info(TAG, LOG_HEAD + "TPlayerListener recv MEDIA_SET_VIDEO_SIZE");
                    handleVideoSize(msg);
                    break;
            }
        }

        /**
         * sendMessage and sendMessageDelayed both end up here. While the listener reports sync
         * preparing, the message is handled immediately on the sending thread, possibly a native
         * callback thread, instead of being queued.
         */
        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            if (mProxyListener == null) {
                LogManager.warn(TAG, LOG_HEAD + "handleMessage()/mProxyListener is null");
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
            if (mProxyListener.isSyncPreparing()) {
                LogManager.warn(TAG, LOG_HEAD + "run message for mProxyListener is sync preparing");
                handleMessage(msg);
                return true;
            }
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        /**
         * Delivers onError once until setDataSource resets the latch; a map missing either key is
         * ignored without setting the latch.
         */
        public final void handleError(Message msg) {
            LogManager.info(TAG, "handleError,isErrHasProcessed: " + isErrHasProcessed);
            if (isErrHasProcessed) {
                return;
            }
            if (msg.obj instanceof Map) {
                Map<String, Integer> map = (Map<String, Integer>) msg.obj;
                Integer what = map.get("what");
                Integer extra = map.get("extra");
                if (null != what && null != extra) {
                    mProxyListener.onError(server, what, extra);
                    isErrHasProcessed = true;
                }
            }
        }

        /**
         * Skips the callback when either dimension is missing from the map.
         */
        public final void handleVideoSize(Message msg) {
            if (msg.obj instanceof Map) {
                @SuppressWarnings("unchecked") Map<String, Integer> map = (Map<String, Integer>) msg.obj;
                Integer width = map.get("width");
                Integer height = map.get("height");
                LogManager.info(TAG, LOG_HEAD + "handleMessage()/width = " + width + ", height = " + height);
                if (null == width || null == height) {
                    return;
                }
                mProxyListener.onVideoSizeChanged(server, width, height);
            }
        }

        public static FFVPlayerServer getServer(EventHandler eventHandler) {
            return eventHandler.server;
        }

    }

}
