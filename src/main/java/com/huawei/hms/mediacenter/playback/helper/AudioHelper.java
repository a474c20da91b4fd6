/*
 * Tells whether device audio is in a phone call or a communication session such as VoIP, by
 * reading the mode of the system AudioManager fetched once at construction.
 */
package com.huawei.hms.mediacenter.playback.helper;

import android.content.Context;
import android.media.AudioManager;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;

public class AudioHelper {
    public static final String TAG = "AudioHelper";

    public AudioManager mAudioManager;

    public AudioHelper() {
        // Without an application context mAudioManager stays null, so isCallMode later logs a
        // warning and returns false.
        if (Environment.getApplicationContext() == null) {
            return;
        }
        mAudioManager = (AudioManager) Environment.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean isCallMode() {
        if (mAudioManager == null) {
            LogManager.warn(TAG, "isCallMode mAudioManager is null!");
            return false;
        }

        int mode = mAudioManager.getMode();

        LogManager.info(TAG, "isCallMode mode: " + mode);
        return (AudioManager.MODE_IN_CALL == mode) || (AudioManager.MODE_IN_COMMUNICATION == mode);
    }
}
