/*
 * Starts playback of one file, then adds one item singly and one as a list through the queue
 * manager. It checks the queue titles, then removes the middle entry and checks the titles, the
 * current item and the current index.
 */
package com.huawei.hms.wiseaudio;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.api.bean.HwAudioPlayItem;
import com.huawei.hms.api.manager.WiseAudioQueueManager;
import com.huawei.hms.audiokit.PlaybackHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QueueManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void addsRemovesAndReadsBackQueueItems() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        String one = PlaybackHost.audioFile(tmp.getRoot(), "one.mp3", 30).getPath();
        host.manager.getPlayerManager().playList(PlaybackHost.items(PlaybackHost.item("1", "Alpha", one)), 0, 0);
        host.settle(500);
        WiseAudioQueueManager queue = host.manager.getQueueManager();
        // Both adds pass 0, yet the titles below follow the call order after Alpha; this test
        // fixes that order.
        queue.addPlayItem(PlaybackHost.item("2", "Bravo", PlaybackHost.audioFile(tmp.getRoot(), "two.mp3", 30).getPath()), 0);
        queue.addPlayItemList(PlaybackHost.items(
            PlaybackHost.item("3", "Charlie", PlaybackHost.audioFile(tmp.getRoot(), "three.mp3", 30).getPath())), 0);
        host.settle(500);
        assertEquals("[Alpha, Bravo, Charlie]", titles(queue.getAllPlaylist()));

        // Removes Bravo, which comes after the playing Alpha.
        queue.removeListByIndex(1);
        host.settle(500);
        assertEquals("[Alpha, Charlie]", titles(queue.getAllPlaylist()));
        assertEquals("Alpha", queue.getCurrentPlayItem().getAudioTitle());
        // The index stays 0 because the removed entry came after the current one.
        assertEquals(0, queue.getCurrentIndex());
    }

    /**
     * Builds "[Alpha, Bravo]" in the style of List.toString but from titles; an empty list gives
     * "[]".
     */
    private static String titles(List<HwAudioPlayItem> items) {
        StringBuilder out = new StringBuilder("[");
        for (HwAudioPlayItem item : items) {
            // length() > 1 holds once the first title is written, so no separator comes before it.
            out.append(out.length() > 1 ? ", " : "").append(item.getAudioTitle());
        }
        return out.append("]").toString();
    }
}
