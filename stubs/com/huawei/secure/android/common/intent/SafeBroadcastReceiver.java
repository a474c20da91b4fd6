package com.huawei.secure.android.common.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

/**
 * Stand-in for the security library's SafeBroadcastReceiver (same shape and behaviour as the
 * project's common.components.security.SafeBroadcastReceiver): onReceive hands the intent to
 * {@link #onReceiveMsg(Context, Intent)} and catches what it throws, so a bad broadcast cannot
 * crash the process.
 */
public abstract class SafeBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "SafeBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            onReceiveMsg(context, intent);
        } catch (RemoteException | RuntimeException e) {
            Log.e(TAG, "onReceive failed: " + e.getClass().getSimpleName());
        }
    }

    public abstract void onReceiveMsg(Context context, Intent intent) throws RemoteException;
}
