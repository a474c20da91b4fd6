/*
 * Plays a two-file list with a second status Recorder added and checks that the first song reached
 * the host's events. It then removes both listeners, clears the events and plays the next song,
 * expecting playback to go on with nothing recorded.
 */
package com.huawei.hms.wiseaudio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audiokit.PlaybackHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenerRemovalTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aRemovedStatusListenerHearsNothingMore() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        // The files go in the rule's folder, which JUnit deletes after the test.
        String one = PlaybackHost.audioFile(tmp.getRoot(), "one.mp3", 30).getPath();
        String two = PlaybackHost.audioFile(tmp.getRoot(), "two.mp3", 30).getPath();
        // A second listener shows that removal holds when more than one listener is registered.
        PlaybackHost.Recorder second = host.new Recorder();
        host.manager.addPlayerStatusListener(second);
        host.manager.getPlayerManager().playList(
            PlaybackHost.items(PlaybackHost.item("1", "One", one), PlaybackHost.item("2", "Two", two)), 0, 0);
        host.settle(500);
        assertTrue(host.events.contains("song:One"));

        host.manager.removePlayerStatusListener(host.recorder);
        host.manager.removePlayerStatusListener(second);
        // Events from the first song are cleared so that only what follows playNext is judged.
        host.events.clear();
        host.manager.getPlayerManager().playNext();
        host.settle(1000);
        // isPlaying shows playback went on, so the empty events come from the removal and not from
        // a stopped player.
        assertTrue(host.manager.getPlayerManager().isPlaying());
        // The message argument prints the events if the assertion fails.
        assertFalse(host.events.toString(), host.events.contains("song:Two"));
        assertTrue(host.events.toString(), host.events.isEmpty());
    }
}
