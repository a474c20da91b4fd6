/*
 * Sets up the logging system once at startup. It chooses a log directory from debug mode, storage
 * permission and the caller's paths, and registers a crash listener that forwards throwables to
 * the OM exception report. After initialising, it writes one line with the app version and a trace
 * id. Only the three-argument startup does this work; the no-argument IStartup method does
 * nothing.
 */
package com.huawei.hms.mediacenter.musicbase.startup;

import android.text.TextUtils;

import app.logging.CrashListener;
import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.system.IStartup;
import com.huawei.hms.common.traceid.TraceidHelper;
import com.huawei.hms.common.utils.PackageUtils;
import com.huawei.hms.common.utils.PathUtils;
import com.huawei.hms.common.utils.PermissionUtils;
import com.huawei.hms.mediacenter.components.report.OmDataReportUtils;
import com.huawei.hms.mediacenter.utils.StorageUtils;

public final class LogStartup implements IStartup {
    public static final String ASSERT_IGNORE = "ASSERT_IGNORE";
    /**
     * A single shared instance, created eagerly when the class loads.
     */
    public static final LogStartup INSTANCE = new LogStartup();
    public static final String TAG = "LogStartup";

    public static LogStartup getInstance() {
        return INSTANCE;
    }

    /**
     * Debug mode is set before init, so the logger starts in the requested mode. Every path
     * through this method ends in init and returns true.
     */
    public boolean startup(String externalLogPath, String internalLogPath, boolean debugMode) {
        LogManager.setDebugMode(debugMode);
        // In debug mode with storage permission, logs go to external storage; otherwise to the app's files dir
        if (debugMode && PermissionUtils.hasExternalPermission()) {
            if (TextUtils.isEmpty(externalLogPath)) {
                // Example: debugMode true, permission granted and externalLogPath empty gives the
                // internal storage path followed by the file separator and "wiseaudiolog".
                LogManager.init(1, true, StorageUtils.getInternalStoragePath() + PathUtils.FILE_SEPARATOR + "wiseaudiolog",
                        new CrashReport());
            } else {
                LogManager.init(1, true, externalLogPath, new CrashReport());
            }
        } else if (TextUtils.isEmpty(internalLogPath)) {
            // When not in debug mode or permission is missing, and no internal path is given, logs
            // go to a "log" folder under the app's files directory.
            LogManager.init(1, true,
                    Environment.getApplicationContext().getFilesDir().getPath() + PathUtils.FILE_SEPARATOR + "log",
                    new CrashReport());
        } else {
            LogManager.init(1, true, internalLogPath, new CrashReport());
        }
        // This runs after init, so the line is written to the newly chosen log location.
        LogManager.info(TAG,
                "Initialized appver:" + PackageUtils.getVersionName() + ", traceid:"
                + TraceidHelper.getInstance().getSecureRandom());
        return true;
    }

    /**
     * Returns false and does no work, so callers must use the three-argument overload to
     * initialise logging.
     */
    @Override // com.huawei.hms.common.system.IStartup
    public boolean startup() {
        return false;
    }

    /**
     * Each init call gets a new instance, and any crash the logger sees is passed to
     * reportException.
     */
    private static class CrashReport implements CrashListener {
        @Override // app.logging.CrashListener
        public void onCrash(Throwable th) {
            OmDataReportUtils.reportException(th);
        }
    }
}
