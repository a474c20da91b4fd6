/*
 * Installs itself as the process-wide default uncaught-exception handler and passes each crash on
 * to whichever handler was installed before it. startup must run before crashes can reach this
 * code, and the static flag, checked under the class lock, makes any later call a no-op, even from
 * another instance. On a crash it logs the throwable, notifies the optional listener, then waits
 * up to one second for the logging worker thread before handing the crash to the previous handler.
 */
package com.huawei.hms.common.components.log.crash;

import com.huawei.hms.common.components.log.ICrashListener;
import com.huawei.hms.common.components.log.Logger;
import com.huawei.hms.common.components.log.impl.BackgroundTaskUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashException";
    /**
     * Shared by all instances, so only the first instance whose startup runs gets installed and
     * gets its mDefaultHandler set.
     */
    public static boolean startuped;
    public ICrashListener crashListener;
    public Thread.UncaughtExceptionHandler mDefaultHandler;

    public void setExceptionListener(ICrashListener crashListener) {
        this.crashListener = crashListener;
    }

    public void startup() {
        synchronized (CrashExceptionHandler.class) {
            if (!startuped) {
                // Saved before the replacement so uncaughtException can forward to it; it may be
                // null if no handler was set.
                this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(this);
                startuped = true;
            }
        }
    }

    public void uncaughtException(Thread thread, Throwable ex) {
        // A null throwable is dropped entirely and is not forwarded to the previous handler
        // either.
        if (ex != null) {
            Logger.crash(TAG, ex);
            if (this.crashListener != null) {
                this.crashListener.onCrash(ex);
            }
            // Logger.crash only queues its file write on the LoggerThread, so wait for the queue to
            // reach it before the previous handler ends the process.
            final CountDownLatch written = new CountDownLatch(1);
            BackgroundTaskUtils.post(new Runnable() {
                public void run() {
                    written.countDown();
                }
            });
            try {
                // The one-second cap keeps a stuck worker from stalling the crash; the await
                // result is ignored, so forwarding happens either way.
                written.await(1000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the previous handler still sees it.
                Thread.currentThread().interrupt();
            }
            if (this.mDefaultHandler != null) {
                this.mDefaultHandler.uncaughtException(thread, ex);
            }
        }
    }
}
