/*
 * Writes log lines to rotating files through a java.util.logging Logger, as a LogcatLogger
 * subclass whose write is run on the shared log thread by LogTask. The constructor takes the named
 * Logger for the config's path pattern, and init() swaps in a FileHandler recorded in a static map
 * keyed by that pattern, so a later init for the same pattern closes the earlier handler first.
 * LoggerConfig must be enabled and hold a file index of 0 or more before init, or no handler is
 * added and write does nothing.
 */
package app.log;

import android.util.Log;
import android.util.SparseArray;

import app.logging.FileUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Java Logger，封装Java提供给我们的写日志的{@link Logger}和{@link FileHandler}
 *
 * @see java.util.logging.Logger
 * @see java.util.logging.FileHandler
 */
public final class JavaLogger extends LogcatLogger {

    public static final String tag = "e";
    /**
     * Maps Android priorities to JDK levels; VERBOSE and ASSERT have no entry, so write drops
     * them.
     */
    public static final SparseArray<Level> levels = new SparseArray<>(4);

    // key: file pattern， value: file handler
    public static final Map<String, FileHandler> handlers = new HashMap<>();

    public static final SparseArray<String> prefixes = new SparseArray<>(4);

    static {
        levels.put(Log.DEBUG, Level.FINE); // debug Level使用FINE
        levels.put(Log.INFO, Level.INFO);
        levels.put(Log.WARN, Level.WARNING);
        levels.put(Log.ERROR, Level.SEVERE);

        prefixes.put(Log.DEBUG, "D/");
        prefixes.put(Log.INFO, "I/");
        prefixes.put(Log.WARN, "W/");
        prefixes.put(Log.ERROR, "E/");
    }

    public final Logger logger;
    public final LoggerConfig config;

    public JavaLogger(LoggerConfig config) {
        this.config = config;

        // Logger.getLogger returns the same named Logger for an equal pattern, so instances
        // sharing a pattern share one Logger, its level and its handlers.
        this.logger = Logger.getLogger(this.config.getPattern());
        this.logger.setUseParentHandlers(false);// 父类使用android的logcat写日志，所以这里不用
        // Records below this level are dropped by the Logger; with INFO, Log.DEBUG calls mapped to
        // FINE never reach the file.
        this.logger.setLevel(this.config.getLevel());

        init();
    }

    @Override
    public void write(int level, String tag, String threadInfo, String message) {
        if (!isEnabled()) return; // not enabled

        Level jdkLevel = JavaLogger.levels.get(level);
        if (jdkLevel == null) return;

        // For example level INFO, tag Net, thread info 1234-5678 and message ok give "1234-5678
        // I/Net: ok"; RecordFormatter then prefixes the timestamp.
        String print = threadInfo + " " + prefixes.get(level) + tag + ": " + message;

        logger.log(jdkLevel, print);
    }

    public void init() {
        // remove(r) previous file handler
        closeHandler(this.config.getPattern());

        // Runs after the close so that a disabled config also releases any handler left from an
        // earlier init.
        if (!isEnabled()) return;

        FileHandler fHandler = createFileHandler();
        if (null == fHandler) return;
        this.logger.addHandler(fHandler);
        handlers.put(this.config.getPattern(), fHandler);
    }

    public final boolean isEnabled() {
        return config != null
                && config.isEnabled()
                && config.hasFileIndex();
    }

    // 创建FileHandler
    // 任何发生的异常都会将该Logger禁用
    public final FileHandler createFileHandler() {
        FileHandler fHandler = null;
        try {
            String path = this.config.getPath(); // with file index
            FileUtils.ensureParentDirectory(path);
            // The FileHandler rotates over count files of about limit bytes each and appends to
            // existing files rather than truncating them.
            fHandler = new FileHandler(path, this.config.getLimit(), this.config.getCount(), true);
            fHandler.setFormatter(new RecordFormatter());
        } catch (Exception e) {
            // Disabling here makes isEnabled false, so init returns without adding a handler and
            // every later write returns at its first check.
            LoggerConfig.setEnabledOn(this.config, false);
            Log.println(Log.ERROR, tag, "Error in initializing jdk logger and disabled logger." + "\n" + Log.getStackTraceString(e));
        }

        return fHandler;
    }

    public LoggerConfig getConfig() {
        return config;
    }

    public final void closeHandler(String pattern) {
        FileHandler h = handlers.remove(pattern);
        if (null != h) {
            this.logger.removeHandler(h);
            h.flush();
            h.close();
        }
    }

    //<editor-fold desc="Internal Classes">
    private static class RecordFormatter extends Formatter {
        public static final String lineSeparator = System.getProperty("line.separator");
        public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        public RecordFormatter() {
        }

        @SuppressWarnings("SpellCheckingInspection, StringBufferReplaceableByString")
        @Override
        public String format(LogRecord r) {
            StringBuilder sBuilder = new StringBuilder();

            // SimpleDateFormat keeps mutable state and this one is static, shared by every
            // formatter, so formatting is serialized on it.
            synchronized (dateFormat) {
                sBuilder.append(dateFormat.format(new Date(r.getMillis())));
            }
            sBuilder.append(" ");
            sBuilder.append(this.formatMessage(r)).append(lineSeparator);

            return sBuilder.toString();
        }

    }

    public static class LoggerConfig {
        public final String pathPattern;
        public final Level level;
        public final int limit;
        public final int count;

        /**
         * -1 means no index yet; hasFileIndex stays false until setFileIndex is given 0 or more.
         */
        public int fileIndex = -1;
        public boolean enabled = false;

        public LoggerConfig(String pathPattern, Level level, int limit, int count) {
            this.pathPattern = pathPattern;
            this.level = level;
            this.limit = limit;
            this.count = count;
        }

        public String getPattern() {
            return pathPattern;
        }

        public Level getLevel() {
            return level;
        }

        public int getCount() {
            return count;
        }

        public int getLimit() {
            return limit;
        }

        public boolean hasFileIndex() {
            return fileIndex > -1;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setFileIndex(int index) {
            this.fileIndex = index;
        }

        /**
         * 获取带index的path
         *
         * @return 带index的path
         */
        public String getPath() {
            // Substitutes fileIndex for {0}: pattern logs/app_{0}_%g.log with index 2 gives
            // logs/app_2_%g.log, leaving %g for FileHandler's generation number.
            return MessageFormat.format(pathPattern, fileIndex);
        }

        /**
         * 设置是否启用该Jdk Logger
         *
         * @param config 要修改的config
         * @param value  是否启用
         * @return 设置的值
         */
        public static boolean setEnabledOn(LoggerConfig config, boolean value) {
            return config.enabled = value;
        }
    }
    //</editor-fold>
}
