/*
 * Android service that forwards each lifecycle callback to the shared MediaPlaybackServiceImpl
 * instance and gives every binding client the same MediaPlaybackServiceStub binder. Binding and
 * rebinding both cancel a pending exit message. Start commands record their start id on the impl
 * before passing on the intent, and the impl's answer to onUnbind decides whether later binds
 * arrive through onRebind.
 */
package com.huawei.hms.audiokit.player.manager.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.util.Log;

import com.huawei.hms.mediacenter.localmusic.MediaPlaybackServiceImpl;
import com.huawei.hms.mediacenter.localmusic.MediaPlaybackServiceStub;

/**
 * 媒体播放SDK服务
 *
 */
public class MediaPlaybackSDKService extends Service {
    public static final String TAG = "MediaPlaybackSDKService";
    /**
     * One stub is created per service object and returned from every onBind.
     */
    public final IBinder mBinder = new MediaPlaybackServiceStub();
    /**
     * The impl is fetched when the field is initialized, before onCreate; initService then hands
     * it this service.
     */
    public MediaPlaybackServiceImpl mServiceImpl = MediaPlaybackServiceImpl.getInstance();

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind");
        mServiceImpl.removeExitMsg();
        return mBinder;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(TAG, "onConfigurationChanged.. ");
        mServiceImpl.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mServiceImpl.initService(this);
    }

    @Override
    public void onDestroy() {
        mServiceImpl.finished();
        Log.i(TAG, "service onDestroy --");
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        Log.i(TAG, "onRebind");
        super.onRebind(intent);
        mServiceImpl.removeExitMsg();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand startId:" + startId);
        super.onStartCommand(intent, flags, startId);
        // The id is stored before the intent is forwarded, so the impl sees the current start id
        // while handling it.
        mServiceImpl.mServiceStartId = startId;
        mServiceImpl.onStartCommand(intent);
        // START_NOT_STICKY: if the process is killed, Android does not recreate the service until
        // it is started again explicitly.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.i(TAG, "onTaskRemoved.");
        mServiceImpl.onTaskRemoved(rootIntent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "onUnbind");
        // Returning true makes Android call onRebind for later binds instead of onBind.
        return mServiceImpl.onUnbind();
    }
}
