/*
 * Exercises how OnlineSongCacheMgr pairs cache files on disk with database records. One helper
 * writes a zero-filled file named the way a finished download is named, and another inserts that
 * file's record. The tests then look files up, remove stray files and evict by size. setUp takes
 * the singleton and creates the cache folders before each test, because the helper writes straight
 * into getCacheDirPath(true).
 */
package com.huawei.hms.mediacenter.data.local.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.BackgroundTaskUtils;
import com.huawei.hms.mediacenter.startup.impl.MobileStartup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class OnlineSongCacheMgrTest {
    private OnlineSongCacheMgr mgr;

    @Before
    public void setUp() {
        Environment.subscribeApplication(RuntimeEnvironment.getApplication());
        mgr = OnlineSongCacheMgr.getInstance();
        // As DownloadTask.initTempFile does when the cache folders are not there.
        mgr.initCachePath();
    }

    /** A file named as DownloadTask names a finished download: carrier_id_totalLen_quality. */
    private File cached(String id, int len, int quality) throws IOException {
        // For id "123", length 4096 and quality 2, the name ends in "_123_4096_2".
        File file = new File(mgr.getCacheDirPath(true),
                MobileStartup.getCarrierType() + "_" + id + "_" + len + "_" + quality);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds exactly len bytes, so the length in its name matches its real size.
            out.write(new byte[len]);
        }
        return file;
    }

    private void insert(String id, int quality, File file) {
        // Only the id, quality and file vary between records, and the URL is built from the id;
        // every other argument is the same for each record.
        mgr.insertCacheFileInfo("7", id, quality, "http://127.0.0.1/" + id, file, "0", "mp3", "", "AES/OFB",
                new byte[16], "0", "");
    }

    @Test
    public void insertedRecordIsFoundAndDroppedOnceItsFileIsGone() throws Exception {
        File file = cached("123", 4096, 2);
        insert("123", 2, file);

        // Compared as canonical files, because the stored path comes back in canonical form, as
        // the next assert shows.
        assertEquals(file.getCanonicalFile(), mgr.tryFindCacheFile("123", 2, false));
        OnlineSongCachePair pair = mgr.getCachePair("123", 2);
        assertEquals(file.getCanonicalPath(), pair.getFilePath());
        // The total length is kept as a string, "4096".
        assertEquals("4096", pair.getTotalLen());
        // The same song at quality 1 has no record, so lookups key on both id and quality.
        assertNull(mgr.getCachePair("123", 1));

        assertTrue(file.delete());
        // Once the file is gone, the lookup returns null and the record is dropped too, as the
        // next line shows.
        assertNull(mgr.tryFindCacheFile("123", 2, false));
        assertNull(mgr.getCachePair("123", 2));
    }

    @Test
    public void lookupWithoutRecordRemovesOnlyThatSongsStrayFile() throws Exception {
        File stray = cached("55", 1000, 3);
        // The name of "155" contains "55" but not "_55_", so its survival shows that the stray
        // match is on the whole id.
        File other = cached("155", 1000, 3);

        // With no record for id 55 and the third argument true, the lookup returns null and
        // deletes that song's file.
        assertNull(mgr.tryFindCacheFile("55", 3, true));

        assertFalse(stray.exists());
        assertTrue(other.exists());
    }

    @Test
    public void sizeCheckEvictsTheOldestFilesAndTheirRecords() throws Exception {
        // The limit is 1536 KiB against three 600 KiB files (1800 KiB). Evicting the oldest leaves
        // 1200 KiB, which is under the limit, so the other two stay.
        mgr.setMaxCacheSize(1536 * 1024);
        long now = System.currentTimeMillis();
        File oldest = cached("1", 600 * 1024, 2);
        File middle = cached("2", 600 * 1024, 2);
        File newest = cached("3", 600 * 1024, 2);
        // Times 10 s apart fix the order oldest, middle, newest.
        oldest.setLastModified(now - 30000);
        middle.setLastModified(now - 20000);
        newest.setLastModified(now - 10000);
        // The nested run folder, older than every song, is not a song to evict.
        File run = new File(mgr.getCacheDirPath(true), "run");
        // The assert also shows that the run folder exists after initCachePath.
        assertTrue(run.setLastModified(now - 60000));
        insert("1", 2, oldest);
        insert("2", 2, middle);
        insert("3", 2, newest);

        mgr.doCacheSizeCheckTask();
        // Idling BackgroundTaskUtils.LOOPER runs whatever the size check queued there before the
        // asserts.
        shadowOf(BackgroundTaskUtils.LOOPER).idle();

        assertFalse(oldest.exists());
        assertTrue(middle.exists());
        assertTrue(newest.exists());
        assertTrue(run.isDirectory());
        // The evicted file's record is removed, while a surviving record keeps its path.
        assertNull(mgr.getCachePair("1", 2));
        assertEquals(middle.getCanonicalPath(), mgr.getCachePair("2", 2).getFilePath());
    }
}
