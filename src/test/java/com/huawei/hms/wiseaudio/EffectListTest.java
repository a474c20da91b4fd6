/*
 * Polls the ordinary and chosen lists with ListRecorder and checks their seeded order, then reads
 * one effect and an unknown id. Finally it deletes all five chosen effects and checks that the
 * chosen list still answers.
 */
package com.huawei.hms.wiseaudio;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.audiokit.PlaybackHost;
import com.huawei.hms.audiokit.soundeffect.bean.HwAudioEffectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Lists the seeded effects and reads one by id, through the host's effect manager. */
@RunWith(RobolectricTestRunner.class)
public class EffectListTest {
    @Test
    public void listsSeededEffectsAndGetsOneById() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        WiseAudioEffectManager effects = WiseAudioEffectManager.getInstance();

        // !out.isEmpty() stops at the first answer of any kind, including an "error:code" entry.
        List<String> ordinary = EffectCalls.read(host,
            out -> effects.getOrdinarySoundEffect(new EffectCalls.ListRecorder(out)), out -> !out.isEmpty());
        List<String> chosen = EffectCalls.read(host,
            out -> effects.getChosenSoundEffect(new EffectCalls.ListRecorder(out)), out -> !out.isEmpty());

        // Checking the count plus indexes 0 and 10 pins both ends of the order without listing all
        // eleven entries.
        assertEquals(11, ordinary.size());
        assertEquals("pop_sound", ordinary.get(0));
        assertEquals("electronic_sound", ordinary.get(10));
        assertEquals("[ultra_low_stress, beautiful_voice, car_sound, three_d_surround, sound_ethereal_soft]",
            chosen.toString());
        assertEquals("rock_sound:205:rock_sound:130", EffectCalls.get(host, "rock_sound", "rock_sound:205:rock_sound:130"));
        // An unknown id answers through onError with -12, not through onSuccess.
        assertEquals("error:-12", EffectCalls.get(host, "no_such_effect", "error:-12"));

        // With every chosen effect deleted, the list is still answered, empty.
        for (String id : new String[] {"ultra_low_stress", "beautiful_voice", "car_sound", "three_d_surround",
            "sound_ethereal_soft"}) {
            // The delete return codes are not checked; only the list read below proves that the
            // deletes worked.
            effects.deleteEffect(id);
        }

        // This recorder records the item count, because the plain ListRecorder adds nothing for an
        // empty list, and the poll could then not tell an empty answer from no answer.
        List<String> answers = EffectCalls.read(host, out -> effects.getChosenSoundEffect(new EffectCalls.ListRecorder(out) {
            @Override
            public void onSuccess(List<HwAudioEffectItem> items) {
                out.add("items:" + items.size());
            }
        }), out -> out.contains("items:0"));
        // Exactly one entry: each round starts a fresh list, and polling stops at the round that
        // holds items:0.
        assertEquals("[items:0]", answers.toString());
    }
}
