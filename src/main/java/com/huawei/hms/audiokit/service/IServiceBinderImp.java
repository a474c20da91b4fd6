/*
 * Receives the hosting service's lifecycle callbacks over a binder stub and hands each one to the
 * shared MediaPlaybackServiceImpl instance, logging most of them first. Callback arguments arrive
 * wrapped in IObjectWrapper and are unwrapped and cast to the Android type each callback expects:
 * Intent, Configuration or Service. onCreate passes the Service itself to initService.
 * onStartCommand records the start id on the implementation before forwarding the intent.
 */
package com.huawei.hms.audiokit.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.huawei.hms.api.service.IServiceBinder;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.mediacenter.localmusic.MediaPlaybackServiceImpl;
import com.huawei.hms.mediacenter.localmusic.MediaPlaybackServiceStub;

/**
 * Forwards the service lifecycle callbacks to MediaPlaybackServiceImpl.
 */
public class IServiceBinderImp extends IServiceBinder.Stub {

    public static final String TAG = "IServiceBinderImp";

    /**
     * Created once in the constructor, so every onBind call hands out this same stub instance.
     */
    public final IBinder mBinder;

    public IServiceBinderImp() {
        mBinder = new MediaPlaybackServiceStub();
    }

    @Override
    public IBinder onBind(IObjectWrapper iObjectWrapper) throws RemoteException {
        Log.i(TAG, "onBind");
        // onRebind makes the same removeExitMsg call but returns nothing, since a rebinding client
        // reuses the binder it already received.
        MediaPlaybackServiceImpl.getInstance().removeExitMsg();
        return mBinder;
    }

    @Override
    public void onUnbind() throws RemoteException {
        Log.i(TAG, "onUnbind");
        MediaPlaybackServiceImpl.getInstance().onUnbind();
    }

    @Override
    public void onRebind(IObjectWrapper iObjectWrapper) throws RemoteException {
        Log.i(TAG, "onRebind");
        MediaPlaybackServiceImpl.getInstance().removeExitMsg();
    }

    @Override
    public int onStartCommand(IObjectWrapper iObjectWrapper, int i, int startId) throws RemoteException {
        Log.i(TAG, "onStartCommand startId:" + startId);
        // The wrapper must hold an Intent; any other object makes this cast throw
        // ClassCastException.
        Intent intent = (Intent) ObjectWrapper.unwrap(iObjectWrapper);
        // The id is stored before onStartCommand runs, so the implementation already sees the
        // current start id while it handles this intent.
        MediaPlaybackServiceImpl.getInstance().mServiceStartId = startId;
        MediaPlaybackServiceImpl.getInstance().onStartCommand(intent);
        // START_NOT_STICKY means Android will not recreate the service after killing it unless
        // start intents are still pending.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(IObjectWrapper iObjectWrapper) throws RemoteException {
        Log.i(TAG, "onTaskRemoved.");
        Intent intent = (Intent) ObjectWrapper.unwrap(iObjectWrapper);
        MediaPlaybackServiceImpl.getInstance().onTaskRemoved(intent);
    }

    @Override
    public void onConfigurationChanged(IObjectWrapper iObjectWrapper) throws RemoteException {
        Log.i(TAG, "onConfigurationChanged.. ");
        Configuration newConfig = (Configuration) ObjectWrapper.unwrap(iObjectWrapper);
        MediaPlaybackServiceImpl.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(IObjectWrapper iObjectWrapper) throws RemoteException {
        // The hosting Service object reaches the implementation only here.
        Service service = (Service) ObjectWrapper.unwrap(iObjectWrapper);
        MediaPlaybackServiceImpl.getInstance().initService(service);
    }

    @Override
    public void onDestroy() throws RemoteException {
        Log.i(TAG, "service onDestroy --");
        MediaPlaybackServiceImpl.getInstance().finished();
    }
}
