/*
 * A static front for logging that sends each call to one of two ILog entries in LOGS, one for
 * crashes and one for runtime logs. Both start as BaseLogger; the four-argument initialize
 * replaces them with JDKLogger instances that write files under a given path. Every logging call
 * also forwards its message to the optional LOG_MONITOR. The debug and info flags gate only their
 * own levels, while warn, error and crash always log.
 */
package com.huawei.hms.common.components.log;

import android.util.Log;

import com.huawei.hms.common.components.log.crash.CrashExceptionHandler;
import com.huawei.hms.common.components.log.impl.BaseLogger;
import com.huawei.hms.common.components.log.impl.JDKLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * 日志管理类
 */
public final class Logger {
    /**
     * 运行日志
     */
    public static final String RUN_TIM_KEY_LOG = "run_time_key_for_log";

    /**
     * 崩溃日志
     */
    public static final String CRASH_KEY_LOG = "crash_key_for_log";
    /**
     * 1024 * 1024 = 1,048,576 bytes, passed to each file config as the size limit.
     */
    public static final int MAX_FILE_SIZE = 1024 * 1024;

    public static final int MAX_INDEX = 10;

    public static final Map<String, ILog> LOGS = new HashMap<>();

    public static IExceptionLogChecker EXP_CHECKER;

    private static CrashExceptionHandler sCrashExceptionHandler;

    // 初始化前使用默认日志实现
    static {
        // Runs at class load, so LOGS.get for either key never returns null, even before
        // initialize.
        LOGS.put(CRASH_KEY_LOG, new BaseLogger());
        LOGS.put(RUN_TIM_KEY_LOG, new BaseLogger());
    }

    public static boolean debug = false;

    public static ILogMonitor LOG_MONITOR = null;

    public static boolean info = true;

    public static void crash(String tag, Throwable ex) {
        LOGS.get(CRASH_KEY_LOG).error(tag, ex);
        monitor(tag, Log.ERROR, ex);
    }

    /**
     * When debug is off, neither the logger nor the monitor sees the call.
     */
    public static void debug(String tag, Object msg) {
        if (debug) {
            LOGS.get(RUN_TIM_KEY_LOG).debug(tag, msg);
            monitor(tag, Log.DEBUG, msg);
        }
    }

    public static void error(String tag, Object msg) {
        LOGS.get(RUN_TIM_KEY_LOG).error(tag, msg);
        monitor(tag, Log.ERROR, msg);
    }

    public static void error(String tag, String msg, Throwable ex) {
        LOGS.get(RUN_TIM_KEY_LOG).error(tag, msg, ex);
        monitor(tag, Log.ERROR, msg, ex);
    }

    public static void error(String tag, Throwable ex) {
        LOGS.get(RUN_TIM_KEY_LOG).error(tag, ex);
        // Passes "" because monitor drops null messages; the empty string still lets the Throwable
        // reach the monitor.
        monitor(tag, Log.ERROR, "", ex);
    }

    /**
     * 获取日志异常记录相关接口
     *
     * @return 异常记录接口
     */
    public static IExceptionLogChecker getExceptionLogChecker() {
        return EXP_CHECKER;
    }

    public static void info(String tag, Object msg) {
        if (info) {
            LOGS.get(RUN_TIM_KEY_LOG).info(tag, msg);
            monitor(tag, Log.INFO, msg);
        }
    }

    public static void info(String tag, Object msg, Throwable ex) {
        if (info) {
            LOGS.get(RUN_TIM_KEY_LOG).info(tag, msg, ex);
            monitor(tag, Log.INFO, msg, ex);
        }
    }

    /**
     * Does nothing if nothing is stored under logKey or if the stored enable state already equals
     * enable. For example, two calls with enable=true re-create the file handler only once, and
     * the process index is updated only when the state changes.
     */
    public static synchronized void initialize(int isHostStatu, String logKey, boolean enable) {
        JDKLogger jdkLogger = (JDKLogger) LOGS.get(logKey);
        if (null == jdkLogger) {
            return;
        }
        if (jdkLogger.getConfig().isEnable() == enable) {
            return;
        }
        jdkLogger.getConfig().setProcessIndex(isHostStatu);
        jdkLogger.getConfig().setEnable(enable);
        jdkLogger.initLoggerFileHandler();
    }

