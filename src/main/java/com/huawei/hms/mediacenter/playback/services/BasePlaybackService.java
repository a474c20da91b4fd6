/*
 * Runs a player on its own handler thread at audio priority and routes system audio events to
 * hooks that subclasses fill in. onCreate starts the thread, builds the player on it and blocks
 * until the player exists. It then registers for noisy-audio, call-state and shutdown or reboot
 * events. Audio focus changes are handled on the same thread: each loss is time-stamped, and a
 * regain within ten minutes goes to onAudioFocusGain. The position, duration, seek and speed calls
 * pass straight to mPlayer, so they need onCreate to have finished first.
 */
package com.huawei.hms.mediacenter.playback.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.logging.LogManager;

import com.huawei.hms.common.components.handler.IHandlerProcessor;
import com.huawei.hms.common.components.handler.WeakReferenceHandler;
import com.huawei.hms.common.components.security.SafeBroadcastReceiver;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.mediacenter.playback.interfaces.IPlayBase;
import com.huawei.hms.mediacenter.playback.interfaces.IPlayer;

public abstract class BasePlaybackService<P extends IPlayer> implements IPlayBase, IHandlerProcessor {
    public static final String TAG = "BasePlaybackService";

    /**
     * 播放服务线程名称
     */
    public static final String THREAD_NAME = "BasePlaybackService_Thread";

    /**
     * 播放器
     */
    public volatile P mPlayer;

    /**
     * Bound to mHandlerThread's looper, so player construction, focus handling and the queue
     * service's delayed runnables all run on that one thread, in posting order.
     */
    public WeakReferenceHandler mHandler;

    /**
     * 线程
     */
    public HandlerThread mHandlerThread;

    /**
     * 标识退出
     */
    public boolean mShuttingDown;

    /**
     * Set true while the phone is ringing or off-hook and false when idle, by whichever call-state
     * path onCreate chose for the SDK level.
     */
    public boolean mIsPhoneCall = false;

    public PhoneStateListener mPhoneStateListener;

    public AudioManager mAudioManager;

    /**
     * Cleared on task removal, on a noisy-audio broadcast, and when focus returns more than ten
     * minutes after the last loss.
     */
    public boolean mAutoPlayAfterCall;

    /**
     * Elapsed-realtime milliseconds of the last focus loss. It stays 0 until the first loss, so a
     * gain before any loss measures the gap from boot.
     */
    public long startRecordTime;

    /**
     * 锁对象，用于同步初始化数据
     */
    public final Object serviceImplObject = new Object();

