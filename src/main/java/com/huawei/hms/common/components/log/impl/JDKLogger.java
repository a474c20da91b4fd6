/*
 * Writes log lines to rotating files through java.util.logging. Each instance uses the JUL logger
 * named by its file-name pattern, with parent handlers off, plus one FileHandler kept in the
 * static HANDLERS map under that pattern, so initialising again closes and replaces the earlier
 * handler. Lines are written only while the config is enabled and has a process index of zero or
 * more; that index is put into the pattern to choose the file. logp, which BaseLogger calls on the
 * worker thread, maps Android levels to JUL levels and writes time-stamped lines.
 */
package com.huawei.hms.common.components.log.impl;

import android.util.Log;
import android.util.SparseArray;

import com.huawei.hms.common.components.log.PathUtils;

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

public final class JDKLogger extends BaseLogger {
    /**
     * Keyed by the unformatted pattern, so instances with the same pattern share one slot and
     * replace each other's handler.
     */
    public static final Map<String, FileHandler> HANDLERS = new HashMap();
    public static final SparseArray<String> LEVEL_NAMES = new SparseArray(4);
    public static final SparseArray<Level> MAPPING = new SparseArray(4);
    public static final String TAG = "JDKLogger";
    public final Config config;
    public final Logger logger;

    private static class AndroidFormatter extends Formatter {
        /**
         * SimpleDateFormat keeps mutable state, so every use below locks on this shared instance.
         */
        public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public static final String SEPARATOR = System.getProperty("line.separator");

        public synchronized String format(LogRecord record) {
            String time;
            synchronized (FORMAT) {
                time = FORMAT.format(new Date(record.getMillis()));
            }
            // Produces the timestamp, a space, the formatted message and the platform line
            // separator.
            return time + " " + formatMessage(record) + SEPARATOR;
        }
    }

    public static class Config {
        public static final int UNKNOWN_PROCESS = -1;
        public boolean enable = false;
        public final String fullFileNamePattern;
        public final Level level;
        public final int maxBackupIndex;
        public final int maxFileSize;
        /**
         * Stays at -1 until set; isEnable is false until an index of 0 or more is set.
         */
        public int processIndex = -1;

        public Config(String fullFileNamePattern, Level level, int maxFileSize, int maxBackupIndex) {
            this.fullFileNamePattern = fullFileNamePattern;
            this.level = level;
            this.maxFileSize = maxFileSize;
            this.maxBackupIndex = maxBackupIndex;
        }

        public String getFormatedFullFileName() {
            // The index fills the pattern's {0} slot; for example "log_{0}.txt" with index 2 gives
            // "log_2.txt".
            return MessageFormat.format(this.fullFileNamePattern, new Object[]{Integer.valueOf(this.processIndex)});
        }

        public String getFullFileNamePattern() {
            return this.fullFileNamePattern;
        }

        public Level getLevel() {
            return this.level;
        }

        public int getMaxBackupIndex() {
            return this.maxBackupIndex;
        }

        public int getMaxFileSize() {
            return this.maxFileSize;
        }

        public int getProcessIndex() {
            return this.processIndex;
        }

        public boolean isAffectiveProcessIndex() {
            return this.processIndex > -1;
        }

        public boolean isEnable() {
            return this.enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setProcessIndex(int processIndex) {
            this.processIndex = processIndex;
        }
    }

    static {
        // Only levels 3 to 6 have entries; logp drops any other level because the lookup returns
        // null.
        MAPPING.put(3, Level.FINE);
        MAPPING.put(4, Level.INFO);
        MAPPING.put(5, Level.WARNING);
        MAPPING.put(6, Level.SEVERE);
        LEVEL_NAMES.put(3, "D/");
        LEVEL_NAMES.put(4, "I/");
        LEVEL_NAMES.put(5, "W/");
        LEVEL_NAMES.put(6, "E/");
    }

    public JDKLogger(Config config) {
        this.config = config;
        // JUL returns the same logger for the same name, so instances with one pattern share level
        // and handlers.
        this.logger = Logger.getLogger(this.config.getFullFileNamePattern());
        // Keeps records away from the root logger's handlers so they go only to the file handler.
        this.logger.setUseParentHandlers(false);
        this.logger.setLevel(this.config.getLevel());
        initLoggerFileHandler();
    }

    private boolean isEnable() {
        return this.config != null && this.config.isEnable() && this.config.isAffectiveProcessIndex();
    }

    private FileHandler makeFileHandler() {
        try {
            String fileName = this.config.getFormatedFullFileName();
            // Creates missing parent directories first so FileHandler can open the file.
            PathUtils.addSuperPathWhenUnExist(fileName);
            // Appends to existing files and rotates across maxBackupIndex files once one reaches
            // maxFileSize bytes.
            FileHandler fileHandler = new FileHandler(fileName, this.config.getMaxFileSize(), this.config.getMaxBackupIndex(), true);
            fileHandler.setFormatter(new AndroidFormatter());
            return fileHandler;
        } catch (Exception e) {
            // Disabling makes isEnable false, so logp drops messages until the config is enabled
            // and this method runs again.
            this.config.setEnable(false);
            Log.println(6, TAG, "Error in initializing jdk logger and disabled logger.\n" + Log.getStackTraceString(e));
            return null;
        }
    }

    private void removeHandler(String fullFileName) {
        FileHandler fileHandler = HANDLERS.remove(fullFileName);
        if (fileHandler != null) {
            this.logger.removeHandler(fileHandler);
            fileHandler.flush();
            fileHandler.close();
        }
    }

    public Config getConfig() {
        return this.config;
    }

    public void initLoggerFileHandler() {
        // Runs first so an earlier handler for this pattern is flushed and closed even when
        // logging is now off.
        removeHandler(this.config.getFullFileNamePattern());
        if (isEnable()) {
            FileHandler fileHandler = makeFileHandler();
            if (fileHandler != null) {
                this.logger.addHandler(fileHandler);
                HANDLERS.put(this.config.getFullFileNamePattern(), fileHandler);
            }
        }
    }

    public void logp(int level, String tag, String threadMesg, String msg) {
        if (isEnable()) {
            Level l = MAPPING.get(level);
            if (l != null) {
                // Gives a line such as "1234-1250 W/Tag: message" after the formatter's timestamp.
                this.logger.log(l, threadMesg + " " + LEVEL_NAMES.get(level) + tag + ": " + msg);
            }
        }
    }
}
