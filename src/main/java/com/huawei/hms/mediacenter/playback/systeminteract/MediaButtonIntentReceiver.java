package com.huawei.hms.mediacenter.playback.systeminteract;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;

/**
 * Receives MEDIA_BUTTON broadcasts (declared in the manifest, and the media session's button
 * component) and hands them to MediaButtonHelper.
 */
public class MediaButtonIntentReceiver extends BroadcastReceiver {
    private static final String TAG = "MediaButtonIntentReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        // A button may wake the process before anything has given the context.
        if (Environment.getApplicationContext() == null) {
            Environment.subscribeApplication(context);
        }
        MediaButtonHelper helper = MediaButtonHelper.getInstance();
        if (helper.isNotHandleMediaButton()) {
            LogManager.info(TAG, "media button not handled");
            return;
        }
        if (helper.handleMediaButton(intent) && isOrderedBroadcast()) {
            abortBroadcast();
        }
    }
}
