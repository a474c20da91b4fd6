package com.huawei.hms.mediacenter.playback.player.extendedplayer.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;

import com.huawei.hms.common.components.security.IMediaDataSource;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * 播放器的基类
 */
public abstract class BasePlayer {
    /**
     * Stays null until setWakeMode is called. While it is null, stayAwake does nothing.
     */
    public PowerManager.WakeLock mWakeLock = null;

    public OnPreparedListener mOnPreparedListener;

    public OnCompletionListener mOnCompletionListener;

    public OnErrorListener mOnErrorListener;

    /**
     * 设置数据源接口
     *
     * @param uri 播放的资源
     * @throws IOException IO异常
     */
    public abstract void setDataSource(final Uri uri) throws IOException;

    /**
     * 设置数据源接口
     *
     * @param path 播放的资源
     * @throws IOException IO异常
     */
    public abstract void setDataSource(final String path) throws IOException;

    /**
     * 设置数据源接口
     *
     * @param fd 文件描述
     * @throws IOException IO异常
     */
    public void setDataSource(final FileDescriptor fd) throws IOException, IllegalArgumentException,
        IllegalStateException {
        // By default file descriptors are rejected with an IOException. Only a subclass that
        // overrides this accepts them.
        throw new IOException("not supported!");
    }

    /**
     * 设置数据源接口
     *
     * @param dataSource 接口
     */
    public abstract void setDataSource(final IMediaDataSource dataSource);

    /**
     * 同步的方式准备
     *
     * @throws IOException IO异常
     */
    public abstract void prepare() throws IOException;

    /**
     * 异步的方式准备
     *
     * @throws IOException IO异常
     */
    public abstract void prepareAsync() throws IOException;

    /**
     * 开始播放
     */
    public void start() {
        // Starting playback takes the wake lock. Stop, pause, reset and release each drop it
        // again.
        stayAwake(true);
    }

    /**
     * 停止播放
     */
    public void stop() {
        stayAwake(false);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        stayAwake(false);
    }

    /**
     * 获取audioSessionId
     *
     * @return 获取audioSessionId
     */
    public int getAudioSessionId() {
        // Returns 0 unless a subclass overrides this with a real session id.
        return 0;
    }

    /**
     * 设置audioSessionId
     *
     * @param sessionId 音频会话id
     */
    public void setAudioSessionId(int sessionId) {
    }

    /**
     * 获取时长
     *
     * @return 时长
     */
    public abstract int duration();

    /**
     * 获取当前的播放时间
     *
     * @return 当前的播放时间
     */
    public abstract int position();

    /**
     * 获取是否正在播放
     *
     * @return 是否正在播放
     */
    public abstract boolean isPlaying();

    /**
     * 获取播放速度
     *
     * @return 播放速度
     */
    public abstract float getPlaySpeed();

    /**
     * 设置播放速度
     *
     * @param speed 播放速度
     */
    public abstract void setPlaySpeed(float speed);

    /**
     * 设置播放位置
     *
     * @param time 播放位置
     */
    public abstract void seekTo(int time);

    /**
     * 设置播放音量
     *
     * @param left 左声道
     * @param right 右声道
     */
    public abstract void setVolume(float left, float right);

    /**
     * 设置流的类型
     *
     * @param type 流的类型
     */
    public abstract void setAudioStreamType(int type);

    /**
     * 播放器重置
     */
    public void reset() {
        stayAwake(false);
    }

    /**
     * 释放播放器
     */
    public void release() {
        // Drops the wake lock and clears every listener, so the callers' listeners are no longer
        // held after release.
        stayAwake(false);
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
    }

    /**
     * 设置准备完成监听
     *
     * @param onPreparedListener 回调
     */
    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        mOnPreparedListener = onPreparedListener;
    }

    /**
     * 设置完成监听
     *
     * @param onCompletionListener 回调
     */
    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
    }

    /**
     * 设置错误监听
     *
     * @param onErrorListener 回调
     */
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        mOnErrorListener = onErrorListener;
    }

    /**
     * 设置播放过程中的一些信息
     *
     * @param listener 监听回调
     */
    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
    }

    /**
     * 播放器准备完成监听回调
     */
    public interface OnPreparedListener {
        /**
         * 回调
         *
         * @param basePlayer 播放器
         */
        void onPrepared(BasePlayer basePlayer);
    }

    /**
     * 播放器完成监听回调
     */
    public interface OnCompletionListener {
        /**
         * 回调
         *
         * @param basePlayer 播放器
         */
        void onCompletion(BasePlayer basePlayer);
    }

    /**
     * 播放器错误监听回调
     */
    public interface OnErrorListener {
        /**
         * 回调
         *
         * @param basePlayer 播放器
         * @param what 错误码
         * @param extra 错误信息
         * @return 是否已处理该错误
         */
        boolean onError(BasePlayer basePlayer, int what, int extra);
    }

    /**
     * 保持唤醒状态
     *
     * @param awake 是否保持
     */
    public void stayAwake(boolean awake) {
        // With no wake lock configured, keeping awake is a no-op.
        if (mWakeLock == null) {
            return;
        }
        if (awake) {
            // The isHeld checks make repeated start or stop calls harmless. Nothing is acquired
            // twice or released while not held.
            if (!mWakeLock.isHeld()) {
                mWakeLock.acquire();
            }
        } else if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    /**
     * 设置唤醒模式
     *
     * @param context 上下文
     * @param mode 模式
     */
    public void setWakeMode(Context context, int mode) {
        // If a lock already exists, note whether it was held and release it before replacing it.
        // Otherwise the old lock would stay held with no reference left to it.
        boolean washeld = false;
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                washeld = true;
                mWakeLock.release();
            }
            mWakeLock = null;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ON_AFTER_RELEASE is always added to the caller's mode. The tag is this class's name.
        mWakeLock = pm.newWakeLock(mode | PowerManager.ON_AFTER_RELEASE, BasePlayer.class.getName());
        // The lock is not reference counted, so one release drops it however many times it was
        // acquired.
        mWakeLock.setReferenceCounted(false);
        // Restore the held state, so switching mode during playback keeps the device awake.
        if (washeld) {
            mWakeLock.acquire();
        }
    }
}
