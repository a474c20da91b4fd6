package com.huawei.hms.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.logging.LogManager;

/**
 * Common Url utility.
 *
 */
public final class UrlUtil {
    public static final String TAG = "UrlUtil";

    /**
     * get Correct Url
     *
     * @param url http url
     * @return String http url
     */
    public static String getCorrectUrl(String url) {
        if (url != null) {
            // Only spaces are encoded. A null url gives "".
            return url.replaceAll(" ", "%20");
        }
        return "";
    }

    /**
     * 是否是Http Url
     *
     * @param url http url
     * @return Boolean is http url
     */
    public static boolean isHttpUrl(String url) {
        // A prefix check only, so "https" and any text beginning "http" also match.
        return !TextUtils.isEmpty(url) && url.startsWith("http");
    }

    /**
     * Jump to the specified link to display
     *
     * @param context context
     * @param url StartBrowser url
     */
    public static void startBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogManager.error(TAG, "UrlUtil", e);
        }
    }
}
