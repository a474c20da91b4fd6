/*
 * Reads this app's package name and version once, in a static initializer that queries
 * PackageManager through Environment's application context, and serves them from getters. The
 * other methods ask PackageManager whether a package is installed, whether an intent resolves to
 * any activity, and whether the HW_HEALTH package declares a meta-data flag. Loading the class
 * needs that application context.
 */
package com.huawei.hms.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;

import java.util.List;

public final class PackageUtils {
    public static final String TAG = "PackageUtils";

    public static final String PACKAGE_NAME;

    public static final String VERSION_NAME;

    public static final String VERSION_CODE;

    public static final int INT_VERSION_CODE;

    public static final String HW_HEALTH = "com.huawei.health";

    static {
        Context context = Environment.getApplicationContext();
        PackageManager pm = context.getPackageManager();
        // Must be assigned before the getPackageInfo call below, which reads it back through
        // getPackageName(); otherwise that lookup would receive null.
        PACKAGE_NAME = context.getPackageName();
        String versionName = null;
        String versionCode = null;
        int intVersionCodeTemp = 0;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(PackageUtils.getPackageName(), 0);

            versionName = packageInfo.versionName;
            // String concatenation turns the int code into text; for example, 1203 becomes "1203".
            versionCode = "" + packageInfo.versionCode;
            intVersionCodeTemp = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogManager.error(TAG, "PackageUtils", e);
        }
        VERSION_NAME = StringUtils.emptyIfBlank(versionName);
        VERSION_CODE = StringUtils.emptyIfBlank(versionCode);
        INT_VERSION_CODE = intVersionCodeTemp;
    }

    /**
     * Same lookup as isPackageInstalled but without logging; an empty or null name gives false
     * without any lookup.
     */
    public static boolean checkApkExist(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            Environment.getApplicationContext().getPackageManager()
                .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public static int getIntVersionCode() {
        return INT_VERSION_CODE;
    }

    public static String getPackageName() {
        return PACKAGE_NAME;
    }

    public static String getVersionCode() {
        return VERSION_CODE;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    /**
     * A null context gives false; otherwise the result is true when at least one activity resolves
     * the intent.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        List list = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        return !list.isEmpty();
    }

    /**
     * is Package installed or not
     */
    public static boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            Environment.getApplicationContext().getPackageManager()
                .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            LogManager.error(TAG,
                "checkApkExist packageName = " + packageName + "  NameNotFoundException ");
            return false;
        }
        return true;
    }

    /**
     * True only when HW_HEALTH is installed and its application meta-data holds
     * "app_support_sport_music" as true; a missing package or missing meta-data gives false. Both
     * paths assign isSupport, so unboxing on return never meets null.
     */
    public static boolean isSupportHwHealth() {
        PackageManager packageManager = Environment.getApplicationContext().getPackageManager();
        Boolean isSupport;
        // 是否支持健康app打开
        try {
            ApplicationInfo app = packageManager.getApplicationInfo(HW_HEALTH,
                PackageManager.GET_META_DATA);
            isSupport = app.metaData != null && app.metaData.getBoolean("app_support_sport_music", false);
        } catch (PackageManager.NameNotFoundException e) {
            isSupport = false;
            LogManager.error(TAG, "PackageManager.NameNotFoundException ...");
        }
        return isSupport;
    }
}
