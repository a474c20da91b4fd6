/*
 * Adapts an FFVPlayerServer to the BasePlayer contract by forwarding playback calls and turning
 * server callbacks into the base listener callbacks. Volatile flags track preparing and seeking,
 * and the listener clears them when onPrepared, onError or onSeekComplete arrives from the current
 * server. prepare() blocks by polling these flags, while prepareAsync() returns at once and relies
 * on onPrepared. A stop() during a prepare or seek parks the server in a cache instead of stopping
 * it, and reset() then installs a fresh server. Parked servers are stopped on the next plain stop
 * or on release.
 */
package com.huawei.hms.mediacenter.playback.player.extendedplayer.ffmpeg;

import android.net.Uri;

import app.logging.LogManager;
import com.huawei.hms.common.components.security.IMediaDataSource;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.mediacenter.playback.player.extendedplayer.base.BasePlayer;
import com.huawei.hwvplayer.media.FFVPlayerServer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * Basic Ffmpeg player.
 */
public class FfmpegPlayer extends BasePlayer {
    public static final String TAG = "FfmpegPlayer";

    /**
     * Poll step of the sync prepare loop, in milliseconds. Together with MAX_SLEEP_TIME this
     * allows at most 500 / 5 = 100 polls, about half a second.
     */
    public static final int MIN_SLEEP_TIME = 5;

    /**
     * Upper bound on the time counted while the server is still preparing.
     */
    public static final int MAX_SLEEP_TIME = 500;

    /**
     * Whether it is in preparing state.
     */
    public volatile boolean isPreparing;

    /**
     * Whether it is in seeking state.
     */
    public volatile boolean isSeeking;

    /**
     * Whether it is in preparing state during sync prepare.
     */
    public volatile boolean isSyncPreparing;

    /**
     * reset() replaces this server, and the listener callbacks compare against the current value
     * to ignore events from servers that were replaced.
     */
    public volatile FFVPlayerServer ffvPlayerServer = new FFVPlayerServer(1);

    /**
     * Holds servers stopped while still preparing or seeking. CopyOnWriteArrayList lets clearCache
     * iterate while other threads add to it.
     */
    public final List<FFVPlayerServer> mCacheSeverList = new CopyOnWriteArrayList<>();

    private void addToCache(FFVPlayerServer ffvPlayerServer) {
        if (ffvPlayerServer != null) {
            mCacheSeverList.add(ffvPlayerServer);
        }
    }

    private void clearCache() {
        if (ArrayUtils.isEmpty(mCacheSeverList)) {
            return;
        }

        for (FFVPlayerServer playerServer : mCacheSeverList) {
            playerServer.stop();
        }

        mCacheSeverList.clear();

    }

    @Override
    public int duration() {
        return (int) ffvPlayerServer.getDuration();
    }

    @Override
    public float getPlaySpeed() {
        // The rate is kept in thousandths, so 1000 reads as 1.0 and 1250 as 1.25. The float cast
        // before dividing avoids integer division.
        return (float) ffvPlayerServer.getPlayRate() / 1000;
    }

    @Override
    public boolean isPlaying() {
        return ffvPlayerServer.isPlaying();
    }

    public boolean isSeeking() {
        return isSeeking;
    }

    public boolean isSetSoundEffectAudioFormat() {
        return ffvPlayerServer.isSetSoundEffectAudioFormat();
    }

    @Override
    public void pause() {
        super.pause();
        ffvPlayerServer.pause();
    }

    @Override
    public int position() {
        return (int) ffvPlayerServer.getCurrentPosition();
    }

    @Override
    public void prepare() throws IOException {
        LogManager.info(TAG, "Start prepare");
        isPreparing = true;
        // Setting isSyncPreparing makes onError skip the error listener, so a failure here
        // surfaces only as the IOException below.
        isSyncPreparing = true;
        ffvPlayerServer.prepare();
        String debug = null;

        // poll until prepared, failed or timed out
        int sleepTime = 0;
        // Each pass sleeps 5 ms and counts the time only while isPreparing is still set. Error -12
        // leaves isPreparing set, so the loop keeps waiting. Once a callback clears the flag, the
        // loop throws if the server reports a processed error and otherwise ends as success. An
        // interrupt is logged and polling continues.
        while (sleepTime < MAX_SLEEP_TIME) {
            try {
                Thread.sleep(MIN_SLEEP_TIME);
            } catch (InterruptedException e) {
                LogManager.error(TAG, TAG, e);
            }
            if (isPreparing) {
                sleepTime += MIN_SLEEP_TIME;
            } else if (ffvPlayerServer.isErrHasProcessed()) {
                throw new IOException("Sync prepare failed");
            } else {
                debug = "Sync prepare success";
                break;
            }
        }

        // True only after 100 polls with isPreparing still set. In that case the method returns
        // without throwing and just logs the timeout.
        if (sleepTime >= MAX_SLEEP_TIME) {
            debug = "Sync prepare timeout";
        }
        LogManager.info(TAG, debug);
    }

    @Override
    public void prepareAsync() throws IOException {
        isPreparing = true;
        // Clearing isSyncPreparing lets onError reach the error listener, and readiness is
        // reported later through onPrepared.
        isSyncPreparing = false;
        ffvPlayerServer.prepare();
    }

    public void reCreateAudioTrack() {
        ffvPlayerServer.reCreateAudioTrack();
    }

