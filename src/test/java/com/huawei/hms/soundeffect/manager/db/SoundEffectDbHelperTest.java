/*
 * Seeds SoundEffectDbHelper's database and reads it back by category. listResIds calls the
 * asynchronous getSoundEffectInfoList and pumps the main looper until the callback fills an
 * AtomicReference or five seconds pass. It returns the resource ids in list order. The test waits
 * for a seeded effect to appear, then checks the exact ids and order for categories 205 and 203,
 * that the stored EQ params are the first ten preset values, and one seeded use count.
 */
package com.huawei.hms.soundeffect.manager.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.common.components.repeat.Callback;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectInfoInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SoundEffectDbHelperTest {
    private static List<String> listResIds(SoundEffectDbHelper db, int category) throws Exception {
        // Stays null until onSuccess runs; onError leaves it null, so an error ends as the assert
        // failure below.
        final AtomicReference<List<SoundEffectInfoInterface>> got = new AtomicReference<>();
        db.getSoundEffectInfoList(category, new Callback<List<SoundEffectInfoInterface>>() {
            @Override
            public void onSuccess(List<SoundEffectInfoInterface> result) {
                got.set(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
        // Queried on the pool, delivered on the main looper.
        long end = System.currentTimeMillis() + 5000;
        // Each round sleeps 10 ms and then idles the main looper, for at most five seconds.
        while (got.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no list for category " + category, got.get());
        List<String> ids = new ArrayList<>();
        for (SoundEffectInfoInterface info : got.get()) {
            // The ids keep the list's order, which the equality checks in the test depend on.
            ids.add(info.getResId());
        }
        return ids;
    }

    @Test
    public void firstOpenSeedsTheOrdinaryAndChosenEffects() throws Exception {
        Environment.subscribeApplication(RuntimeEnvironment.getApplication());
        SoundEffectDbHelper db = SoundEffectDbHelper.getInstance();

        db.initSoundEffectDb();
        // The seed is written on the background pool.
        long end = System.currentTimeMillis() + 5000;
        // Polls until "sound_ethereal_soft", the last id expected in category 203, is readable. On
        // timeout the test goes on and the asserts fail.
        while (db.getEffect("sound_ethereal_soft") == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }

        // List equality, so both the set of ids and their order must match.
        assertEquals(List.of("pop_sound", "classical_sound", "rock_sound", "jazz_sound", "dance_music", "soft_pitch",
                "human_voice", "blues_sound", "sluggish_sound", "village_sound", "electronic_sound"),
                listResIds(db, 205));
        assertEquals(List.of("ultra_low_stress", "beautiful_voice", "car_sound", "three_d_surround",
                "sound_ethereal_soft"), listResIds(db, 203));
        // Ten bands are kept; the last two preset values are not stored.
        assertArrayEquals(Arrays.copyOf(SoundEffectDbHelper.PRESET_EQS[0], 10), db.getEffect("pop_sound").getEQParams());
        // The seeded use count for "ultra_low_stress" is 32000.
        assertEquals(32000, db.getEffect("ultra_low_stress").getUseTimes());
    }
}
