/*
 * Serves a 20-second byte pattern from a local HTTP server and plays it once, so the player
 * streams it into the cache. It then stops the server and plays the same song again from a
 * two-song list. The request count staying at 1 while playback runs shows that the second play
 * came from the cache.
 */
package com.huawei.hms.mediacenter.playback.player.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audiokit.PlaybackHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class OnlinePlayTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void streamsIntoTheCacheThenPlaysFromItWithTheServerGone() throws Exception {
        // Sized as PlaybackHost.BYTES_PER_SECOND times 20.
        byte[] song = new byte[PlaybackHost.BYTES_PER_SECOND * 20];
        for (int i = 0; i < song.length; i++) {
            // The cast wraps, so byte i holds i mod 256.
            song[i] = (byte) i;
        }
        // Atomic because the handler runs on the server's thread.
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/song.mp3", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "audio/mpeg");
            exchange.sendResponseHeaders(200, song.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(song);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/song.mp3";

        PlaybackHost host = new PlaybackHost().start();
        host.manager.getPlayerManager().playList(PlaybackHost.items(PlaybackHost.item("77", "Online", url)), 0, 0);
        host.settle(3000);
        assertTrue(host.events.toString(), host.manager.getPlayerManager().isPlaying());
        // The first play fetches the song with exactly one request.
        assertEquals(1, requests.get());
        server.stop(0);

        String local = PlaybackHost.audioFile(tmp.getRoot(), "local.mp3", 30).getPath();
        // Playing a local song first moves the player off the online song before that song is
        // played again.
        host.manager.getPlayerManager().playList(PlaybackHost.items(PlaybackHost.item("1", "Local", local)), 0, 0);
        host.settle(1000);
        // Events are cleared so that the checks below only see the second play.
        host.events.clear();
        // Start index 1 selects the online song in the two-song list.
        host.manager.getPlayerManager().playList(PlaybackHost.items(
            PlaybackHost.item("1", "Local", local), PlaybackHost.item("77", "Online", url)), 1, 0);
        host.settle(3000);
        assertTrue(host.events.toString(), host.events.contains("song:Online"));
        assertTrue(host.events.toString(), host.manager.getPlayerManager().isPlaying());
        // Still one request and still playing with the server stopped, so the song was played from
        // the cache.
        assertEquals(1, requests.get());
    }
}
