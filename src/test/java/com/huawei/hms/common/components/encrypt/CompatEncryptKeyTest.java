/*
 * Checks that CompatEncryptKey replaces its 16-byte work key when the stored one can no longer be
 * decrypted. After a first key is produced, the stored random seed is overwritten and the
 * in-memory key cache is cleared, so the next getKey has to go back to preferences and build a new
 * key.
 */
package com.huawei.hms.common.components.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import com.huawei.hms.common.system.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CompatEncryptKeyTest {
    @Test
    public void workKeyThatNoLongerDecryptsIsReplacedByAFreshOne() {
        Application app = RuntimeEnvironment.getApplication();
        Environment.subscribeApplication(app);
        byte[] first = CompatEncryptKey.getKey();
        assertEquals(16, first.length);

        // A new seed gives another master key, so the stored work key no longer decrypts.
        app.getSharedPreferences(CompatEncryptKey.AES_KEY_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(CompatEncryptKey.AES_RANDOM_COMMON, "b3RgVCMnv3SeSWHxSvV5YM==\n").commit();
        // Without clearing MEMORY_WORKKEYS, the next getKey could return the cached first key and
        // never reach the changed seed.
        CompatEncryptKey.MEMORY_WORKKEYS.clear();

        byte[] second = CompatEncryptKey.getKey();
        assertEquals(16, second.length);
        // The key changes but keeps its length of 16 bytes.
        assertFalse(Arrays.equals(first, second));
    }
}
