package com.huawei.hms.wiseaudio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audiokit.AudioKitHost;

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
        AudioKitHost host = new AudioKitHost().start();
        String one = AudioKitHost.audioFile(tmp.getRoot(), "one.mp3", 30).getPath();
        String two = AudioKitHost.audioFile(tmp.getRoot(), "two.mp3", 30).getPath();
        AudioKitHost.Recorder second = host.new Recorder();
        host.manager.addPlayerStatusListener(second);
        host.manager.getPlayerManager().playList(
            AudioKitHost.items(AudioKitHost.item("1", "One", one), AudioKitHost.item("2", "Two", two)), 0, 0);
        host.settle(500);
        assertTrue(host.events.contains("song:One"));

        host.manager.removePlayerStatusListener(host.recorder);
        host.manager.removePlayerStatusListener(second);
        host.events.clear();
        host.manager.getPlayerManager().playNext();
        host.settle(1000);
        assertTrue(host.manager.getPlayerManager().isPlaying());
        assertFalse(host.events.toString(), host.events.contains("song:Two"));
        assertTrue(host.events.toString(), host.events.isEmpty());
    }
}
