/*
 * Shares the app's background execution: a main-thread handler, a single worker HandlerThread for
 * serial posting, and two thread pools for general and network tasks. The static block starts the
 * worker thread when the class loads. Every handler made by getNewWorker shares the worker looper,
 * so its messages run one at a time on that thread, alongside post and postDelayed.
 */
package com.huawei.hms.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.logging.LogManager;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTaskUtils {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * With an unbounded LinkedBlockingQueue the pool never grows past its 4 core threads, because
     * extra tasks wait in the queue. The maximum of 5 and the 10 s keep-alive therefore have no
     * effect.
     */
    public static final ThreadPoolExecutor CORE_THREAD_POOL = new ThreadPoolExecutor(4, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue());
    public static final ThreadPoolExecutor NETWORK_THREAD_POOL = new ThreadPoolExecutor(4, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue());
    public static final Looper LOOPER;
    public static final Handler WORKER;
    public static final String TAG = "BackgroundTaskUtils";
    public static final HandlerThread WORKER_THREAD;

    static {
        WORKER_THREAD = new HandlerThread(TAG);
        WORKER_THREAD.start();
        // getLooper waits until the thread's looper is ready. If it returns null, the worker falls
        // back to the main looper and posted tasks run on the main thread.
        LOOPER = WORKER_THREAD.getLooper() != null ? WORKER_THREAD.getLooper() : Looper.getMainLooper();
       WORKER = new Handler(LOOPER);
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    public static Executor getNetPoolExecutor() {
        return NETWORK_THREAD_POOL;
    }

    public static Handler getNewWorker(Handler.Callback callback) {
        return new Handler(LOOPER, callback);
    }

    public static Executor getPoolExecutor() {
        return CORE_THREAD_POOL;
    }

    public static void post(Runnable runnable) {
        WORKER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long j) {
        WORKER.postDelayed(runnable, j);
    }

    public static void submit(Runnable runnable) {
        // A Future is rarely cancelled right after submit. Exceptions thrown by the runnable are
        // captured in this discarded Future and never logged.
        if (CORE_THREAD_POOL.submit(runnable).isCancelled()) {
            LogManager.warn(TAG, "submit task,  Future is cancelled");
        }
    }

    public static void submitNetwork(Runnable runnable) {
        if (NETWORK_THREAD_POOL.submit(runnable).isCancelled()) {
            LogManager.warn(TAG, "submit task,  Future is cancelled");
        }
    }


}
