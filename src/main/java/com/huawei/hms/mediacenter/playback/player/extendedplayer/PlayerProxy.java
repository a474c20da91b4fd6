/*
 * Chooses which of two BasePlayer instances handles each data source, and routes later playback
 * calls to it. Only setDataSource(String) can select mFfmpegPlayer: it does so when
 * changeToFfmpeg() ran before it, or when EmuiUtils.isEMUI10() is true and FileUtils calls the
 * path an APE file. The Uri, FileDescriptor and IMediaDataSource overloads always select
 * mAndroidPlayer. mCurPlayer changes only inside setDataSource, so prepare, start, seekTo and the
 * other forwarded calls reach the intended player only when made after the matching setDataSource.
 */
package com.huawei.hms.mediacenter.playback.player.extendedplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import app.logging.LogManager;

import com.huawei.hms.common.components.security.IMediaDataSource;
import com.huawei.hms.common.utils.EmuiUtils;
import com.huawei.hms.common.utils.FileUtils;
import com.huawei.hms.mediacenter.playback.player.extendedplayer.android.AndroidPlayer;
import com.huawei.hms.mediacenter.playback.player.extendedplayer.base.BasePlayer;
import com.huawei.hms.mediacenter.playback.player.extendedplayer.ffmpeg.FfmpegPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Front for the current BasePlayer. Playback calls go to mCurPlayer, but volume, stream type and
 * wake mode always go to mAndroidPlayer; release and the prepared, completion and error listeners
 * go to both players.
 */
public class PlayerProxy {
    public static final String TAG = "PlayerProxy";

    public final AndroidPlayer mAndroidPlayer = new AndroidPlayer();

    public final FfmpegPlayer mFfmpegPlayer = new FfmpegPlayer();

    /**
     * One-shot request for the ffmpeg player. changeToFfmpeg() sets it, and the next
     * setDataSource(String) clears it. The other setDataSource overloads leave it set, so it
     * carries over to a later path-based source.
     */
    public boolean forceFfmpeg;

    /**
     * Starts as the Android player, so calls made before any setDataSource go to the
     * MediaPlayer-backed player.
     */
    public BasePlayer mCurPlayer = mAndroidPlayer;

    private boolean shouldUseFfmpeg(String path) {
        // && binds tighter than ||, so the flag alone is enough. Example: with the flag false,
        // isEMUI10() true and an APE path, the result is true; the same path with isEMUI10() false
        // gives false.
        return forceFfmpeg || EmuiUtils.isEMUI10() && FileUtils.isApeFile(path);
    }

    /**
     * Has no effect on the source already loaded; it only changes the choice made by the next
     * setDataSource(String).
     */
    public void changeToFfmpeg() {
        forceFfmpeg = true;
    }

    public int getAudioSessionId() throws IllegalStateException {
        return getCurPlayer().getAudioSessionId();
    }

    public BasePlayer getCurPlayer() {
        return mCurPlayer;
    }

    public int getCurrentPosition() {
        return getCurPlayer().position();
    }

    public int getDuration() {
        return getCurPlayer().duration();
    }

    public float getPlaySpeed() {
        LogManager.info(TAG, "getPlaySpeed ");
        return getCurPlayer().getPlaySpeed();
    }

    public boolean isPlaying() {
        return getCurPlayer().isPlaying();
    }

    public void pause() throws IllegalStateException {
        LogManager.info(TAG, "pause");
        getCurPlayer().pause();
    }

    public void prepare() throws IOException, IllegalStateException {
        LogManager.info(TAG, "prepare");
        getCurPlayer().prepare();
    }

    public void prepareAsync() throws IOException, IllegalStateException {
        LogManager.info(TAG, "prepareAsync");
        getCurPlayer().prepareAsync();
    }

    /**
     * Releases both mAndroidPlayer and mFfmpegPlayer, whatever mCurPlayer is.
     */
    public void release() {
        LogManager.info(TAG, "release");
        mAndroidPlayer.release();
        mFfmpegPlayer.release();
    }

    public void reset() {
        LogManager.info(TAG, "reset");
        getCurPlayer().reset();
    }

    public void seekTo(int msec) {
        LogManager.info(TAG, "seekTo msec = " + msec);
        getCurPlayer().seekTo(msec);
    }

    public void setAudioStreamType(int streamtype) {
        mAndroidPlayer.setAudioStreamType(streamtype);
    }

    public void setDataSource(String path)
        throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (shouldUseFfmpeg(path)) {
            // Clearing the flag here limits forcing to this one source. A later non-APE path goes
            // back to mAndroidPlayer.
            forceFfmpeg = false;
            LogManager.info(TAG, "try ffmpeg play");
            mCurPlayer = mFfmpegPlayer;
        } else {
            mCurPlayer = mAndroidPlayer;
        }
        // Dispatched after the switch so the source lands on the newly selected player. The
        // previously selected player is not reset or stopped here.
        getCurPlayer().setDataSource(path);
    }

    public void setOnCompletionListener(BasePlayer.OnCompletionListener listener) {
        mAndroidPlayer.setOnCompletionListener(listener);
        mFfmpegPlayer.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(BasePlayer.OnErrorListener listener) {
        mAndroidPlayer.setOnErrorListener(listener);
        mFfmpegPlayer.setOnErrorListener(listener);
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        // Only the Android player gets the info listener; nothing here hands it to mFfmpegPlayer.
        mAndroidPlayer.setOnInfoListener(listener);
    }

    public void setOnPreparedListener(BasePlayer.OnPreparedListener listener) {
        mAndroidPlayer.setOnPreparedListener(listener);
        mFfmpegPlayer.setOnPreparedListener(listener);
    }

    public void setPlaySpeed(float playSpeed) {
        LogManager.info(TAG, "setPlaySpeed playSpeed = " + playSpeed);
        getCurPlayer().setPlaySpeed(playSpeed);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mAndroidPlayer.setVolume(leftVolume, rightVolume);
    }

    public void setWakeMode(Context context, int mode) {
        mAndroidPlayer.setWakeMode(context, mode);
    }

    public void start() throws IllegalStateException {
        LogManager.info(TAG, "start");
        getCurPlayer().start();
    }

    public void stop() throws IllegalStateException {
        LogManager.info(TAG, "stop");
        getCurPlayer().stop();
    }

    /**
     * True unless the ffmpeg player's audio track still has to be rebuilt for the sound effect.
     */
    public boolean isSetSoundEffectAudioFormat() {
        return mFfmpegPlayer.isSetSoundEffectAudioFormat();
    }

    public void reCreateAudioTrack() {
        // Always goes to mFfmpegPlayer, whichever player is current.
        mFfmpegPlayer.reCreateAudioTrack();
    }

    public void setDataSource(Context context, Uri uri)
        throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // The null check comes before the switch, so a null uri leaves mCurPlayer unchanged.
        if (uri == null) {
            throw new IllegalArgumentException("uri is null");
        } else {
            mCurPlayer = mAndroidPlayer;
            // The context argument is not passed on; AndroidPlayer resolves the Uri with the
            // application context.
            getCurPlayer().setDataSource(uri);
        }
    }

    public void setDataSource(FileDescriptor fd)
        throws IOException, IllegalArgumentException, IllegalStateException {
        mCurPlayer = mAndroidPlayer;
        getCurPlayer().setDataSource(fd);
    }

    public void setDataSource(IMediaDataSource dataSource) {
        mCurPlayer = mAndroidPlayer;
        getCurPlayer().setDataSource(dataSource);
    }
}
