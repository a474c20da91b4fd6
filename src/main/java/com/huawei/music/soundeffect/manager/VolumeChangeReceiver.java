package com.huawei.music.soundeffect.manager;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.huawei.music.common.system.broadcast.MusicBroadcastReceiver;

/**
 * On a volume change, sets the effect's output gain to the damping factor of the current music
 * volume step, so loud steps are damped.
 */
public class VolumeChangeReceiver extends MusicBroadcastReceiver {
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    public final AudioEffectHisten histen;

    public VolumeChangeReceiver(AudioEffectHisten histen) {
        this.histen = histen;
    }

    @Override
    public void onReceiveMsg(Context context, Intent intent) {
        AudioManager audioManager = AudioEffectHisten.getAudioManager(histen);
        if (!VOLUME_CHANGED_ACTION.equals(intent.getAction()) || audioManager == null) {
            return;
        }
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float[] factors = AudioEffectHisten.getDampingFactors(histen);
        if (volume >= 0 && volume < factors.length) {
            AudioEffectHisten.setVolumeGain(histen, factors[volume]);
        }
    }
}
