package com.huawei.hms.common.utils.permission;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.PermissionUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

/**
 * empty activity to do {@link android.app.Activity#requestPermissions(String[], int)}
 */
public class PermissionActivity extends FragmentActivity {
    public static final String TAG = "PermissionActivity";

    /**
     * extra key for the requested permissions
     */
    public static final String EXTRA_PERMISSION_REQUESTED_PERMISSIONS = "requested_permissions";

    /**
     * extra key for the request code
     */
    public static final String EXTRA_PERMISSION_REQUEST_CODE = "request_code";

    public static final String EXTRA_PERMISSION_EXPLAIN_MSG = "explain_message";

    public static final int INVALID_REQUEST_CODE = -1;

    /**
     * Maps request id to listener. Entries are removed when the result is reported.
     */
    public static final SparseArray<PermissionUtils.PermissonListener> LISTENERS = new SparseArray<>();

    public static int mRequestId;

    public String[] permissions;

    public int mPendingRequestCode = INVALID_REQUEST_CODE;

    /**
     * do request permissions, starting this activity via {@link Intent#FLAG_ACTIVITY_NEW_TASK} when no context is
     * given and the application context is used instead
     *
     * @param context context
     * @param requestCode request code
     * @param explainMsg explain string for permissions
     * @param permissions permissions to request
     */
    public static void request(Context context, int requestCode, int explainMsg, String... permissions) {
        boolean isFromService = false;
        // A null context is replaced by the application context. Starting an activity from it
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (context == null) {
            context = Environment.getApplicationContext();
            isFromService = true;
        }

        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSION_REQUESTED_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_PERMISSION_REQUEST_CODE, requestCode);
        intent.putExtra(EXTRA_PERMISSION_EXPLAIN_MSG, explainMsg);
        if (isFromService) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * do request permissions async
     * tips:can not get the return value immediately
     *
     * @param permissions permissions to request
     * @param messageId explain string for permissions
     * @param listener callback listener
     */
    public static synchronized void requestPermissionAsync(String[] permissions, int messageId,
        PermissionUtils.PermissonListener listener) {
        // Below M, or with a null or empty array, nothing is shown and the listener gets true at
        // once.
        if (PermissionUtils.isMNC() && !ArrayUtils.isEmpty(permissions)) {
            // Ids are post-incremented from 0, so they never collide with INVALID_REQUEST_CODE.
            // The static synchronized methods guard both the counter and LISTENERS.
            int requestId = mRequestId++;
            LISTENERS.put(requestId, listener);
            LogManager.info("PermissionActivity",
                "requestPermissionAsync id:" + requestId + ", permissons:" + permissions[0]);
            request(null, requestId, messageId, permissions);
        } else {
            callback(listener, true);
        }
    }

    /**
     * see {@link #requestPermissionAsync(String[], int, PermissionUtils.PermissonListener)}
     *
     * @param context context
     * @param permissions permissions to request
     * @param messageId explain string for permissions
     * @param listener callback listener
     */
    public static synchronized void requestPermissionAsync(Context context, String[] permissions, int messageId,
        PermissionUtils.PermissonListener listener) {
        if (PermissionUtils.isMNC() && !ArrayUtils.isEmpty(permissions)) {
            int requestId = mRequestId++;
            LISTENERS.put(requestId, listener);
            LogManager.info("PermissionActivity",
                "requestPermissionAsync id:" + requestId + ", permissons:" + permissions[0]);
            request(context, requestId, messageId, permissions);
        } else {
            callback(listener, true);
        }
    }

    public static synchronized void onRequestPermissionsResult(int requestCode, boolean result) {
        LogManager.info("PermissionActivity", "onRequestPermissionsResult requestCode:" + requestCode + ",result:"
            + result);
        PermissionUtils.PermissonListener listener = LISTENERS.get(requestCode);
        // Removing the entry makes each listener fire at most once, even when onDestroy reports
        // again.
        LISTENERS.remove(requestCode);
        callback(listener, result);
    }

    /**
     * A null listener is ignored, so an unknown request code reports nothing.
     */
    public static void callback(PermissionUtils.PermissonListener listener, boolean result) {
        if (listener != null) {
            listener.onRequested(result);
        }
    }

