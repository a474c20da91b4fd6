/*
 * Applies the seeded jazz_sound effect with the switch on, then turns the switch off. It checks
 * the manager's flag, its observable value, the effect in use and the icon, then checks that a
 * helper rebuilt by reflection loads the same off state.
 */
package com.huawei.hms.wiseaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audiokit.PlaybackHost;
import com.huawei.hms.soundeffect.manager.setting.SoundEffectSettingHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Switching effects off drops the effect in use, now and after a restart of the helper. */
@RunWith(RobolectricTestRunner.class)
public class EffectSwitchTest {
    @Test
    public void switchOffClearsTheEffectInUse() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        WiseAudioEffectManager effects = WiseAudioEffectManager.getInstance();
        effects.setEffectSwitch(true);
        // item polls getEffect until the seeded object arrives, and setEffect is then given that
        // object.
        effects.setEffect(EffectCalls.item(host, "jazz_sound"), null);
        host.settle(200);
        assertTrue(effects.isEffectOn());

        effects.setEffectSwitch(false);
        // 200 ms of settling lets the switch-off work run before the checks.
        host.settle(200);

        assertFalse(effects.isEffectOn());
        assertEquals(Boolean.FALSE, effects.getIsEffectOn().getValue());
        assertNull(effects.getNowUsingSoundEffect());
        assertEquals("icon_normal_sound", effects.getSoundEffectIcon().getValue());
        SoundEffectSettingHelper restarted = ReflectionHelpers.callConstructor(SoundEffectSettingHelper.class);
        restarted.initEffect();
        // The rebuilt helper has none of the first helper's fields, so null here means the off
        // state was stored.
        assertNull(restarted.getNowUsingSoundEffect());
        assertFalse(restarted.isEffectOn());
    }
}
