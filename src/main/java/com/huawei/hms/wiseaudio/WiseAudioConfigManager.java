/*
 * Singleton config manager built on the generated Stub that forwards each request to one of two
 * helpers. Play-cache sizing and deletion go to an OnlineSongCacheMgr captured when the instance
 * is built. Downloads, notifications, queue saving and continue-play reminders go to
 * MediaPlaybackServiceImpl, which is looked up on each call. The only instance comes from INSTANCE
 * through getInstance, because the constructor is private.
 */
package com.huawei.hms.wiseaudio;

import android.os.RemoteException;

import com.huawei.hms.api.config.IWiseAudioNotificationFactory;
import com.huawei.hms.common.components.singleton.Singleton;
import com.huawei.hms.mediacenter.data.local.database.OnlineSongCacheMgr;
import com.huawei.hms.mediacenter.localmusic.MediaPlaybackServiceImpl;
import com.huawei.hms.mediacenter.playback.player.online.ContinuePlayReminder;

/**
 * implementation of interface WiseAudioConfigManager.
 *
 */
public final class WiseAudioConfigManager extends com.huawei.hms.api.manager.WiseAudioConfigManager.Stub {
    public static final String TAG = "WiseAudioConfigManager";
    /**
     * create builds the instance that INSTANCE.get returns; the private constructor makes this the
     * only way to get one.
     */
    public static final Singleton<WiseAudioConfigManager> INSTANCE
        = new Singleton<WiseAudioConfigManager>() {
        @Override
        public WiseAudioConfigManager create() {
            return new WiseAudioConfigManager();
        }
    };
    /**
     * Looked up once at construction and reused by every cache call.
     */
    public OnlineSongCacheMgr onlineSongCacheMgr = OnlineSongCacheMgr.getInstance();

    public static WiseAudioConfigManager getInstance() {
        return INSTANCE.get();
    }

    /**
     * delete cache file.
     */
    @Override
    public void clearPlayCache() {
        onlineSongCacheMgr.deleteCacheFile();
    }

    @Override
    public void continueToDownloadIfNeed() {
        // The playback service instance is looked up on each call rather than cached.
        MediaPlaybackServiceImpl.getInstance().continueToDownloadIfNeed();
    }

    /**
     * get max play cache size.
     *
     * @return long value.
     */
    @Override
    public long getPlayCacheSize() {
        // Returns the configured maximum, not current usage; getUsedCacheSize reports usage.
        return onlineSongCacheMgr.getMaxCacheSize();
    }

    @Override
    public long getUsedCacheSize() throws RemoteException {
        return onlineSongCacheMgr.getUsedCacheSize();
    }

    public void setContinuePlayReminder(ContinuePlayReminder remindCallBack) {
        MediaPlaybackServiceImpl.getInstance().setContinuePlayReminder(remindCallBack);
    }

    @Override
    public void setNotificationFactory(IWiseAudioNotificationFactory factory) {
        MediaPlaybackServiceImpl.getInstance().setNotificationFactory(factory);
    }

    @Override
    public void setPlayCacheSize(long remoteSize) {
        // Sets the limit used by the cache manager; the value is passed on unchecked here.
        onlineSongCacheMgr.setMaxCacheSize(remoteSize);
    }

    /**
     * change save queue status true to start saving false to cancel.
     *
     * @param enable true to start, false to cancel.
     */
    @Override
    public void setSaveQueue(boolean enable) {
        MediaPlaybackServiceImpl.getInstance().setSaveQueue(enable);
    }

    @Override
    public void stopDownload() {
        MediaPlaybackServiceImpl.getInstance().stopDownload();
    }

    private WiseAudioConfigManager() {
        //no action to do.
    }
}
