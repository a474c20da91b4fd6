package app.logging;

import android.text.TextUtils;
import android.util.Log;

import app.crash.CrashHandler;
import app.log.JavaLogger;
import app.log.LogcatLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Static logging facade over two Logger entries, run-time and crash. Most calls also mirror to
 * logSink when one is set.
 */
public final class LogManager {
    private final static String crashLogBaseKey = "crash_key_for_log";
    private final static String runTimeKey = "run_time_key_for_log";

    // Gates debug logging
    public static boolean logEnabled;

    /**
     * Both keys are present from class load on, and init only replaces their values.
     */
    public static final Map<String, Logger> loggers;

    /**
     * External entity to write the log messages into, if used. Default is null
     */
    public static LogSink logSink = null;

    /**
     * Resolver instance to used for resolving the policies, specifying what to do with errors
     */
    public static CrashPolicyResolver policyResolver = null;

    // Gates info logging
    public static boolean crashLogEnabled = true;

    private static CrashHandler sCrashHandler;

    static {
        // Until init runs, both keys hold Logcat loggers.
        loggers = new HashMap<String, Logger>();
        loggers.put(crashLogBaseKey, new LogcatLogger());
        loggers.put(runTimeKey, new LogcatLogger());

    }

    /**
     * Enables or disables debug logging. Enabling it also enables info logging.
     *
     * @param enable whether to write debug logs
     */
    public static void setEnabled(boolean enable) {
        // Disabling debug leaves info logging as it was. Only enabling changes crashLogEnabled.
        logEnabled = enable;
        if (logEnabled) {
            crashLogEnabled = enable;
        }
    }

    /**
     * Same as {@link #setEnabled(boolean)}.
     */
    public static void setDebugMode(boolean debugMode) {
        setEnabled(debugMode);
    }

    /**
     * Logs an error message into the current log file
     *
     * @param tag the tag to use for logging (recommended to be the calling class)
     * @param o   the object to log
     */
    public static void error(String tag, Object o) {
        Logger logger = loggers.get(runTimeKey);
        logger.error(tag, o);
        writeToSink(tag, Log.ERROR, o);
    }

    /**
     * Logs an info message into the current log file
     *
     * @param tag the tag to use for logging (recommended to be the calling class)
     * @param o   the object to log
     */
    public static void info(String tag, Object o) {
        // crashLogEnabled starts true. When it is false, the sink is skipped too.
        if (crashLogEnabled) {
            Logger logger = loggers.get(runTimeKey);
            logger.info(tag, o);
            writeToSink(tag, Log.INFO, o);
        }
    }

    public static void warn(String tag, Object o) {
        Logger logger = loggers.get(runTimeKey);
        logger.warn(tag, o);
        writeToSink(tag, Log.WARN, o);
    }

    /**
     * Creates the crash and run-time file loggers below the given directory,
     * optionally installs the crash handler and configures both loggers.
     */
    public synchronized static void init(int logLevel, boolean UncatchedExceptionLogEnabled, String logDirectory,
                                         CrashListener crashListener) {
        // For example, logDirectory "/data/logs" gives "/data/logs/crash_log/crash_{0}.%g.log".
        String crashLogName = FileUtils.join(logDirectory, "crash_log", "crash_{0}.%g.log");
        JavaLogger.LoggerConfig crashConfig =
                new JavaLogger.LoggerConfig(crashLogName, Level.ALL, 1024 * 1024, 10);
        Logger crashLogger = new JavaLogger(crashConfig);
        // From here on, crash reports go to this logger instead of the Logcat one.
        loggers.put(crashLogBaseKey, crashLogger);

        String javaLogName = FileUtils.join(logDirectory, "run_log", "runTime_{0}.%g.log");
        JavaLogger.LoggerConfig javaConfig =
                new JavaLogger.LoggerConfig(javaLogName, Level.ALL, 1024 * 1024, 10);

        Logger javaLogger = new JavaLogger(javaConfig);
        loggers.put(runTimeKey, javaLogger);
        // The crash handler is installed only when this flag is set. A listener passed without it
        // is ignored.
        if (UncatchedExceptionLogEnabled) {
            if (null == sCrashHandler) {
                sCrashHandler = new CrashHandler();
                sCrashHandler.install();
            }
            if(crashListener!=null)
                sCrashHandler.setListener(crashListener);
        }

        // Both entries are JavaLogger instances by now, as configure requires. Both file loggers
        // take their enabled flag from the same argument that controls the crash handler.
        configure(logLevel, crashLogBaseKey, UncatchedExceptionLogEnabled);

        configure(logLevel, runTimeKey, UncatchedExceptionLogEnabled);
    }

        /**
         * Logs an exception into the run-time log, unless the crash policy handles it.
         * @param tag the tag to use for logging
         * @param e the exception to log
         */
    public static void error(String tag, Throwable e) {
        // A handled policy writes its own output and skips the sink write below.
        if(handlePolicy(tag, "", e)) {
            return;
        }
        Logger logger = loggers.get(runTimeKey);
        logger.error(tag, e);
        // An empty message still reaches the sink together with e. writeToSink skips only a null
        // object.
        writeToSink(tag, Log.ERROR, "", e);
    }
    /**
     * Logs an error message as warn into the current log file
     *
     * @param tag       the tag to use for logging (recommended to be the calling class)
     * @param throwable the error to log
     */
    public static void warn(String tag, Throwable throwable) {
        Logger logger = loggers.get(runTimeKey);
        logger.warn(tag, throwable);
        writeToSink(tag, Log.WARN, "", throwable);
    }
        /**
	 * Applies the resolver's crash policy to the given exception.
	 * @param tag the tag to use for logging
	 * @param message the message to log
	 * @param e the exception to handle
	 * @return true if the exception was handled here, false if it should be logged normally
	 */
    public static boolean handlePolicy(String tag, String message, Throwable e) {
        // With no resolver, every throwable gets Allow.
        CrashPolicyResolver.CrashPolicy crashPolicy = policyResolver != null ? policyResolver.resolvePolicy(e) : CrashPolicyResolver.CrashPolicy.Allow;

        switch (crashPolicy) {
            case Simple:
                // We want to handle the crash but not publish full details
                // Write message as warn
                String simpleMessage = message + "|" + e.getClass().getSimpleName();
                // Written straight to the logger, so this Simple output is not mirrored to the
                // sink.
                loggers.get(runTimeKey).warn(tag, simpleMessage);
                return true;
            case Forbidden:
                // Just log the message at error level, not even the exception
                String logMessage = TextUtils.isEmpty(message) ? "Something is wrong!" : message;
                // Goes through error(String, Object), so the sink receives it at ERROR priority.
                error(tag, logMessage);
                return true;
        }
        // Everything else means we want to log the crash like normal
        return false;
    }

