/*
 * Prints each message to logcat at once, then queues the same message, tagged with the caller's
 * pid and tid, for logp on the background worker thread. The level numbers 3 to 6 match the
 * android.util.Log constants DEBUG, INFO, WARN and ERROR. The throwable overloads append stack
 * details, cut down as the exception log checker decides. logp does nothing here, so a subclass
 * must override it to keep messages anywhere.
 */
package com.huawei.hms.common.components.log.impl;

import android.util.Log;

import com.huawei.hms.common.components.log.IExceptionLogChecker;
import com.huawei.hms.common.components.log.ILog;
import com.huawei.hms.common.components.log.Logger;

public class BaseLogger implements ILog {
    public void logp(int level, String tag, String threadMesg, String msg) {
    }

    public void debug(String tag, Object msg) {
        final int level = 3;
        final String str = tag;
        // String.valueOf turns a null msg into "null" instead of failing.
        final String valueOf = String.valueOf(msg);
        log(level, str, valueOf);
    }

    public void warn(String tag, Object msg) {
        final int level = 5;
        final String str = tag;
        final Object obj = msg;
        log(level, str, String.valueOf(obj));
    }

    public void info(String tag, Object msg) {
        final int level = 4;
        final String str = tag;
        final String valueOf = String.valueOf(msg);
        log(level, str, valueOf);
    }

    public void error(String tag, Object msg) {
        final int level = 6;
        final String str = tag;
        final String valueOf = String.valueOf(msg);
        log(level, str, valueOf);
    }

    public void info(String tag, Object msg, Throwable throwable) {
        final Object obj = msg;
        final Throwable th = throwable;
        // Concatenation also prints a null msg as "null", followed by a newline and the throwable
        // text.
        log(4, tag, obj + "\n" + getThrowableInfo(th));
    }

    public void warn(String tag, Object msg, Throwable throwable) {
        final Object obj = msg;
        final Throwable th = throwable;
        log(5, tag, obj + "\n" + getThrowableInfo(th));
    }

    public void error(String tag, Object msg, Throwable throwable) {
        final Object obj = msg;
        final Throwable th = throwable;
        log(6, tag, obj + "\n" + getThrowableInfo(th));
    }

    public void error(String tag, Throwable throwable) {
        final Throwable th = throwable;
        log(6, tag, getThrowableInfo(th));
    }

    public void warn(String tag, Throwable throwable) {
        final Throwable th = throwable;
        log(5, tag, getThrowableInfo(th));
    }

    // The exception log checker decides how much of the throwable may be logged.
    private String getThrowableInfo(Throwable throwable) {
        IExceptionLogChecker checker = Logger.getExceptionLogChecker();
        // With no checker registered, the full stack trace is allowed.
        IExceptionLogChecker.Type type = checker != null ? checker.forbidden(throwable) : IExceptionLogChecker.Type.Allow;
        switch (type) {
            case Allow:
                return Log.getStackTraceString(throwable);
            case Simple:
                // Gives only the class name, such as "NullPointerException", with no message or
                // stack.
                return throwable.getClass().getSimpleName();
            case Forbidden:
                return "Something is wrong!";
            default:
                return "";
        }
    }

    private void log(int level, final String tag, final String mssage) {
        Log.println(level, tag, mssage);
        final int i = level;
        // Captured on the calling thread because the worker has its own ids, giving text such as
        // "1234-1250".
        final String threadMsg = android.os.Process.myPid() + "-" + android.os.Process.myTid();
        // logp runs later on the worker, so a subclass writes off the caller's thread and in
        // posting order.
        BackgroundTaskUtils.post(new Runnable() {
            public void run() {
                BaseLogger.this.logp(i, tag, threadMsg, mssage);
            }
        });
    }
}
