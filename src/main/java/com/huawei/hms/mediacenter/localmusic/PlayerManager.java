/*
 * Extends MusicOnlinePlayer with three cooperating concerns: play-time accounting, delayed
 * scheduling of recent and cache work, and volume fades. startTime and totalTime accumulate
 * playing time. start opens an interval, and pause, stop and completion close it through
 * countTotalTime. start and seek reschedule messages 63 and 61 on mOnlineHandler relative to the
 * current position, and pause and stop withdraw 61. Fades run as self-rescheduling mHandler
 * messages that step mCurrentVolume between 0 and 1, with dealVolumeMessage routing each message
 * to its step method.
 */
package com.huawei.hms.mediacenter.localmusic;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

import app.logging.LogManager;

import com.huawei.hms.mediacenter.constant.config.PhoneConfig;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.playback.player.extendedplayer.base.BasePlayer;
import com.huawei.hms.mediacenter.playback.player.online.MusicOnlinePlayer;
import com.huawei.hms.mediacenter.utils.StorageUtils;

/**
 * 音乐播放的类
 */
public class PlayerManager extends MusicOnlinePlayer {
    /**
     * 快速降低音量时每次减小的音量
     */
    public static final float VOLUME_REDUCE = 0.05F;
    /**
     * Step used by raiseVolumeFast, which repeats every 100 ms until the volume reaches 1.0.
     */
    public static final float VOLUME_ADD = 0.1F;
    /**
     * Floor where decreaseToLowVolumeFast stops; from 1.0 it takes about 16 steps of 0.05 to get
     * there.
     */
    public static final float VOLUME_MINI = 0.2F;

    public static final String TAG = "PlayerManager";

    /**
     * Playback position, in ms, at which message 63 becomes due; see addToRecentAndSaveCache.
     */
    public static final long TIME_TO_ADD_DOWNLOAD = 15000;

    /**
     * Position, in ms, at which message 61 becomes due. Below it, a paused player schedules
     * nothing.
     */
    public static final long TIME_TO_SAVE = 30000;
    public boolean addedLocalToRecent;
    public long startTime;
    public long totalTime;
    /**
     * The current fade level, kept between 0 and 1 by the step methods. It starts at 0, so the
     * first fade in rises from silence.
     */
    public float mCurrentVolume = 0;

    public PlayerManager() {
        super("tempsong.temp");
    }

    @Override
    public boolean open(Object objParam, boolean startImmediately) {
        LogManager.info(TAG, "open ");
        if (objParam instanceof Bundle) {
            Bundle extras = (Bundle) objParam;
            clearBeanPos();
            // The Bundle must carry the SongBean under "bean" and the path under "path". Both are
            // stored before isSDRemoved reads them.
            mBean = (SongBean) extras.getParcelable("bean");
            mPath = extras.getString("path");
            if (isSDRemoved()) {
                LogManager.warn(TAG, "mPath :" + mPath);
                // A file on an unavailable SD card is reported as an error through the listener,
                // and the method returns true without calling the parent open.
                mPlayStateChangeListener.onError(false, false, 2010001, startImmediately);
                return true;
            }

            return super.open(extras, startImmediately);
        } else {
            LogManager.info(TAG, "open param is not MusicPlayerBean");
            return false;
        }
    }

    /**
     * the file path is on sd card or not
     *
     * @return true of false
     */
    public boolean isSDRemoved() {
        // True only when all four conditions hold, including a path on SD storage while no SD card
        // is available. A null bean gives false.
        return mBean != null && 7 == mBean.getPortal()
                && StorageUtils.isSdStorageByPath(mPath) && !StorageUtils.isSdCardAvailable()
                && mBean.getAddType() == 2;
    }

    /**
     * 当音乐播完
     */
    @Override
    public void onCompletion(BasePlayer sender) {
        // Closes the current interval before the parent handles completion, so the finished
        // track's time is counted.
        countTotalTime();
        super.onCompletion(sender);
    }

