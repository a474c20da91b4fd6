/*
 * Writes queue-state pairs through NameValueMgr's batch put and its single async put, and waits
 * for the single write's callback. It then clears both the in-memory CACHE and the DAO session's
 * held entities, so the typed getters must read the values back from the database. Covers a long,
 * an int, a boolean and a missing key that falls back to its default.
 */
package com.huawei.hms.mediacenter.components.cache.namevalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.mediacenter.data.local.database.DatabaseHelper;
import com.huawei.hms.mediacenter.musicbase.server.api.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NameValueMgrTest {
    @Test
    public void valuesWrittenTogetherAndAsyncReadBackFromTheDatabase() throws Exception {
        Environment.subscribeApplication(RuntimeEnvironment.getApplication());
        Map<String, String> queueState = new HashMap<>();
        queueState.put("seekPos", "61000");
        queueState.put("queuePosition", "3");
        // The batch write has no callback; only the single write below is awaited.
        NameValueMgr.getInstance().putStringsAsync(queueState);
        final CountDownLatch written = new CountDownLatch(1);
        NameValueMgr.putStringAsync("agreeShuffle", "true", true, new Callback<String>() {
            @Override
            public void onError(int code) {
            }

            @Override
            public void onSuccess(String s) {
                written.countDown();
            }
        });
        // Waits up to five seconds for onSuccess; onError does not count down, so a failed write
        // shows up as a timeout.
        assertTrue(written.await(5, TimeUnit.SECONDS));

        // As after a restart: no memory cache, no entities held by the session.
        synchronized (NameValueMgr.LOCK) {
            NameValueMgr.CACHE.clear();
        }
        // detachAll drops the entities the DAO session still holds, so the reads below cannot be
        // answered from the session.
        DatabaseHelper.getInstance().getDaoSession().getPairDao().detachAll();

        NameValueMgr fresh = NameValueMgr.getInstance();
        // The value is stored as the string "61000" and comes back from getLong as 61000L;
        // likewise "3" comes back from getInt as 3.
        assertEquals(61000L, fresh.getLong("seekPos", 0L));
        assertEquals(3, NameValueMgr.getInt("queuePosition", -1));
        assertTrue(NameValueMgr.getBoolean("agreeShuffle", false));
        // "missing" was never written, so the given default "none" is returned.
        assertEquals("none", fresh.getString("missing", "none"));
    }
}
