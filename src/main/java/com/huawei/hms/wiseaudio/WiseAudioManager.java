package com.huawei.hms.wiseaudio;

import android.os.RemoteException;

import com.huawei.hms.api.listener.WiseAudioStatusListener;

/**
 * Gives access to the config, player and queue managers
 * and to playback status listeners.
 */
public interface WiseAudioManager {
    /**
     * config manager
     *
     * @return configManager
     */
    WiseAudioConfigManager getConfigManager();

    /**
     * play
     *
     * @return playmanager
     */
    WiseAudioPlayerManager getPlayerManager();

    /**
     * queue manager
     *
     * @return queue manager
     */
    WiseAudioQueueManager getQueueManager();

    /**
     * add listener
     *
     * @param listner status listener to add
     * @throws RemoteException exception
     */
    void addPlayerStatusListener(WiseAudioStatusListener listner) throws RemoteException;

    /**
     * remove listener
     *
     * @param listener status listener to remove
     */
    void removePlayerStatusListener(WiseAudioStatusListener listener);
}
