/*
 * Turns the effect switch on and applies the seeded pop_sound effect. It then sets the ten band
 * values and three extra EQ values through WiseAudioEffectManager and reads the results from the
 * AudioEffectHisten singleton's public fields.
 */
package com.huawei.hms.wiseaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audiokit.PlaybackHost;
import com.huawei.music.soundeffect.manager.AudioEffectHisten;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** EQ settings reach the effector once an effect is configured. */
@RunWith(RobolectricTestRunner.class)
public class EffectEqTest {
    @Test
    public void eqParamsReachTheEffector() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        WiseAudioEffectManager effects = WiseAudioEffectManager.getInstance();
        effects.setEffectSwitch(true);
        effects.setEffect(EffectCalls.item(host, "pop_sound"), null);
        // setEffect's work gets 200 ms of settling before the EQ calls, which expect an effect to
        // be set.
        host.settle(200);

        // The asserts below fit gain = (value - 100) / 10: 150 gives 5.0 and 50 gives -5.0.
        assertEquals(0, effects.setEQParams(new int[] {150, 100, 100, 100, 100, 100, 100, 100, 100, 50}));
        assertEquals(0, effects.setEqUltraLowStress(60));
        assertEquals(0, effects.setEqSuperEnvironmentalSoundEffect(40));
        assertEquals(0, effects.setEqSuperChannelBalance(80));

        // Reading the effector's fields checks what was applied, not only the 0 the manager
        // returned.
        AudioEffectHisten effector = AudioEffectHisten.getInstance();
        assertEquals(5.0f, effector.settings.graphEQ.equlizatorGain[0], 0.001f);
        assertEquals(-5.0f, effector.settings.graphEQ.equlizatorGain[9], 0.001f);
        assertTrue(effector.settings.graphEQ.bassEnhanced);
        assertEquals(60, effector.settings.graphEQ.bassEnhanceLevel);
        assertTrue(effector.settings.surround.isEnable);
        // The effector holds 50 after setEqSuperChannelBalance(80), so its field is not the raw
        // argument.
        assertEquals(50, effector.balance);

        // The gains saved into the effect's parameters read back as they were set.
        effector.loadParams();
        assertEquals(5.0f, effector.settings.graphEQ.equlizatorGain[0], 0.001f);
        assertEquals(-5.0f, effector.settings.graphEQ.equlizatorGain[9], 0.001f);
    }
}
