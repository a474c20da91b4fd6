/*
 * Adapts one android.media.MediaPlayer, created in the constructor, to the BasePlayer interface.
 * Each listener setter stores the BasePlayer listener through the superclass and registers a fixed
 * MediaPlayer callback. That callback forwards events with this adapter, not the MediaPlayer, as
 * the source. The playback speed lives in mPlaySpeed and is reapplied through PlaybackParams after
 * each start. release frees the MediaPlayer and drops the stored listeners; mMediaPlayer is only
 * assigned in the constructor.
 */
package com.huawei.hms.mediacenter.playback.player.extendedplayer.android;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;

import app.logging.LogManager;

import com.huawei.hms.common.components.security.IMediaDataSource;
import com.huawei.hms.common.components.security.MediaDataSourceProxy;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.BackgroundTaskUtils;
import com.huawei.hms.common.utils.PermissionUtils;
import com.huawei.hms.mediacenter.playback.player.extendedplayer.base.BasePlayer;

import java.io.FileDescriptor;
import java.io.IOException;

public class AndroidPlayer extends BasePlayer {
    public static final double MIX_SPEED = 0.1;

    public static final String TAG = "AndroidPlayer";

    /**
     * The last speed that setPlaybackParams accepted, starting at 1.0. It changes only after a
     * successful call, so getPlaySpeed keeps returning the previous value when a new one is
     * rejected.
     */
    public float mPlaySpeed = 1.0f;

    public MediaPlayer mMediaPlayer;

