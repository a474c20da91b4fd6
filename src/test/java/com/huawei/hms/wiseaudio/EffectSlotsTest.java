/*
 * Checks that the four slot getters of WiseAudioEffectManager start at their seeded values and
 * that each setter reads back. It then builds a new SoundEffectSettingHelper by reflection and
 * checks that its icon comes from the lit chosen slot rather than the lit ordinary one.
 */
package com.huawei.hms.wiseaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audiokit.PlaybackHost;
import com.huawei.hms.soundeffect.manager.setting.SoundEffectSettingHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The chosen and ordinary slots: seeded defaults, set and read back, chosen first on a restart. */
@RunWith(RobolectricTestRunner.class)
public class EffectSlotsTest {
    @Test
    public void slotsAreStoredAndTheLitChosenSlotWinsOnRestart() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        WiseAudioEffectManager effects = WiseAudioEffectManager.getInstance();
        assertEquals("pop_sound", effects.getSoundOrdinaryActiveResId());
        assertEquals("", effects.getSoundChosenActiveResId());
        assertFalse(effects.getSoundOrdinaryLightOn());
        assertFalse(effects.getSoundChosenLightOn());

        // Both slots are lit with different ids, so the restart check can tell which one wins.
        effects.setSoundChosenActiveResId("car_sound");
        effects.setSoundChosenLightOn(true);
        effects.setSoundOrdinaryActiveResId("jazz_sound");
        effects.setSoundOrdinaryLightOn(true);

        assertEquals("car_sound", effects.getSoundChosenActiveResId());
        assertTrue(effects.getSoundChosenLightOn());
        assertEquals("jazz_sound", effects.getSoundOrdinaryActiveResId());
        assertTrue(effects.getSoundOrdinaryLightOn());
        // callConstructor builds a separate helper, so its icon can come only from what initEffect
        // loads, not from the instance the setters changed.
        SoundEffectSettingHelper restarted = ReflectionHelpers.callConstructor(SoundEffectSettingHelper.class);
        restarted.initEffect();
        // The icon may be set after initEffect returns, so the test waits up to 5 s before
        // asserting.
        EffectCalls.until(host, () -> "car_sound".equals(restarted.getSoundEffectIcon().getValue()));
        // car_sound is the chosen id; jazz_sound here would mean the ordinary slot had won.
        assertEquals("car_sound", restarted.getSoundEffectIcon().getValue());
    }
}
