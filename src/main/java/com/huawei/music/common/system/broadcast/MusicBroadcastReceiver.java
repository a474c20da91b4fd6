package com.huawei.music.common.system.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.logging.LogManager;

/**
 * Base receiver: a null intent is dropped, and an error thrown while handling one is logged
 * instead of reaching the system.
 */
public abstract class MusicBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = "MusicBroadcastReceiver";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            onReceiveMsg(context, intent);
        } catch (RuntimeException e) {
            LogManager.error(TAG, "onReceive " + intent.getAction(), e);
        }
    }

    /**
     * Handles one broadcast; the intent is never null.
     */
    public abstract void onReceiveMsg(Context context, Intent intent);
}
