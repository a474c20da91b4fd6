package com.huawei.hms.common.system;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. All getters return the
 * context given to {@link #subscribeApplication(Context)}.
 */
public final class Environment {
    private static volatile Context sContext;

    private Environment() {
    }

    /**
     * Keeps the application context of the given context (or the context itself when it has none).
     */
    public static void subscribeApplication(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    public static Context getApplicationContext() {
        return sContext;
    }

    public static Context getApplicationThemeContext() {
        return sContext;
    }

    public static Context getAudioKitApplicationContext() {
        return sContext;
    }
}
