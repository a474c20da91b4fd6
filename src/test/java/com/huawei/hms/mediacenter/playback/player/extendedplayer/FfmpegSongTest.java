/*
 * With the EMUI API level property set to 21, plays a ".ape" file. It checks that the proxy's
 * current player is the ffmpeg one and that error 2010004 is reported, since the native library is
 * not loaded.
 */
package com.huawei.hms.mediacenter.playback.player.extendedplayer;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audiokit.PlaybackHost;
import com.huawei.hms.mediacenter.localmusic.MediaPlaybackServiceImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FfmpegSongTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void apeSongOnEmui10GoesToFfmpegAndFailsWithoutNativeLibrary() throws Exception {
        // EMUI API level 21 is EMUI 10; read once when EmuiUtils loads, so set before the start.
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "21");
        // Started only after the override, so that EmuiUtils reads the value 21.
        PlaybackHost host = new PlaybackHost().start();
        // The ".ape" extension is what sets this song apart from the plain mp3 songs in the other
        // tests.
        File ape = PlaybackHost.audioFile(tmp.getRoot(), "one.ape", 30);
        host.manager.getPlayerManager().playList(PlaybackHost.items(PlaybackHost.item("1", "One", ape.getPath())), 0, 0);
        host.settle(2000);
        PlayerProxy proxy = MediaPlaybackServiceImpl.getInstance().mPlayer.mPlayerProxy;
        assertSame(proxy.mFfmpegPlayer, proxy.getCurPlayer());
        assertTrue(host.events.toString(), host.events.contains("error:2010004"));
    }
}
