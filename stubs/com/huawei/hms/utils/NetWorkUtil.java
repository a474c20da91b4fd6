package com.huawei.hms.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the platform SDK's network-type helper, which is not part of this build. Answers -1
 * without a context, 1 on Wi-Fi and 0 (unknown) otherwise; the codes are those AnalyticsUtil maps.
 */
public final class NetWorkUtil {
    private NetWorkUtil() {
    }

    public static int getNetworkType(Context context) {
        if (context == null) {
            return -1;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
