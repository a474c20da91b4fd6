/*
 * Transparent activity that requests the runtime permissions named in its launching intent and
 * reports the outcome to a static callback registry keyed by request code. onResume starts a
 * request only while no code is pending (-1). The system result resets the code, reports whether
 * every permission was granted, and finishes. When recreated from saved state, the activity
 * relaunches itself with the same extras and finishes, so the fresh instance starts the request
 * again.
 */
package com.huawei.music.common.system;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.huawei.secure.android.common.intent.SafeIntent;

import unnamed.LogUtils;
import unnamed.PermissionHelper;
import unnamed.ValueUtils;

public class PermissionActivity extends FragmentActivity {

    private static final String TAG = "PermissionActivity";

    /**
     * Each entry is removed the first time its code is reported, so a registered callback fires at
     * most once; that removal happens inside the synchronized static method below.
     */
    public static final SparseArray<PermissionHelper.Callback> pendingCallbacks = new SparseArray<>();

    public int pendingRequestCode = -1;

    public String[] pendingPermissions;

    public static void notifyRequested(PermissionHelper.Callback callback, boolean result) {
        if (callback != null) {
            callback.onRequested(result);
        }
    }

    public static synchronized void onRequestPermissionsResult(int requestCode, boolean result) {
        LogUtils.info(TAG, "onRequestPermissionsResult requestCode:" + requestCode + ",result:" + result);
        PermissionHelper.Callback callback = pendingCallbacks.get(requestCode);
        // Removed before notifying, so a callback that registers again under the same code during
        // onRequested is not erased afterwards.
        pendingCallbacks.remove(requestCode);
        notifyRequested(callback, result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        if (savedInstanceState != null) {
            Intent newIntent = new Intent(PermissionActivity.this, PermissionActivity.class);
            // Relaunching with the original extras lets the new instance read the same permissions
            // and code in onResume.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent intent = getIntent();
            if (intent != null) {
                SafeIntent safeIntent = new SafeIntent(intent);
                Bundle bundle = safeIntent.getExtras();
                if (bundle != null) {
                    newIntent.putExtras(bundle);
                }
                startActivity(newIntent);
                finish();
            }
        }
        // An instance that relaunched itself above is finishing and leaves the code to the new one.
        pendingRequestCode =
                savedInstanceState != null && !isFinishing() ? savedInstanceState.getInt("request_code", -1) : -1;
        LogUtils.info(TAG, "onCreate mPendingRequestCode :" + pendingRequestCode);
    }

    @Override
    public void onDestroy() {
        LogUtils.info(TAG, "onDestroy");
        // Reports the current permission state for the pending code. After a normal result the
        // code is already -1, so this finds a callback only if one was registered under -1. A
        // teardown for recreation reports nothing, since the new instance carries the request on.
        if (isFinishing()) {
            onRequestPermissionsResult(pendingRequestCode, ValueUtils.isTrue(PermissionHelper.checkPermissions(pendingPermissions)));
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent clears the pending code, so the following onResume requests the permissions
        // that intent carries.
        pendingRequestCode = -1;
        setIntent(intent);
        LogUtils.info(TAG, "onNewIntent");
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean result = PermissionHelper.isAllGranted(grantResults);
        // Reset before reporting, so the onDestroy that follows finish does not report under this
        // code a second time.
        pendingRequestCode = -1;
        onRequestPermissionsResult(requestCode, result);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.info(TAG, "onResume mPendingRequestCode = " + pendingRequestCode);
        // Only -1 means nothing is pending, so returning to the foreground after the system dialog
        // does not request again.
        if (pendingRequestCode == -1) {
            Intent intent = getIntent();
            if (intent != null) {
                SafeIntent safeIntent = new SafeIntent(intent);
                Bundle bundle = safeIntent.getExtras();
                // An intent without extras starts no request and leaves the activity open with no
                // code pending.
                if (null == bundle) {
                    return;
                }
                pendingPermissions = safeIntent.getStringArrayExtra("requested_permissions");
                // A missing code defaults to 0, so a callback registered under 0 receives the
                // result.
                pendingRequestCode = safeIntent.getIntExtra("request_code", 0);
                PermissionHelper.requestPermissions(this, pendingPermissions, pendingRequestCode);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.info(TAG, "onSaveInstanceState mPendingRequestCode = " + pendingRequestCode);
        // Read back in onCreate only when the restored instance is not finishing, that is, when it
        // had no intent to relaunch with.
        outState.putInt("request_code", pendingRequestCode);
    }

}
