package com.huawei.hms.audiokit.player.manager.utils;

import android.content.Context;

/**
 * Stand-in for the platform SDK's analytics (BI) initializer; the analytics service is not part of
 * this build. initBI only records that it ran, in isInitialized(), for tests.
 */
public final class HMSBIInitializer {
    private static volatile HMSBIInitializer instance;

    public final Context context;

    private volatile boolean initialized;

    private HMSBIInitializer(Context context) {
        this.context = context;
    }

    public static synchronized HMSBIInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new HMSBIInitializer(context);
        }
        return instance;
    }

    public void initBI() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