    @Override
    public void start(boolean startImmediately) {
        // An interval opens only when idle. Resetting startTime while already playing would drop
        // the time since the previous start.
        if (!isPlaying()) {
            startTime = SystemClock.elapsedRealtime();
        }
        super.start(startImmediately);
        addToRecentAndSaveCache();
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            // Only a playing player has an open interval to close.
            countTotalTime();
        }
        super.pause();
        // Withdraws any pending message 61, so it cannot fire while paused.
        mOnlineHandler.removeMessages(61);
    }

    @Override
    public void stop() {
        if (isPlaying()) {
            countTotalTime();
        }
        super.stop();
        mOnlineHandler.removeMessages(61);
        // Cleared so the next start passes the check in addToRecentAndSaveCache again. The pending
        // fade-out step is withdrawn as well.
        addedLocalToRecent = false;
        mHandler.removeMessages(12);
    }

    /**
     * seek
     */
    @Override
    public long seek(long position) {
        long time = super.seek(position);
        // A seek moves the position, so the delayed messages are recomputed from the new position.
        addToRecentAndSaveCache();
        return time;
    }

    @Override
    public void processMessage(Message msg) {
        super.processMessage(msg);
    }

    /**
     * start the player, fade in the volume if supported
     */
    public void startWithFadeIn() {
        LogManager.info(TAG, "startWithFadeIn");
        startIfNeedFadeIn();
    }

    /**
     * pause with fade out(platform support "pause",and SDK support "fade out")
     */
    public void pauseWithFadeOut(boolean isSupportFadeOut, boolean fadeOutFlag) {
        LogManager.info(TAG, "pauseWithFadeOut");

        // The fade path runs only when the platform allows volume changes and both caller flags
        // are set. decreaseVolume then pauses once the volume reaches 0.
        if (PhoneConfig.isSupportSetVolume() && isSupportFadeOut && fadeOutFlag) {

            resetBufferState();

            fadeOutPlayNormal();
        } else {
            pause();
            // Resetting to 0 lets a later fadeInNormalPlay rise from silence.
            mCurrentVolume = 0;
            setVolume(0);
        }
    }

    /**
     * start the player, fading in the volume when needed.
     */
    public void startIfNeedFadeIn() {
        LogManager.info(TAG, "startIfNeedFadeIn");

        if (PhoneConfig.isSupportSetVolume()) {
            // A pending fade-out is withdrawn first; otherwise it would keep lowering the volume
            // and pause the track just started.
            mHandler.removeMessages(12);

            // A pending message 4, 11 or 5 means a ramp is already under way, so a second fade in
            // is not started.
            boolean noNeedFadeInNow = mHandler.hasMessages(4)
                    || mHandler.hasMessages(11)
                    || mHandler.hasMessages(5);

            if (!noNeedFadeInNow) {
                fadeInNormalPlay();
            }
        } else {
            if (!mHandler.hasMessages(4)) {
                // Without volume support no fade runs. Full volume is restored unless message 4 is
                // pending.
                setVolume(1.0F);
            }
        }

        // Playback starts whichever volume branch was taken.
        start(false);
    }

    private void fadeInNormalPlay() {
        LogManager.info(TAG, "FadeInNormalPlay start");
        // Begins from the current level, so an interrupted fade continues instead of jumping.
        setVolume(mCurrentVolume);

        mHandler.removeMessages(12);
        mHandler.removeMessages(11);
        mHandler.sendEmptyMessageDelayed(11, 10);
    }

    private void fadeOutPlayNormal() {
        LogManager.info(TAG, "fadeOutPlayNormal start");
        mHandler.removeMessages(11);
        mHandler.removeMessages(12);
        mHandler.removeMessages(5);
        // The first fade-out step runs after 10 ms, and decreaseVolume then reschedules itself.
        mHandler.sendEmptyMessageDelayed(12, 10);

    }

    /**
     * Set the recorded total play time while not playing.
     */
    public void enableReport(long recordPlayTime) {
        // Applied only while not playing, when no open interval exists for countTotalTime to add.
        if (!isPlaying()) {
            LogManager.info(TAG, "recordPlayTime:  " + recordPlayTime);
            totalTime = recordPlayTime;
        }

    }

    /**
     * Dispatch a volume message: 5 fast decrease, 11 fade in, 12 fade out.
     */
    public void dealVolumeMessage(int what) {
        switch (what) {
            case 5:
                decreaseToLowVolumeFast();
                break;
            case 11:
                increaseVolume();
                break;
            case 12:
                decreaseVolume();
                break;
            default:
                break;
        }
    }

    public void raiseVolumeFast() {
        // For example, from 0.5 the volume goes 0.6, 0.7 and onward, 100 ms apart, until it
        // reaches 1.0 and is clamped.
        mCurrentVolume += VOLUME_ADD;
        if (mCurrentVolume < 1.0F) {
            mHandler.sendEmptyMessageDelayed(4,
                    100);
        } else {
            LogManager.info(TAG, " FADEIN end");
            mCurrentVolume = 1.0F;
        }
        setVolume(mCurrentVolume);
    }

    private void decreaseToLowVolumeFast() {
        mCurrentVolume -= VOLUME_REDUCE;
        if (mCurrentVolume > VOLUME_MINI) {
            mHandler.sendEmptyMessageDelayed(5, 10);
        } else {
            LogManager.info(TAG, " FADEOUT end");
            mCurrentVolume = VOLUME_MINI;
        }
        setVolume(mCurrentVolume);
    }

    private void decreaseVolume() {
        mHandler.removeMessages(12);
        // Lowers by 0.07 every 27 ms. From 1.0 it takes 15 steps, the last of which goes below 0
        // and is clamped, about 0.4 s in all.
        mCurrentVolume -= 0.07F;
        if (mCurrentVolume > 0) {
            mHandler.sendEmptyMessageDelayed(12, 27);
        } else {
            LogManager.info(TAG, " FADEOUT_PLAY_NORMAL end");
            mCurrentVolume = 0.0F;
        }
        setVolume(mCurrentVolume);
        // Reaching 0 pauses playback, which completes the fade-out begun in pauseWithFadeOut.
        if (0 == mCurrentVolume) {
            LogManager.info(TAG, "FADEOUT_PLAY_NORMAL pause() ");
            pause();
        }
    }

    private void increaseVolume() {
        mHandler.removeMessages(11);
        // Does nothing until the player is initialised. If playback stopped meanwhile, the volume
        // jumps to 1.0 and the ramp ends.
        if (isInited()) {
            if (isPlaying()) {
                // Rises by 0.05 every 50 ms, so from 0 it takes roughly 20 steps, about one
                // second, to reach full volume.
                mCurrentVolume += 0.05F;
                if (mCurrentVolume >= 1.0F) {
                    mCurrentVolume = 1.0F;
                    LogManager.info(TAG, "FadeInNormalPlay increase end");
                } else {
                    mHandler.sendEmptyMessageDelayed(11,
                            50);
                }
                setVolume(mCurrentVolume);
            } else {
                setVolume(1.0F);
                LogManager.info(TAG, "FadeInNormalPlay is not playing");
            }
        }
    }

    /**
     * clear play time
     */
    public void clearPlayTime() {
        // With startTime at 0, countTotalTime and getCountTotalTime ignore intervals until start
        // sets it again.
        startTime = 0;
        totalTime = 0;
    }

    /**
     * get total play time
     *
     * @return long type
     */
    public long getCountTotalTime() {
        // While playing: total plus the running interval, e.g. 20000 + 5000 ms since start =
        // 25000; otherwise the total alone; returns 0 whenever startTime is 0.
        return startTime > 0 ? totalTime + (isPlaying() ? SystemClock.elapsedRealtime() - startTime : 0L) : 0L;
    }

    /**
     * get total play time
     *
     * @return long type
     */
    public long getTotalTime() {
        return totalTime;
    }

    /**
     * get start time
     *
     * @return long type
     */
    public long getStartTime() {
        return startTime;
    }

    private void countTotalTime() {
        LogManager.info(TAG, "countTotalTime");
        // For example, startTime 10000, now 15000 and totalTime 20000 give a total of 25000 and a
        // new startTime of 15000, so the next call counts from now.
        if (startTime > 0) {
            long now = SystemClock.elapsedRealtime();
            totalTime += now - startTime;
            startTime = now;
        }
    }

    private void addToRecentAndSaveCache() {
        LogManager.info(TAG, "addToRecentAndSaveCache"
                + ", addedLocalToRecent: " + addedLocalToRecent + ", isHttpStreaming:" + isHttpStreaming());
        // Runs on the first start after stop, or on every call while streaming over HTTP.
        if (!addedLocalToRecent || isHttpStreaming()) {
            long pos = position();
            LogManager.info(TAG, " pos: " + pos);
            if (pos >= 0) {
                LogManager.info(TAG, " add to download");
                mOnlineHandler.removeMessages(63);
                // For example, pos 5000 schedules message 63 after 10000 ms, while pos 40000
                // schedules it at once.
                mOnlineHandler.sendEmptyMessageDelayed(63,
                        pos <= TIME_TO_ADD_DOWNLOAD ? TIME_TO_ADD_DOWNLOAD - pos : 0);

            }
            // A negative position, or a paused player before 30000 ms, skips the save message.
            if (pos < 0 || (pos < TIME_TO_SAVE && !isPlaying())) {
                LogManager.info(TAG, "addToRecentAndSaveCache canceled");
                return;
            }
            mOnlineHandler.removeMessages(61);
            // For example, playing at pos 5000 schedules message 61 after 25000 ms, and pos 30000
            // or beyond schedules it at once.
            mOnlineHandler.sendEmptyMessageDelayed(61,
                    pos <= TIME_TO_SAVE ? TIME_TO_SAVE - pos : 0);

        }
    }

}
