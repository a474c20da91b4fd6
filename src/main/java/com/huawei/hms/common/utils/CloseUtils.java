package com.huawei.hms.common.utils;

import app.logging.LogManager;

import java.io.Closeable;
import java.io.IOException;

/**
 * Quiet closing of streams, cursors and other resources.
 */
public final class CloseUtils {
    private static final String TAG = "CloseUtils";

    private CloseUtils() {
    }

    /**
     * Closes the resource; a null resource is ignored and a failure is only logged.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException e) {
            LogManager.warn(TAG, "close failed: " + e.getClass().getSimpleName());
        }
    }
}
