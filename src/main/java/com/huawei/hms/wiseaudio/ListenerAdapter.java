/*
 * Adapts the internal MediaCallback to an app's WiseAudioStatusListener. State, queue and song
 * events are forwarded directly, with beans converted by ClassTransformUtils, while progress and
 * buffering are polled. Two runnables poll the player manager on a shared background HandlerThread
 * about once a second and post each result to the main thread for the listener. Polling starts
 * when a state change reports playing or buffering, and it stops by itself once the player is not
 * playing or buffering reaches 100; completion and errors also cancel the buffer poll. Equality
 * follows the wrapped listener, so adapters for the same listener are interchangeable.
 */
package com.huawei.hms.wiseaudio;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import app.logging.LogManager;

import com.huawei.hms.api.listener.WiseAudioStatusListener;
import com.huawei.hms.mediacenter.data.bean.PlayInfoBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.musicbase.playback.uiwrap.MediaCallback;

/**
 * Statuslistener adapter.
 *
 */
public class ListenerAdapter implements MediaCallback {
    public static final String TAG = "WiseAudioStatusListener";
    public static final long DELAY_MILLIS = 1000;
    /**
     * Both handlers are static, so every adapter shares the main-thread handler and the single
     * callback thread started below.
     */
    public static Handler mainHandler;
    public static Handler mCallbackThreadHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread mCallbackThread = new HandlerThread("CallbackHandlerThread");
        mCallbackThread.start();
        //create callback thread for data sharing between threads
        mCallbackThreadHandler = new Handler(mCallbackThread.getLooper());
    }

    public final WiseAudioStatusListener mOutCallback;
    public final WiseAudioManager mWiseAudioManager;
    public final ListenerAdapter.PositionCallback positionCallback = new PositionCallback();
    public final ListenerAdapter.BufferCallback bufferCallback = new BufferCallback();

    public ListenerAdapter(WiseAudioStatusListener mOutListener,
                           WiseAudioManager wiseAudioManager) {
        mOutCallback = mOutListener;
        mWiseAudioManager = wiseAudioManager;
    }

    /**
     * Two adapters are equal when they wrap equal listeners, which lets removePlayerStatusListener
     * unregister with a new adapter; with no listener, identity is used.
     */
    @Override
    public boolean equals(Object outer) {
        if (mOutCallback != null) {
            return outer instanceof ListenerAdapter && mOutCallback.equals(((ListenerAdapter) outer).mOutCallback);
        }
        return super.equals(outer);
    }

    @Override
    public int hashCode() {
        if (mOutCallback != null) {
            return mOutCallback.hashCode();
        }
        return super.hashCode();
    }

    @Override
    public void onPlayCompleted(boolean isLastSong) throws RemoteException {
        // Stops a pending buffer poll; the position poll is left to stop itself once it finds the
        // player not playing.
        mCallbackThreadHandler.removeCallbacks(bufferCallback);
        if (mOutCallback != null) {
            mOutCallback.onPlayCompleted(isLastSong);
        }
    }

    @Override
    public void onPlayError(int errorCode, boolean actionResult) throws RemoteException {
        mCallbackThreadHandler.removeCallbacks(bufferCallback);
        if (mOutCallback != null) {
            mOutCallback.onPlayError(errorCode, actionResult);
        }
    }

    @Override
    public void onPlayStateChange(boolean isPlaying, boolean isBuffering) throws RemoteException {
        if (isPlaying) {
            // Removing before posting keeps at most one queued instance, so repeated state changes
            // do not start parallel polls.
            mCallbackThreadHandler.removeCallbacks(positionCallback);
            mCallbackThreadHandler.post(positionCallback);
        }
        if (isBuffering) {
            mCallbackThreadHandler.removeCallbacks(bufferCallback);
            mCallbackThreadHandler.post(bufferCallback);
        }
        if (mOutCallback != null) {
            mOutCallback.onPlayStateChange(isPlaying, isBuffering);
        }
    }

    @Override
    public void onQueueChanged(PlayInfoBean info) throws RemoteException {
        if (mOutCallback != null) {
            mOutCallback.onQueueChanged(ClassTransformUtils.toPlayItemList(info.getSongs()));
        }
    }

    @Override
    public void onSongChange(SongBean bean) throws RemoteException {
        if (mOutCallback != null) {
            mOutCallback.onSongChange(ClassTransformUtils.toPlayItem(bean));
        }
    }

    /**
     * Runs on the callback thread: reads offset and duration there, hands them to the main thread,
     * and reschedules itself while the player is playing.
     */
    private class PositionCallback implements Runnable {
        @Override
        public void run() {
            long startTime = SystemClock.elapsedRealtime();
            final WiseAudioPlayerManager playerManager = mWiseAudioManager.getPlayerManager();
            long offsetTime = playerManager.getOffsetTime();
            long duration = playerManager.getDuration();

            // The values are captured before posting, so the listener gets the position as it was
            // read at the start of this run.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogManager.debug(TAG, "PositionCallback executing, offsetTime is : " + offsetTime
                        + "duration is : " + duration);
                    if (mOutCallback != null) {
                        try {
                            mOutCallback.onPlayProgress(offsetTime, duration);
                        } catch (RemoteException e) {
                            LogManager.error(TAG, "PositionCallback, RemoteException");
                        }
                    }
                }
            });
            if (playerManager.isPlaying()) {
                long endTime = SystemClock.elapsedRealtime();
                mCallbackThreadHandler.removeCallbacks(this);
                long cost = endTime - startTime;
                // Subtracting the time spent keeps runs about one second apart, e.g. a run that
                // takes 30 ms is next scheduled after 970 ms; a run longer than a second gives a
                // negative delay, which Handler treats as run at once.
                mCallbackThreadHandler.postDelayed(this, DELAY_MILLIS - cost);
            }
        }
    }

    /**
     * Same loop as PositionCallback, but it polls the buffer percentage instead.
     */
    private class BufferCallback implements Runnable {
        @Override
        public void run() {
            long startTime = SystemClock.elapsedRealtime();

            final int bufferPercent =
                mWiseAudioManager.getPlayerManager().getBufferPercent();

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogManager.debug(TAG,
                        "BufferCallback executing, bufferPercent is : " + bufferPercent);
                    if (mOutCallback != null) {
                        try {
                            mOutCallback.onBufferProgress(bufferPercent);
                        } catch (RemoteException e) {
                            LogManager.error(TAG, "BufferCallback, RemoteException");
                        }
                    }
                }
            });
            // Polling continues below 100 and stops at 100 or more, e.g. 99 schedules another run
            // and 100 does not.
            if (bufferPercent < 100) {
                long endTime = SystemClock.elapsedRealtime();
                mCallbackThreadHandler.removeCallbacks(this);
                long cost = endTime - startTime;
                mCallbackThreadHandler.postDelayed(this, DELAY_MILLIS - cost);
            }
        }
    }
}