    /**
     * Reads mOnCompletionListener when the event fires, not when it is registered. Once release
     * has nulled it, completion events are dropped.
     */
    public MediaPlayer.OnCompletionListener mOnCompletionListenerMP = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            LogManager.info(TAG, "onCompletion");
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(AndroidPlayer.this);
            }
        }
    };

    /**
     * Same forwarding pattern as the completion callback. It relays MediaPlayer's prepared event
     * from prepareAsync or prepare to the stored BasePlayer listener.
     */
    public MediaPlayer.OnPreparedListener mOnPrepareListenerMP = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            LogManager.info(TAG, "onPrepared");
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(AndroidPlayer.this);
            }
        }
    };

    public MediaPlayer.OnErrorListener mOnErrorListenerMP = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogManager.info(TAG, "onError");
            if (mOnErrorListener != null) {
                return mOnErrorListener.onError(AndroidPlayer.this, what, extra);
            } else {
                // Returning true reports the error as handled to MediaPlayer, so MediaPlayer's own
                // completion callback is not invoked for this error.
                return true;
            }
        }
    };

    public AndroidPlayer() {
        LogManager.info(TAG, " NEW  MediaPlayer");
        mMediaPlayer = new MediaPlayer();
    }

    @Override
    public int duration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer.getAudioSessionId();
    }

    @Override
    public float getPlaySpeed() {
        LogManager.info(TAG, " getPlaySpeed: " + mPlaySpeed);
        return mPlaySpeed;
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        LogManager.info(TAG, "pause");
        mMediaPlayer.pause();
    }

    @Override
    public int position() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public void prepare() throws IOException {
        LogManager.info(TAG, "prepare");
        try {
            mMediaPlayer.prepare();
        } catch (RuntimeException runtimeException) {
            LogManager.error(TAG, TAG, runtimeException);
            // Any RuntimeException from prepare, such as IllegalStateException, reaches callers as
            // the declared IOException. The original exception is only logged, not attached as the
            // cause.
            throw new IOException("Prepare failed");
        }
    }

    @Override
    public void prepareAsync() {
        LogManager.info(TAG, "prepareAsync");
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void release() {
        LogManager.info(TAG, "release");
        mMediaPlayer.release();
        // Clearing the stored listeners after release stops the forwarding callbacks from reaching
        // them.
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
    }

    @Override
    public void reset() {
        LogManager.info(TAG, "reset");
        mMediaPlayer.reset();
    }

    @Override
    public void seekTo(int msec) {
        // A seek to 0 becomes a seek to 1 ms. Example: seekTo(0) calls MediaPlayer.seekTo(1);
        // every other value, negatives included, is passed through unchanged.
        if (0 == msec) {
            msec = 1;
        }
        LogManager.info(TAG, "seekTo msec " + msec);
        mMediaPlayer.seekTo(msec);
    }

    @Override
    public void setAudioSessionId(int audioSessionId) {
        mMediaPlayer.setAudioSessionId(audioSessionId);
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        LogManager.info(TAG, "setAudioStreamType streamtype = " + streamtype);
        mMediaPlayer.setAudioStreamType(streamtype);
    }

    @Override
    public void setDataSource(IMediaDataSource dataSource) {
        // MediaPlayer.setDataSource(MediaDataSource) exists only from API 23 (M). Below that the
        // method does nothing: no source is set and nothing is thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MediaDataSourceProxy dataSourceProxy = new MediaDataSourceProxy(dataSource);
            this.mMediaPlayer.setDataSource(dataSourceProxy);
        }
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        super.setOnCompletionListener(listener);
        // The forwarder is registered even when listener is null; it then skips the call when an
        // event arrives.
        mMediaPlayer.setOnCompletionListener(mOnCompletionListenerMP);
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        super.setOnErrorListener(listener);
        mMediaPlayer.setOnErrorListener(mOnErrorListenerMP);
    }

    @Override
    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        super.setOnInfoListener(listener);
        // Unlike the other listeners, this one goes to MediaPlayer directly, so its callbacks
        // receive the MediaPlayer rather than this adapter.
        mMediaPlayer.setOnInfoListener(listener);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        super.setOnPreparedListener(listener);
        mMediaPlayer.setOnPreparedListener(mOnPrepareListenerMP);
    }

    @Override
    public void setPlaySpeed(float playSpeed) {
        LogManager.info(TAG, "setPlaySpeed playSpeed = " + playSpeed + " mPlaySpeed: " + mPlaySpeed);

        // Accepts 0.0 to 2.0 inclusive. Out-of-range values return silently with mPlaySpeed
        // unchanged; for example, 2.5 is ignored and a later start still reapplies the old speed.
        if (playSpeed < 0.0f || playSpeed > 2.0f) {
            return;
        }

        // When PermissionUtils.isMNC() is false, the speed is not applied and mPlaySpeed keeps its
        // old value.
        if (PermissionUtils.isMNC()) {
            try {
                LogManager.info(TAG, " setPlaySpeed correct");
                PlaybackParams playbackParams = mMediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(playSpeed);
                mMediaPlayer.setPlaybackParams(playbackParams);
                // Assigned only after setPlaybackParams returns, so a failure leaves the previous
                // speed in place.
                mPlaySpeed = playSpeed;
            } catch (IllegalStateException | IllegalArgumentException illegalStateException) {
                LogManager.error(TAG, " setPlaySpeed IllegalStateException");
            }
        } else {
            LogManager.warn(TAG, "not support set speed");
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        LogManager.info(TAG, "setVolume leftVolume = " + leftVolume + " rightVolume = " + rightVolume);
        mMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        mMediaPlayer.setWakeMode(context, mode);
    }

    @Override
    public void start() {
        LogManager.info(TAG, "start,mPlaySpeed: " + mPlaySpeed);
        mMediaPlayer.start();
        // After start, the stored speed is reapplied from a task handed to BackgroundTaskUtils
        // rather than run inline. At 1.0 the task does nothing. Example: after setPlaySpeed(1.5),
        // each start runs setPlaySpeed(1.5) again, which calls setPlaybackParams.
        BackgroundTaskUtils.submit(new Runnable() {
            @Override
            public void run() {
                if (mPlaySpeed != 1.0f) {
                    setPlaySpeed(mPlaySpeed);
                }
            }
        });
    }

    @Override
    public void stop() {
        LogManager.info(TAG, "stop");
        mMediaPlayer.stop();
    }

    @Override
    public void setDataSource(Uri uri)
        throws IOException {
        LogManager.debug(TAG, "setDataSource uri = " + uri);
        // Every failure is logged. A NullPointerException is not rethrown; any other failure
        // reaches the caller as an IOException.
        try {
            mMediaPlayer.setDataSource(Environment.getApplicationContext(), uri);
        } catch (NullPointerException e) {
            LogManager.error(TAG, " set url source err");
        } catch (Throwable throwable) {
            LogManager.error(TAG, " set url source err");
            throw new IOException("set url source err", throwable);
        }

    }

    @Override
    public void setDataSource(String path)
        throws IOException {
        LogManager.debug(TAG, "setDataSource path = " + path);
        // No exception handling here, unlike the Uri overload: any exception from
        // MediaPlayer.setDataSource propagates to the caller unchanged.
        mMediaPlayer.setDataSource(path);
    }

    @Override
    public void setDataSource(FileDescriptor fd)
        throws IOException, IllegalArgumentException, IllegalStateException {
        LogManager.info(TAG, "setDataSource fd = " + fd);
        // Like the path overload, MediaPlayer exceptions pass straight through. PlayerProxy
        // selects this player before calling it.
        mMediaPlayer.setDataSource(fd);
    }
}