    /**
     * do request permissions async without explain message; fails immediately when run by a monkey test
     *
     * @param permissions permissions to request
     * @param listener callback listener
     */
    public static synchronized void requestPermissionAsync(String[] permissions,
        PermissionUtils.PermissonListener listener) {
        if (PermissionUtils.isMNC() && !ArrayUtils.isEmpty(permissions)) {
            // Monkey test runs get false without opening any dialog.
            if (ActivityManager.isUserAMonkey()) {
                callback(listener, false);
            } else {
                int requestId = mRequestId++;
                LISTENERS.put(requestId, listener);
                LogManager.info("PermissionActivity",
                    "requestPermissionAsync id:" + requestId + ", permissons:" + permissions[0]);
                request(requestId, permissions);
            }
        } else {
            callback(listener, true);
        }
    }

    public static void request(int requestCode, String... permissions) {
        Context context = Environment.getApplicationContext();
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSION_REQUESTED_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_PERMISSION_REQUEST_CODE, requestCode);
        // The application context is always used here, so NEW_TASK is always set, and no explain
        // message extra is added.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before super.onCreate sets up the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // A colour of 0 is fully transparent, so only the system permission dialog is visible.
        getWindow().getDecorView().setBackgroundColor(0);
        // When the activity is being recreated, it relaunches itself with CLEAR_TOP and the
        // original extras, then finishes. It does this only when an intent exists.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, PermissionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent data = getIntent();
            if (data != null) {
                SafeIntent safeIntent = new SafeIntent(data);
                Bundle bundle = safeIntent.getExtras();
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                finish();
            }
        }

        // A restored code blocks onResume from requesting again. A fresh start or a missing key
        // leaves -1, which lets onResume issue the request. An instance that relaunched itself
        // above is finishing and leaves the code to the new instance.
        mPendingRequestCode = savedInstanceState != null && !isFinishing() ? savedInstanceState.getInt(
            EXTRA_PERMISSION_REQUEST_CODE, INVALID_REQUEST_CODE) : INVALID_REQUEST_CODE;
        LogManager.info("PermissionActivity", "onCreate mPendingRequestCode :" + mPendingRequestCode);
    }

    @Override
    public void onDestroy() {
        LogManager.info("PermissionActivity", "onDestroy");
        // Runs on every finishing teardown, including when the user leaves without answering. A
        // teardown for recreation reports nothing, since the new instance carries the request on.
        // It reports true only when checkPermission returns an empty array. After a normal result,
        // mPendingRequestCode is -1, which is never a registered id, so no listener fires twice.
        if (isFinishing()) {
            onRequestPermissionsResult(mPendingRequestCode, ArrayUtils.isEmpty(PermissionUtils.checkPermission(permissions)));
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clearing the pending code lets onResume issue the request carried by the new intent.
        mPendingRequestCode = INVALID_REQUEST_CODE;
        setIntent(intent);
        LogManager.info("PermissionActivity", "onNewIntent");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogManager.info("PermissionActivity", "onResume mPendingRequestCode = " + mPendingRequestCode);
        // A pending code means a request is already showing or was restored. Without this check,
        // every resume would open another permission dialog.
        if (mPendingRequestCode == INVALID_REQUEST_CODE) {
            Intent intent = getIntent();
            if (intent != null) {
                SafeIntent safeIntent = new SafeIntent(intent);
                if (safeIntent.getExtras() != null) {
                    permissions = safeIntent.getStringArrayExtra(EXTRA_PERMISSION_REQUESTED_PERMISSIONS);
                    // A missing code falls back to 0, which is the first id that can be issued.
                    mPendingRequestCode = safeIntent.getIntExtra(EXTRA_PERMISSION_REQUEST_CODE, 0);
                    PermissionUtils.requestPermissionIfNeed(this, permissions, mPendingRequestCode);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogManager.info("PermissionActivity", "onSaveInstanceState mPendingRequestCode = " + mPendingRequestCode);
        outState.putInt(EXTRA_PERMISSION_REQUEST_CODE, mPendingRequestCode);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean result = PermissionUtils.verifyPermissions(grantResults);
        // Must be reset before finish() so that onDestroy looks up -1 and finds no listener.
        mPendingRequestCode = INVALID_REQUEST_CODE;
        onRequestPermissionsResult(requestCode, result);
        finish();
    }
}
