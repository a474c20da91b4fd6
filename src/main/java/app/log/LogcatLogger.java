/*
 * Sends each message to logcat at once on the calling thread, then queues a LogTask so subclasses
 * can write it again on the log thread. The write here does nothing, so a plain LogcatLogger only
 * reaches logcat even though the task is still queued.
 */
package app.log;

import android.os.Process;
import android.util.Log;

import app.logging.Logger;

public class LogcatLogger implements Logger {

    public void write(int level, String tag, String threadInfo, String message) {
        // 不同的logger有不同的write方式，由子类实现
    }

    @Override
    public void info(String tag, Object message) {
        log(Log.INFO, tag, String.valueOf(message));
    }

    @Override
    public void error(String tag, Object message) {
        log(Log.ERROR, tag, String.valueOf(message));
    }

    @Override
    public void debug(String tag, Object message) {
        log(Log.DEBUG, tag, String.valueOf(message));
    }

    @Override
    public void warn(String tag, Object message) {
        log(Log.WARN, tag, String.valueOf(message));
    }

    @Override
    public void info(String tag, Object message, Throwable thrown) {
        // The message is concatenated as is, so a null message prints as null, followed by the
        // stack trace on the next line.
        log(Log.INFO, tag, message + "\n" + Log.getStackTraceString(thrown));
    }

    @Override
    public void warn(String tag, Throwable thrown) {
        log(Log.WARN, tag, Log.getStackTraceString(thrown));
    }

    @Override
    public void debug(String tag, Object message, Throwable thrown) {
        log(Log.DEBUG, tag, message + "\n" + Log.getStackTraceString(thrown));
    }

    @Override
    public void error(String tag, Throwable thrown) {
        log(Log.ERROR, tag, Log.getStackTraceString(thrown));
    }

    @Override
    public void error(String tag, Object message, Throwable thrown) {
        log(Log.ERROR, tag, message + "\n" + Log.getStackTraceString(thrown));
    }

    public final void log(int level, String tag, String message) {
        // logcat
        Log.println(level, tag, message);

        // write to local log
        int pid = Process.myPid();
        // Process and thread ids are read here, not in write, because write runs on the log thread
        // and would report that thread's id.
        int tid = Process.myTid();
        String threadInfo = pid + "-" + tid;

        Runnable task = new LogTask(this, level, tag, threadInfo, message);
        LogThread.post(task);// 共用一个队列来做
    }

}
