/*
 * Plays two generated 30-second local files through the player manager and checks, step by step,
 * the song change, next, pause and resume, seek, play mode and volume. The host is settled after
 * each call so that the service's loopers process it before the assertions.
 */
package com.huawei.hms.audiokit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.huawei.hms.api.manager.WiseAudioPlayerManager;
import com.huawei.hms.mediacenter.localmusic.MediaPlaybackServiceImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void playsAListOfTwoLocalFilesAndObeysTheTransportCommands() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        // Each file holds 30 s of zero bytes at BYTES_PER_SECOND, 480000 bytes, which the host's
        // media info turns into the 30000 ms duration expected below.
        File one = PlaybackHost.audioFile(tmp.getRoot(), "one.mp3", 30);
        File two = PlaybackHost.audioFile(tmp.getRoot(), "two.mp3", 30);
        WiseAudioPlayerManager player = host.manager.getPlayerManager();
        player.playList(PlaybackHost.items(
            PlaybackHost.item("1", "One", one.getPath()), PlaybackHost.item("2", "Two", two.getPath())), 0, 0);
        host.settle(1000);
        assertTrue(host.events.contains("song:One"));
        assertTrue(host.events.contains("playing:true"));
        assertTrue(player.isPlaying());
        assertEquals(30000, player.getDuration());

        player.playNext();
        host.settle(1000);
        assertEquals("Two", host.manager.getQueueManager().getCurrentPlayItem().getAudioTitle());
        assertTrue(host.events.contains("song:Two"));

        player.pause();
        host.settle(500);
        assertFalse(player.isPlaying());
        player.play();
        host.settle(500);
        assertTrue(player.isPlaying());

        player.seekTo(12000);
        host.settle(200);
        // Playback continues during the settle after the seek, so the offset is only checked to be
        // at least 12000.
        assertTrue(player.getOffsetTime() >= 12000);

        player.setPlayMode(1);
        host.settle(200);
        assertEquals(1, player.getPlayMode());

        player.setVolume(0.5f);
        host.settle(200);
        // Reaches through the service's player chain to the Android MediaPlayer so that its
        // Robolectric shadow can report the volume actually set.
        MediaPlayer mediaPlayer = MediaPlaybackServiceImpl.getInstance().mPlayer.mPlayerProxy.mAndroidPlayer.mMediaPlayer;
        assertEquals(0.5f, shadowOf(mediaPlayer).getLeftVolume(), 0.01f);
    }
}
