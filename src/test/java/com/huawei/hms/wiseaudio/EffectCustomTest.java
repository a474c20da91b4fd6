/*
 * Takes one custom effect through WiseAudioEffectManager's write calls, each of which must return
 * 0. After each write, the test polls getEffect or the ordinary list through EffectCalls until the
 * change shows.
 */
package com.huawei.hms.wiseaudio;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.audiokit.PlaybackHost;
import com.huawei.hms.audiokit.soundeffect.bean.HwAudioEffectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A custom effect is created, stored, listed with the ordinary ones, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class EffectCustomTest {
    @Test
    public void createInsertRenameDelete() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        WiseAudioEffectManager effects = WiseAudioEffectManager.getInstance();
        HwAudioEffectItem mine = effects.createEffect("Mine");
        mine.setEq1k(140);
        String id = mine.getResId();

        assertEquals(0, effects.insertEffect(mine));
        // 20501 is the type the created effect reads back with, and 140 shows that the stored copy
        // kept the eq1k set above.
        assertEquals(id + ":20501:Mine:140", EffectCalls.get(host, id, id + ":20501:Mine:140"));
        List<String> ordinary = EffectCalls.read(host,
            out -> effects.getOrdinarySoundEffect(new EffectCalls.ListRecorder(out)), out -> out.contains(id));
        // The eleven seeded ordinary effects checked in EffectListTest, plus this one, which is
        // listed last at index 11.
        assertEquals(12, ordinary.size());
        assertEquals(id, ordinary.get(11));

        assertEquals(0, effects.renameEffect(id, "Ours"));
        assertEquals(id + ":20501:Ours:140", EffectCalls.get(host, id, id + ":20501:Ours:140"));
        assertEquals(0, effects.deleteEffect(id));
        // -12 is the same code EffectListTest gets for an id that never existed.
        assertEquals("error:-12", EffectCalls.get(host, id, "error:-12"));
    }
}
