/*
 * Keeps a process-wide list of connectivity listeners and hands each change reported by
 * NetworkStartup's receiver to every listener in insertion order.
 */
package com.huawei.hms.common.utils;

import app.logging.LogManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkStateHelper {

    public static final String TAG = "NetworkStateHelper";

    public static final NetworkStateHelper INSTANCE = new NetworkStateHelper();

    /**
     * The list is static and copy-on-write, so listeners can add or remove themselves during
     * networkChange. The loop runs over a snapshot, so a listener removed mid-loop may still be
     * called in that pass.
     */
    public static List<NetworkStateChangeListener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * 单例
     *
     * @return 实例
     */
    public static NetworkStateHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 将对象添加至list
     *
     * @param listener 网络变化监听
     */
    public void addListener(NetworkStateChangeListener listener) {
        // Null listeners and ones already present (by equals) are ignored, so each listener is
        // called once per change.
        if (listener == null) {
            return;
        }

        if (mListeners.contains(listener)) {
            return;
        }
        mListeners.add(listener);
    }

    /**
     * 网络状态变化
     *
     * @param nextState 网络
     */
    public void networkChange(boolean nextState) {
        LogManager.info(TAG, "networkChange : " + nextState);
        for (NetworkStateChangeListener listener : mListeners) {
            if (null != listener) {
                listener.networkStateChange(nextState);
            }
        }
    }

    /**
     * 从list中移除对象
     *
     * @param listener 要移除的对象
     */
    public void removeListener(NetworkStateChangeListener listener) {
        mListeners.remove(listener);
    }

    public interface NetworkStateChangeListener {
        void networkStateChange(boolean nextState);
    }
}