    @Override
    public void release() {
        super.release();
        // Stops the current server, and clearCache then stops every parked one.
        ffvPlayerServer.stop();
        clearCache();
    }

    @Override
    public void reset() {
        super.reset();
        // stop() runs while the old server is still in place, so a server caught mid-prepare or
        // mid-seek is parked rather than stopped. Only after that is the server replaced and the
        // flags cleared.
        stop();

        ffvPlayerServer = new FFVPlayerServer(1);
        isPreparing = false;
        isSeeking = false;
    }

    @Override
    public void seekTo(int msec) {
        isSeeking = true;
        // isSeeking stays set until onSeekComplete or onError arrives from this server.
        ffvPlayerServer.seekTo(msec);
    }

    @Override
    public void setAudioStreamType(int audioStreamType) {
        // not used by this player
    }

    @Override
    public void setDataSource(Uri paramUri) throws IOException {
        // not needed
    }

    @Override
    public void setDataSource(IMediaDataSource dataSource) {
        // not needed
    }

    @Override
    public void setDataSource(String filePath) throws IOException {
        // The listener is attached on each data source, so a server created by reset() also
        // reports to it.
        ffvPlayerServer.setPlayerListener(listener);
        ffvPlayerServer.setDataSource(null, null, filePath);
    }

    @Override
    public void setPlaySpeed(float speed) {
        // Speed is sent in thousandths and truncated, so 1.5 becomes 1500 and 1.0005 becomes 1000.
        // The result of setPlayRate is only logged.
        LogManager.info(TAG, "setPlaySpeed: " + speed + " result: " + ffvPlayerServer.setPlayRate((int) (speed * 1000)));
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        ffvPlayerServer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() {
        super.start();
        try {
            ffvPlayerServer.start();
        } catch (IllegalStateException e) {
            LogManager.error(TAG, "start IllegalStateException");
        }
    }

    @Override
    public void stop() {
        super.stop();
        // Cleared first so that onError forwards errors again once stop begins.
        isSyncPreparing = false;
        LogManager.info(TAG, "stop,isPreparing:" + isPreparing + ", isSeeking:" + isSeeking);
        if (isPreparing || isSeeking) {
            // still preparing or seeking: keep the server and stop it on a later clear
            addToCache(ffvPlayerServer);
        } else {
            ffvPlayerServer.stop();
            // A plain stop also stops any servers parked by earlier stops.
            clearCache();
        }
    }

    /**
     * Turns callbacks from the server it is attached to into calls on the completion, error and
     * prepared listeners that FfmpegPlayer does not declare itself.
     */
    public HwVideoPlayerListener listener = new BaseVplayerListener() {

        @Override
        public boolean isSyncPreparing() {
            // Lets the server see whether a blocking prepare is in progress.
            return isSyncPreparing;
        }

        @Override
        public void onCompletion(HwVideoPlayer hwVideoPlayer) {
            // Forwarded without the current-server check that the other callbacks make.
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(FfmpegPlayer.this);
            }
        }

        @Override
        public void onError(HwVideoPlayer hwVideoPlayer, int what, int extra) {
            // Events from a server that reset() has replaced are dropped, so a parked server
            // cannot change this player's flags.
            if (ffvPlayerServer != hwVideoPlayer) {
                return;
            }
            // error -12 keeps the current preparing state
            isPreparing = (-12 == what) ? isPreparing : false;
            isSeeking = false;
            // During a sync prepare the error listener is skipped, and prepare() reports the
            // failure by throwing instead.
            if (mOnErrorListener != null && !isSyncPreparing) {
                mOnErrorListener.onError(FfmpegPlayer.this, what, extra);
            }

            // reset isSyncPreparing in both onError/onPrepared
            isSyncPreparing = false;
        }

        @Override
        public void onPrepared(HwVideoPlayer hwVideoPlayer) {
            if (ffvPlayerServer != hwVideoPlayer) {
                return;
            }
            // Clearing isPreparing is what ends the polling loop in prepare() with success.
            isPreparing = false;
            isSyncPreparing = false;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(FfmpegPlayer.this);
            }
        }

        @Override
        public void onSeekComplete(HwVideoPlayer hwVideoPlayer, int position) {
            if (ffvPlayerServer != hwVideoPlayer) {
                return;
            }
            isSeeking = false;
        }
    };

    /**
     * Gives empty defaults for the callbacks this player ignores, so the listener above overrides
     * only the ones it needs.
     */
    public abstract static class BaseVplayerListener implements HwVideoPlayerListener {

        @Override
        public void onBufferingEnd(HwVideoPlayer mediaPlayer) {
        }

        @Override
        public void onBufferingStart(HwVideoPlayer mediaPlayer) {
        }

        @Override
        public void onCompletion(HwVideoPlayer mediaPlayer) {
        }

        @Override
        public void onDownloadError(HwVideoPlayer mediaPlayer, String url) {
        }

        @Override
        public void onRealVideoStart(HwVideoPlayer mediaPlayer) {
        }

        @Override
        public void onSeekComplete(HwVideoPlayer mediaPlayer, int bufferPercent) {
        }

        @Override
        public void onStop(HwVideoPlayer mediaPlayer) {
        }

        @Override
        public void onVideoSizeChanged(HwVideoPlayer mp, int videoWidth, int videoHeight) {
        }

        public void onUnknownMediaInfoType(HwVideoPlayer mediaPlayer) {
        }
    }
}
