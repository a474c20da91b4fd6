/*
 * Shows short or long toast messages, from text or from a string resource id, on the main thread
 * whatever thread calls it. Every public entry point ends in makeAndShowToast, which posts to a
 * main-looper handler. The posted task cancels the toast that is still held before it creates and
 * shows a new one.
 */
package com.huawei.hms.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.hms.common.system.Environment;

/**
 * ToastUtils
 *
 */
public final class ToastUtils {
    /**
     * HANDLER
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Holds the most recently shown toast; within this class it is read and replaced only inside
     * runnables posted to the main thread.
     */
    public static Toast mToast;

    /**
     * toast a message
     *
     * @param text
     * @param duration couldn't transfer other value, please refer to Toast.LENGTH_SHORT/LENGTH_LONG
     */
    public static void makeAndShowToast(CharSequence text, int duration) {
        // Posting to the main looper lets callers on background threads show a toast, since the
        // toast is built on the UI thread.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Cancelling first means a new message replaces the one on screen instead of
                // queuing behind it.
                if (mToast != null) {
                    mToast.cancel();
                }
                // Built with the application theme context, so the toast doesn't depend on any one
                // activity.
                mToast = Toast.makeText(Environment.getApplicationThemeContext(), text, duration);
                mToast.show();
            }
        });
    }

    /**
     * Display a long toast only in the foreground
     *
     * @param resId
     */
    public static void toastForcegroundLongMsg(int resId) {
        // Resource ids of zero or less are ignored before any lookup.
        if (resId <= 0) {
            return;
        }

        // Nothing is shown while the app is in the background.
        if (ScreenUtils.isApplicationBackground()) {
            return;
        }

        toastLongMsg(ResUtils.getString(resId));
    }

    /**
     * toastLongMsg
     *
     * @param text
     */
    public static void toastLongMsg(String text) {
        // Null or empty text is dropped, so no blank toast is posted.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        makeAndShowToast(text, Toast.LENGTH_LONG);
    }

    /**
     * toastShortMsg
     *
     * @param text
     */
    public static void toastShortMsg(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        makeAndShowToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * toastLongMsg
     *
     * @param resId
     */
    public static void toastLongMsg(int resId) {
        // Skips non-positive ids, then resolves the string and hands it to the text version, which
        // drops an empty result.
        if (resId <= 0) {
            return;
        }

        toastLongMsg(ResUtils.getString(resId));
    }

    /**
     * toastShortMsg
     *
     * @param resId
     */
    public static void toastShortMsg(int resId) {
        if (resId <= 0) {
            return;
        }

        toastShortMsg(ResUtils.getString(resId));
    }
}
