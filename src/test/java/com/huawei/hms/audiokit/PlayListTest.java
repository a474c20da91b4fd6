package com.huawei.hms.audiokit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void playsAListOfTwoLocalFiles() throws Exception {
        ShadowLog.stream = System.out;
        AudioKitHost host = new AudioKitHost().start();
        File one = AudioKitHost.audioFile(tmp.getRoot(), "one.mp3", 30);
        File two = AudioKitHost.audioFile(tmp.getRoot(), "two.mp3", 30);
        host.manager.getPlayerManager().playList(AudioKitHost.items(
            AudioKitHost.item("1", "One", one.getPath()), AudioKitHost.item("2", "Two", two.getPath())), 0, 0);
        host.settle(2000);
        System.out.println("EVENTS " + host.events);
        assertTrue(host.manager.getPlayerManager().isPlaying());
        assertEquals("One", host.manager.getQueueManager().getCurrentPlayItem().getAudioTitle());
    }
}
