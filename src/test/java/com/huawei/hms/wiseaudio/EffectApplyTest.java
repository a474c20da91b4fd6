/*
 * Turns the effect switch on, applies "rock_sound" through WiseAudioEffectManager, and records the
 * callback results. It then checks that the manager reports the effect in use and the icon value.
 * A second SoundEffectSettingHelper, built by reflection and initialized, reads back the same
 * effect with type 205 and the switch on.
 */
package com.huawei.hms.wiseaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audiokit.PlaybackHost;
import com.huawei.hms.audiokit.api.soundeffect.callback.SetEffectCallback;
import com.huawei.hms.audiokit.soundeffect.bean.HwAudioEffectItem;
import com.huawei.hms.soundeffect.manager.setting.SoundEffectSettingHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Applies an effect, reads it back as in use, and sees it restored by a freshly started helper. */
@RunWith(RobolectricTestRunner.class)
public class EffectApplyTest {
    @Test
    public void appliedEffectIsInUseAndSurvivesRestart() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        WiseAudioEffectManager effects = WiseAudioEffectManager.getInstance();
        HwAudioEffectItem rock = EffectCalls.item(host, "rock_sound");
        // Results are stored as "ok:code" or "error:code", so the toString check shows exactly one
        // success with code 0.
        List<String> results = new CopyOnWriteArrayList<>();

        // The switch is turned on before setEffect, and isEffectOn is asserted below.
        effects.setEffectSwitch(true);
        effects.setEffect(rock, new SetEffectCallback.Stub() {
            @Override
            public void onSuccess(int code) {
                results.add("ok:" + code);
            }

            @Override
            public void onError(int code, String msg) {
                results.add("error:" + code);
            }
        });
        // Lets the callback run before the results are read.
        host.settle(200);

        assertEquals("[ok:0]", results.toString());
        assertTrue(effects.isEffectOn());
        assertEquals("rock_sound", effects.getNowUsingSoundEffect().getResId());
        assertEquals("rock_sound", effects.getSoundEffectIcon().getValue());

        // ReflectionHelpers.callConstructor builds a new helper directly, so initEffect must
        // restore the state from storage rather than from the running instance.
        SoundEffectSettingHelper restarted = ReflectionHelpers.callConstructor(SoundEffectSettingHelper.class);
        restarted.initEffect();
        assertEquals("rock_sound", restarted.getNowUsingSoundEffect().getResId());
        // 205 is the category that lists "rock_sound" in SoundEffectDbHelperTest.
        assertEquals(205, restarted.getNowUsingSoundEffect().getType());
        assertTrue(restarted.isEffectOn());
    }
}