    public static synchronized void initialize(int processIndex, boolean enable, String logPath,
        ICrashListener listener) {
        // With logPath "/data/app", getWorkspacePath yields
        // "/data/app/crash_log/crash_{0}.%g.log", since a separator is added before each segment.
        JDKLogger.Config crashConfig = new JDKLogger.Config(
            PathUtils.getWorkspacePath(logPath, "crash_log", "crash_{0}.%g.log"), Level.ALL, MAX_FILE_SIZE, MAX_INDEX);
        // Each call replaces both map entries with new JDKLogger objects, so loggers fetched
        // earlier are no longer the ones in use.
        LOGS.put(CRASH_KEY_LOG, new JDKLogger(crashConfig));
        JDKLogger.Config runtimeConfig =
            new JDKLogger.Config(PathUtils.getWorkspacePath(logPath, "run_log", "runTime_{0}.%g.log"), Level.ALL,
                MAX_FILE_SIZE, MAX_INDEX);
        LOGS.put(RUN_TIM_KEY_LOG, new JDKLogger(runtimeConfig));
        if (enable) {
            // The crash handler is created and started at most once per process. Later calls with
            // enable=true only swap the listener, and enable=false does not stop a handler that is
            // already running.
            if (null == sCrashExceptionHandler) {
                sCrashExceptionHandler = new CrashExceptionHandler();
                sCrashExceptionHandler.startup();
            }
            if (null != listener) {
                sCrashExceptionHandler.setExceptionListener(listener);
            }
        }
        // Runs the three-argument initialize on the loggers just stored, applying the process
        // index and enable state to each.
        initialize(processIndex, CRASH_KEY_LOG, enable);
        initialize(processIndex, RUN_TIM_KEY_LOG, enable);
    }

    public static void monitor(String tag, int logLevel, Object msg) {
        // A null message is never sent on; the monitor receives msg.toString().
        if (null != LOG_MONITOR && null != msg) {
            LOG_MONITOR.onLog(tag, logLevel, msg.toString());
        }
    }

    public static void monitor(String tag, int logLevel, Object msg, Throwable ex) {
        if (null != LOG_MONITOR && null != msg) {
            LOG_MONITOR.onLog(tag, logLevel, msg.toString(), ex);
        }
    }

    /**
     * setDebug(true) also turns info on, while setDebug(false) leaves info unchanged.
     */
    public static void setDebug(boolean inDebug) {
        debug = inDebug;
        if (inDebug) {
            info = inDebug;
        }
    }

    /**
     * 设置日志异常检查器
     *
     * @param checker checker 异常日志检查器
     */
    public static void setExceptionLogChecker(IExceptionLogChecker checker) {
        EXP_CHECKER = checker;
    }

    /**
     * setInfo(true) turns debug off, so calling setDebug(true) and then setInfo(true) leaves only
     * info logging. setInfo(false) leaves debug as it is.
     */
    public static void setInfo(boolean inInfo) {
        info = inInfo;
        if (inInfo) {
            debug = false;
        }
    }

    public static void setLogMonitor(ILogMonitor logMonitor) {
        LOG_MONITOR = logMonitor;
    }

    public static void warn(String tag, Object msg) {
        LOGS.get(RUN_TIM_KEY_LOG).warn(tag, msg);
        monitor(tag, Log.WARN, msg);
    }

    public static void warn(String tag, String msg, Throwable ex) {
        LOGS.get(RUN_TIM_KEY_LOG).warn(tag, msg, ex);
        monitor(tag, Log.WARN, msg, ex);
    }

    public static void warn(String tag, Throwable ex) {
        LOGS.get(RUN_TIM_KEY_LOG).warn(tag, ex);
        monitor(tag, Log.WARN, "", ex);
    }
}
