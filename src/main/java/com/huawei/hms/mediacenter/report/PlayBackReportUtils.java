package com.huawei.hms.mediacenter.report;

import app.logging.LogManager;

/**
 * Play reports. Where a play was started from (the "play form") is only logged here; nothing is
 * sent.
 */
public final class PlayBackReportUtils {
    private static final String TAG = "PlayBackReportUtils";

    private PlayBackReportUtils() {
    }

    public static void reportPlayForm(String playForm) {
        LogManager.info(TAG, "reportPlayForm: " + playForm);
    }
}
