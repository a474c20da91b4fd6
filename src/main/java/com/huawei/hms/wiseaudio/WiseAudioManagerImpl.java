/*
 * Entry object that starts the audio library in its constructor and then serves as the app's
 * WiseAudioManager. Construction registers the application context and sets up analytics, music
 * initialization, activity tracking and logging in a fixed order, then keeps the shared
 * MediaController. Listener calls wrap each listener in a ListenerAdapter, and the three manager
 * getters return process-wide singletons.
 */
package com.huawei.hms.wiseaudio;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import app.logging.LogManager;

import com.huawei.hms.api.config.WiseAudioPlayerConfig;
import com.huawei.hms.api.listener.WiseAudioStatusListener;
import com.huawei.hms.audiokit.player.manager.utils.AnalyticsUtil;
import com.huawei.hms.common.system.ActivityMgr;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.mediacenter.musicbase.MusicInitializer;
import com.huawei.hms.mediacenter.musicbase.startup.LogStartup;
import com.huawei.hms.mediacenter.playback.controller.MediaController;

/**
 * implementation of interface WiseAudioManager.
 *
 */
public final class WiseAudioManagerImpl extends com.huawei.hms.api.manager.WiseAudioManagerImpl.Stub
        implements WiseAudioManager {
    public static final String TAG = "WiseAudioManagerImpl";
    public MediaController mediaController;

    public WiseAudioManagerImpl(Context context,WiseAudioPlayerConfig config) {
        Environment.subscribeApplication(context);
        AnalyticsUtil.getInstance().init(context);
        // Only an Application context allows the onCreate and ActivityMgr steps; any other context
        // logs a warning and skips them, while the remaining steps still run.
        if (context.getApplicationContext() instanceof Application) {
            MusicInitializer.getInstance().onCreate((Application)context.getApplicationContext());
            ActivityMgr.INST.init((Application)Environment.getApplicationContext());
        } else {
            LogManager.warn(TAG, "Wrong context!");
        }
        MusicInitializer.getInstance().init();
        // load logging properties
        String devLoggingPath = null;
        // With a null config, logging starts with null paths and debug off.
        String releaseLoggingPath = null;
        boolean isDebug = false;
        if (config != null) {
            devLoggingPath = config.getDebugPath();
            releaseLoggingPath = config.getReleasePath();
            isDebug = config.isDebugMode();
        }
        LogStartup.getInstance().startup(devLoggingPath, releaseLoggingPath, isDebug);
        mediaController = MediaController.getInstance();
    }

    @Override
    public void addPlayerStatusListener(WiseAudioStatusListener listner)
        throws RemoteException {
        // Passing this lets the adapter poll progress through getPlayerManager.
        mediaController.registerCallback(new ListenerAdapter(listner, this));
    }

    @Override
    public void removePlayerStatusListener(WiseAudioStatusListener listener) {
        // A new adapter works here because ListenerAdapter equals and hashCode follow the wrapped
        // listener.
        mediaController.unregisterCallback(new ListenerAdapter(listener, this));
    }

    @Override
    public WiseAudioConfigManager getConfigManager() {
        return WiseAudioConfigManager.getInstance();
    }

    @Override
    public WiseAudioPlayerManager getPlayerManager() {
        return WiseAudioPlayerManager.getInstance();
    }

    @Override
    public WiseAudioQueueManager getQueueManager() {
        return WiseAudioQueueManager.getInstance();
    }
}