    /**
     * Logs an warn message into the current log file
     *
     * @param tag       the tag to use for logging (recommended to be the calling class)
     * @param message   the object to log as string
     * @param throwable the error to log as associated exception
     */
    public static void warn(String tag, String message, Throwable throwable) {
        Logger logger = loggers.get(runTimeKey);
        logger.warn(tag, message + "\n" + Log.getStackTraceString(throwable));
        writeToSink(tag, Log.WARN, message);
    }

    /**
	 * Applies the level and enabled flag to the file logger registered under the given key
	 * and reinitialises it, unless it already has that enabled flag.
	 */
    public synchronized static void configure(int logLevel, String tag, boolean enable) {
        // The entry must be a JavaLogger, because any other Logger makes the cast throw
        // ClassCastException. A missing key is ignored.
        JavaLogger logger = (JavaLogger) loggers.get(tag);
        if (logger == null)
            return;
        // When the flag already matches, the early return also skips applying a new logLevel.
        if (logger.getConfig().isEnabled() == enable) {
            return;
        }
        logger.getConfig().setFileIndex(logLevel);
        logger.getConfig().setEnabled(enable);
        logger.init();
    }

    /**
     * Logs a debug message into the current log file
     *
     * @param tag the tag to use for logging (recommended to be the calling class)
     * @param o   the object to log
     */
    public static void debug(String tag, Object o) {
        // logEnabled starts false, so debug output stays off until setEnabled(true).
        if (logEnabled) {
            Logger logger = loggers.get(runTimeKey);
            logger.debug(tag, o);
            writeToSink(tag, Log.DEBUG, o);
        }
    }

    /**
     * Logs a debug message and an exception into the current log file
     *
     * @param tag       the tag to use for logging (recommended to be the calling class)
     * @param o         the object to log as string
     * @param throwable the error to log as associated exception
     */
    public static void debug(String tag, Object o, Throwable throwable) {
        if (logEnabled) {
            Logger logger = loggers.get(runTimeKey);
            logger.debug(tag, o, throwable);
            writeToSink(tag, Log.DEBUG, o, throwable);
        }
    }

    /**
     * Logs an info message into the current log file
     *
     * @param tag       the tag to use for logging (recommended to be the calling class)
     * @param o         the object to log as string
     * @param throwable the error to log as associated exception
     */
    public static void info(String tag, Object o, Throwable throwable) {
        if (crashLogEnabled) {
            Logger logger = loggers.get(runTimeKey);
            logger.info(tag, o, throwable);
            writeToSink(tag, Log.INFO, o, throwable);
        }
    }

            /**
         * Logs a message and an exception into the run-time log, unless the crash policy handles it.
         * @param tag the tag to use for logging
         * @param message the message to log
         * @param e the exception to log
         */
    public static void error(String tag, String message, Throwable e) {
        if (handlePolicy(tag, message, e)) {
            return;
        }
        Logger logger = loggers.get(runTimeKey);
        logger.error(tag, message, e);
        writeToSink(tag, Log.ERROR, message, e);
    }

    /**
     * Same as {@link #error(String, String, Throwable)}.
     */
    public static void exception(String tag, String message, Throwable e) {
        error(tag, message, e);
    }

    /**
     * Same as {@link #error(String, String, Throwable)}.
     */
    public static void logThrowable(String tag, String message, Throwable e) {
        error(tag, message, e);
    }

    /**
     * Logs an exception into the crash log.
     *
     * @param tag the tag to use for logging
     * @param e the exception to log
     */
    public static void reportCrash(String tag, Throwable e) {
        Logger logger = loggers.get(crashLogBaseKey);
        logger.error(tag, e);
        // The sink receives only e.toString(), not the throwable itself.
        writeToSink(tag, Log.ERROR, e);
    }

    /**
     * Writes the given message object into the sink with the given priority
     *
     * @param sourceTag The tag of the source of this log message
     * @param priority  The logging priority
     * @param object    The object provided via the log method
     */
    public static void writeToSink(String sourceTag, int priority, Object object) {
        // A null object skips the sink entirely. Exceptions thrown by the sink reach the logging
        // caller.
        if (logSink != null && object != null) {
            String message = object.toString();
            logSink.write(sourceTag, priority, message);
        }
    }

    /**
     * Writes the given message object and exception into the sink with the given priority
     *
     * @param sourceTag The tag of the source of this log message
     * @param priority  The logging priority
     * @param object    The object provided via the log method
     * @param e         The exception to log
     */
    public static void writeToSink(String sourceTag, int priority, Object object, Throwable e) {
        // Even when a throwable is given, a null object means nothing is written.
        if (logSink != null && object != null) {
            String message = object.toString();
            logSink.write(sourceTag, priority, message, e);
        }
    }
}
