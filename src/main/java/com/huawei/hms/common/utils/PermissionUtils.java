package com.huawei.hms.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.huawei.hms.common.system.Environment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Run-time permission checks and requests.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Result of an asynchronous permission request.
     */
    public interface PermissonListener {
        void onRequested(boolean result);
    }

    /**
     * @return true from Android M on, where permissions are granted at run time
     */
    public static boolean isMNC() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isOVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * @return whether this process holds the permission
     */
    public static boolean checkPermission(String permission) {
        Context context = Environment.getApplicationContext();
        if (context == null || permission == null) {
            return false;
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @return the permissions not yet granted; empty when all are granted or none are given
     */
    public static String[] checkPermission(String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (!checkPermission(permission)) {
                    denied.add(permission);
                }
            }
        }
        return denied.toArray(new String[0]);
    }

    public static boolean hasExternalPermission() {
        return checkPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * @return true when drawing over other apps is not allowed
     */
    public static boolean forbiddenDrawOverlays() {
        Context context = Environment.getApplicationContext();
        return isMNC() && context != null && !Settings.canDrawOverlays(context);
    }

    /**
     * @return the settings page that grants drawing over other apps to this package
     */
    public static Intent makeDrawOverlaysIntent() {
        Context context = Environment.getApplicationContext();
        String packageName = context == null ? "" : context.getPackageName();
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName));
    }

    /**
     * Requests the permissions not yet granted. When none is missing, the activity gets its
     * result at once, all granted.
     *
     * @return whether a request was issued
     */
    public static boolean requestPermissionIfNeed(Activity activity, String[] permissions, int requestCode) {
        String[] denied = checkPermission(permissions);
        if (isMNC() && denied.length > 0) {
            activity.requestPermissions(denied, requestCode);
            return true;
        }
        String[] asked = permissions == null ? new String[0] : permissions;
        int[] grantResults = new int[asked.length];
        if (denied.length > 0) {
            Arrays.fill(grantResults, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(requestCode, asked, grantResults);
        return false;
    }

    /**
     * @return true when there are results and every one is granted
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
