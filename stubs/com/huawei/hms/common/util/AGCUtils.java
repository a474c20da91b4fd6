package com.huawei.hms.common.util;

import android.content.Context;

/**
 * Stand-in for the app-gallery-connect config reader of the platform SDK, which is not part of this
 * build. No app id is configured, so it answers "".
 */
public final class AGCUtils {
    private AGCUtils() {
    }

    public static String getAppId(Context context) {
        return "";
    }
}
