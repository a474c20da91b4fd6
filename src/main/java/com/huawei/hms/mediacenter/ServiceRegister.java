/*
 * Process-wide registry from a MusicService class to one instance: registerService stores it, and
 * getService looks it up by that exact class key.
 */
package com.huawei.hms.mediacenter;

import com.huawei.hms.mediacenter.core.MusicService;

import java.util.HashMap;
import java.util.Map;

import app.logging.LogManager;

public class ServiceRegister {
    public static final String TAG = "ServiceRegister";
    public static final Map<Class<? extends MusicService>, MusicService> SERVICE_MAP = new HashMap<>();

    /**
     * Returns null when nothing was registered under cls. The cast is unchecked.
     */
    public static <T extends MusicService> T getService(Class<? extends T> cls) {
        LogManager.info(TAG, "getService" + cls.getName());
        return (T) SERVICE_MAP.get(cls);
    }

    /**
     * Registering the same class again replaces the earlier instance.
     */
    public static void registerService(Class<? extends MusicService> cls, MusicService musicService) {
        LogManager.info(TAG, "registerService" + cls.getName());
        SERVICE_MAP.put(cls, musicService);
    }
}
