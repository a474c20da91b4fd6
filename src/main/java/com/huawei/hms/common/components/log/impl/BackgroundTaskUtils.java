/*
 * Runs one background HandlerThread, started at class load, with a Handler bound to its looper.
 */
package com.huawei.hms.common.components.log.impl;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundTaskUtils {
    public static final HandlerThread WORKER_THREAD;
    public static final Handler WORKER;

    static {
        WORKER_THREAD = new HandlerThread("LoggerThread");
        WORKER_THREAD.start();
        WORKER = new Handler(WORKER_THREAD.getLooper());
    }

    /**
     * Tasks run one at a time in posting order, which is why a marker task runs only after earlier
     * log writes.
     */
    public static void post(Runnable runnable) {
        WORKER.post(runnable);
    }
}
