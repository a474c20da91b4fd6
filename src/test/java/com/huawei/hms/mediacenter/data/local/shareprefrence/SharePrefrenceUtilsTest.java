/*
 * Writes a value with SharePrefrenceUtils.setEncryptSPData and checks two things: getEncryptSPData
 * returns it, and the raw string in the same preference file does not contain the plain word.
 */
package com.huawei.hms.mediacenter.data.local.shareprefrence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import com.huawei.hms.common.system.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePrefrenceUtilsTest {
    @Test
    public void encryptedValueReadsBackButIsNotStoredInPlainText() {
        Application app = RuntimeEnvironment.getApplication();
        Environment.subscribeApplication(app);

        SharePrefrenceUtils.setEncryptSPData("secure_pref", "token", "my secret token");

        assertEquals("my secret token", SharePrefrenceUtils.getEncryptSPData("secure_pref", "token", "none"));
        // Reads the preference file directly, bypassing SharePrefrenceUtils, to see what is
        // actually stored.
        String raw = app.getSharedPreferences("secure_pref", Context.MODE_PRIVATE).getString("token", null);
        assertNotNull(raw);
        // The failure message prints the raw stored string.
        assertFalse(raw, raw.contains("secret"));
    }
}
