/*
 * Makes Robolectric's MediaPlayer fail with MEDIA_ERROR_UNKNOWN 100 ms into playing a local song.
 * It checks that the player proxy then switches to its ffmpeg player and that error 2010002
 * reaches the host's events.
 */
package com.huawei.hms.mediacenter.playback.player;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.huawei.hms.audiokit.PlaybackHost;
import com.huawei.hms.mediacenter.localmusic.MediaPlaybackServiceImpl;
import com.huawei.hms.mediacenter.playback.player.extendedplayer.PlayerProxy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FfmpegRetryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void androidPlayerErrorRetriesWithFfmpegThenReportsTheError() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        // The Android player fails with an unknown error as soon as it plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = PlaybackHost.mediaInfo(source);
            // The error comes at offset 100 with an extra code of 0.
            info.scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return info;
        });
        File one = PlaybackHost.audioFile(tmp.getRoot(), "one.mp3", 30);
        host.manager.getPlayerManager().playList(PlaybackHost.items(PlaybackHost.item("1", "One", one.getPath())), 0, 0);
        host.settle(2000);
        // Reads the proxy through mPlayer.mPlayerProxy on the running service.
        PlayerProxy proxy = MediaPlaybackServiceImpl.getInstance().mPlayer.mPlayerProxy;
        // The retry reached the ffmpeg player, which without its native library cannot take the song.
        assertSame(proxy.mFfmpegPlayer, proxy.getCurPlayer());
        // This retry ends with 2010002, while the ape case in FfmpegSongTest ends with 2010004.
        assertTrue(host.events.toString(), host.events.contains("error:2010002"));
    }
}