    /**
     * 同步初始化播放器
     */
    private void initPlayerBackground() {
        // Posts construction to the handler thread and then blocks the caller until it is done. It
        // must not run on mHandlerThread itself, because the posted task could never start while
        // that thread waits.
        LogManager.info(TAG, "mHandler.post initPlayer");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogManager.info(TAG, "initPlayer");
                // Setting mPlayer and calling notifyAll under the same lock as the waiting loop
                // means the waiter cannot miss the wake-up between its null check and wait().
                synchronized (serviceImplObject) {
                    mPlayer = initPlayer();
                    serviceImplObject.notifyAll();
                }
            }
        });
        synchronized (serviceImplObject) {
            long startTime = SystemClock.elapsedRealtime();
            // Looping on the null check keeps spurious wake-ups waiting, and a null from
            // initPlayer leaves the caller blocked. An interrupt is only logged, and the wait
            // resumes. The cost is logged after every wake-up and measured from entry.
            while (mPlayer == null) {
                try {
                    serviceImplObject.wait();
                } catch (InterruptedException e) {
                    LogManager.info(TAG, "initPlayer InterruptedException");
                }
                LogManager.info(TAG,
                        "initPlayer end, cost " + (SystemClock.elapsedRealtime() - startTime) + "ms");
            }
        }
    }

    /**
     * Called once, on mHandlerThread, from initPlayerBackground, and it must return a non-null
     * player for onCreate to return.
     */
    public abstract P initPlayer();

    /**
     * Order matters here: the thread and handler must exist before initPlayerBackground posts to
     * them, and mAudioManager is set before any focus request can be made.
     */
    public void onCreate() {
        mHandlerThread = new HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_AUDIO);
        mHandlerThread.start();
        mHandler = new WeakReferenceHandler(this, mHandlerThread.getLooper());
        mAudioManager = (AudioManager)Environment.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // 初始化数据
        initPlayerBackground();

        // 监听耳机状态变化
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // From N on, call state comes from a PhoneStateListener. Below N, the phone-state
        // broadcast is added to the noisy filter and handled by receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // 监听来电状态变化
                mPhoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        super.onCallStateChanged(state, incomingNumber);
                        LogManager.info(TAG, "TelephonyManager getCallState() = " + state);
                        switch (state) {
                            case TelephonyManager.CALL_STATE_RINGING:
                            case TelephonyManager.CALL_STATE_OFFHOOK:
                                mIsPhoneCall = true;
                                onPhoneStateChange(true);
                                break;
                            case TelephonyManager.CALL_STATE_IDLE:
                                mIsPhoneCall = false;
                                onPhoneStateChange(false);
                                break;
                            default:
                                break;
                        }
                    }
                };
                // Any failure getting the service or registering the listener is caught and
                // logged. Call-state tracking is then off, while the receivers below are still
                // registered.
                TelephonyManager telephonyManager =
                        (TelephonyManager)Environment.getApplicationContext().getSystemService(
                                Context.TELEPHONY_SERVICE);
                telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (RuntimeException e) {
                LogManager.error(TAG, "RuntimeException");
            } catch (Exception e) {
                LogManager.error(TAG, "Exception");
            }
        } else {
            intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        }

        Environment.getApplicationContext().registerReceiver(receiver, intentFilter);

        // 监听关机广播
        IntentFilter shutdownFilter = new IntentFilter(Intent.ACTION_SHUTDOWN);
        // One receiver handles both shutdown and reboot, and it is registered at priority 100,
        // above the default of 0.
        shutdownFilter.setPriority(100);
        shutdownFilter.addAction(Intent.ACTION_REBOOT);
        Environment.getApplicationContext().registerReceiver(mShutdownIntentReceiver, shutdownFilter);
    }

    /**
     * 子类停止播放任务和消息定义
     */
    public abstract void doClean();

    /**
     * 任务被移除时暂停播放
     * 
     * @param intent
     *            The intent.
     */
    public void onTaskRemoved(final Intent intent) {
        mAutoPlayAfterCall = false;
        // pause() is reached only while playing, so removing the task while playback is idle
        // changes only the flag.
        if (isPlaying()) {
            pause();
        }
    }

    /**
     * 获取当前播放位置
     *
     * @return 当前播放位置
     */
    @Override
    public long position() {
        // Returns -1 while the player reports it is not initialised. mPlayer must already be set
        // by onCreate, since this and the other delegates dereference it.
        return mPlayer.isInited() ? mPlayer.position() : -1;
    }

    /**
     * 获取播放时长
     *
     * @return 播放时长
     */
    @Override
    public long duration() {
        return mPlayer.isInited() ? mPlayer.duration() : -1;
    }

    /**
     * 播放点跳转
     *
     * @param whereto
     *            跳转的位置
     * @return 操作结果
     */
    @Override
    public long seek(long whereto) {
        return mPlayer.seek(whereto);
    }

    /**
     * 获取播放速度
     *
     * @return 播放速度
     */
    @Override
    public float getPlaySpeed() {
        float speed = mPlayer.getPlaySpeed();
        LogManager.info(TAG, "getPlaySpeed  " + speed);
        return speed;
    }

    /**
     * 设置播放速度
     *
     * @param speed
     *            播放速度
     */
    @Override
    public void setPlaySpeed(float speed) {
        LogManager.info(TAG, "setPlaySpeed  " + speed);
        mPlayer.setPlaySpeed(speed);
    }

    /**
     * The flag is not read here; at this level both overloads only request audio focus.
     */
    @Override
    public void start(boolean autoPlayAfterCall) {
        // start play service
        start();
    }

    public void start() {
        // request audio focus
        requestAudioFocus();
    }

    /**
     * 请求音频焦点
     */
    public void requestAudioFocus() {
        // Requests focus for the music stream using the subclass's focus type. The result is not
        // checked, and later changes arrive through mAudioFocusListener.
        mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, getAudioFocusType());
    }

    /**
     * 放弃音频焦点
     */
    public final void abandonAudioFocus() {
        mAudioManager.abandonAudioFocus(mAudioFocusListener);
    }

    public AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(final int focusChange) {
            LogManager.info(TAG, "onAudioFocusChange :" + focusChange);
            // Work is moved onto mHandlerThread so focus reactions run in order with the other
            // handler work, not on the caller's thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:// 永久失去音频焦点
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:// 暂时失去焦点
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:// 暂时失去焦点但允许降低音量
                            // All three kinds of loss share one path, and the subclass learns
                            // which one from focusChange. The loss time is stamped after the hook
                            // returns.
                            onAudioFocusLoss(focusChange);

                            // 记录失去焦点时间
                            startRecordTime = SystemClock.elapsedRealtime();
                            break;

                        case AudioManager.AUDIOFOCUS_GAIN:// 失去焦点后恢复，重新播放
                            // 失去焦点超过10分钟后不会自动播放
                            long duration10Minute = 600000;
                            // Example: a loss stamped at 1,000,000 ms and a gain at 1,500,000 ms
                            // give a gap of 500,000, within 600,000 (ten minutes), so
                            // onAudioFocusGain runs. A gain at 1,700,000 ms would clear
                            // mAutoPlayAfterCall instead.
                            if (SystemClock.elapsedRealtime() - startRecordTime > duration10Minute) {
                                LogManager.info(TAG, "can't gain audio focus.");
                                mAutoPlayAfterCall = false;
                            } else {
                                onAudioFocusGain();
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    };

    /**
     * Does nothing by default, and it is called on mHandlerThread only for a regain within ten
     * minutes of the last loss.
     */
    public void onAudioFocusGain() {}

    /**
     * 获取音频焦点类型 子类具体实现
     */
    public abstract int getAudioFocusType();

    /**
     * 失去音频焦点 子类具体实现
     */
    public abstract void onAudioFocusLoss(int focusChange);

    /**
     * 耳机状态变化 子类具体实现
     */
    public abstract void onHeadsetStatusChange();

    /**
     * 电话状态变化 子类具体实现
     */
    public abstract void onPhoneStateChange(boolean mIsPhoneCall);

    /**
     * 广播接收者
     */
    public BroadcastReceiver receiver = new SafeBroadcastReceiver() {
        @Override
        public void onReceiveMsg(Context context, Intent intent) {
            final String action = intent.getAction();
            LogManager.info(TAG, "onReceive action:" + action);
            // On noisy audio the subclass hook runs first, then auto-resume is cleared and
            // playback pauses.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {// 耳机状态变化
                onHeadsetStatusChange();
                mAutoPlayAfterCall = false;
                pause();
            } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {// 电话状态变化
                TelephonyManager tmgr =
                        (TelephonyManager)Environment.getApplicationContext().getSystemService(
                                Context.TELEPHONY_SERVICE);
                // The broadcast's extras are not read. The state is read live from
                // TelephonyManager and mapped the same way as in the listener in onCreate.
                int phoneCallState = tmgr.getCallState();
                switch (phoneCallState) {
                    case TelephonyManager.CALL_STATE_RINGING:
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        mIsPhoneCall = true;
                        onPhoneStateChange(true);
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        mIsPhoneCall = false;
                        onPhoneStateChange(false);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    // 监听进行关机或重启
    public BroadcastReceiver mShutdownIntentReceiver = new SafeBroadcastReceiver() {
        @Override
        public void onReceiveMsg(Context context, Intent intent) {
            LogManager.info(TAG, " onReceive : ACTION_REBOOT");
            // The flag is set before stop() runs, so it is already true for anything stop reaches.
            mShuttingDown = true;
            stop();
        }
    };
}
