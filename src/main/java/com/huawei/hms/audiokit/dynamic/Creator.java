/*
 * Implements the remote creator binder stub, so a caller can build an audio manager inside this
 * package and later fetch its player manager. createHwAudioManager has to run first: it unwraps
 * the caller's Context, builds the manager through the factory with the given config, and stores
 * it in the field that both getters read. Until that call, getPlayerManager and getManager both
 * return null.
 */
package com.huawei.hms.audiokit.dynamic;

import android.content.Context;
import android.os.RemoteException;

import app.logging.LogManager;

import com.huawei.hms.api.IRemoteCreator;
import com.huawei.hms.api.config.WiseAudioPlayerConfig;
import com.huawei.hms.api.manager.WiseAudioPlayerManager;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.wiseaudio.WiseAudioManager;
import com.huawei.hms.wiseaudio.WiseAudioManagerFactory;
import com.huawei.hms.wiseaudio.WiseAudioManagerImpl;

/**
 * Creator
 *
 */
public class Creator extends IRemoteCreator.Stub {
    /**
     * Creator tag
     */
    public static final String TAG = "WiseAudioCreator";

    /**
     * wise audio manager
     */
    public WiseAudioManager wiseAudioManager;

    /**
     * 构造方法
     */
    public Creator() {

    }

    /**
     * 初始化方法，创建WiseAudioManager
     *
     * @param context 包装后的Context
     * @param config  播放器配置
     * @throws RemoteException RemoteException
     */
    @Override
    public void createHwAudioManager(IObjectWrapper context, WiseAudioPlayerConfig config) throws RemoteException {
        // Each call replaces any earlier manager; the cast throws ClassCastException if the
        // wrapper does not hold a Context.
        wiseAudioManager = WiseAudioManagerFactory.createWiseAudioManager(
                (Context) ObjectWrapper.unwrap(context), config);
        LogManager.info(TAG, "init, wiseAudioManager: " + wiseAudioManager);
    }

    /**
     * 返回WiseAudioPlayerManager
     *
     * @return WiseAudioPlayerManager
     * @throws RemoteException RemoteException
     */
    @Override
    public WiseAudioPlayerManager getPlayerManager() throws RemoteException {
        LogManager.info(TAG, "getPlayerManager, wiseAudioManager: " + this.wiseAudioManager);
        // The field is copied into a local, so the null check and the call use the same reference
        // even if createHwAudioManager replaces the field in between.
        WiseAudioManager wiseAudioManager = this.wiseAudioManager;
        if (wiseAudioManager != null) {
            return wiseAudioManager.getPlayerManager();
        }
        return null;
    }

    /**
     * 返回WiseAudioManagerImpl
     *
     * @return WiseAudioManagerImpl
     * @throws RemoteException RemoteException
     */
    @Override
    public WiseAudioManagerImpl getManager() throws RemoteException {
        // A null field is cast to null; a manager of another WiseAudioManager type would throw
        // ClassCastException here.
        return (WiseAudioManagerImpl) wiseAudioManager;
    }
}
