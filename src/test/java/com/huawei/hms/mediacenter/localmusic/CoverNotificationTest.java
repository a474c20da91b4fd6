/*
 * Serves a solid red 120×120 PNG from a local HTTP server and plays a one-song list whose big
 * image URL points at it. It then polls until the playback notification's large icon has a red
 * center pixel. The server also records each request's User-Agent, so the test can check which
 * HTTP client fetched the cover. Native graphics mode lets the bitmaps really compress and decode.
 */
package com.huawei.hms.mediacenter.localmusic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.huawei.hms.api.bean.HwAudioPlayItem;
import com.huawei.hms.audiokit.PlaybackHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverNotificationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Created inside the test and stopped in stop, so the port is released even when an assert
     * fails.
     */
    private HttpServer server;

    @After
    public void stop() {
        // Null when the test failed before the server was created.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void coverFromUrlBecomesNotificationLargeIcon() throws Exception {
        Bitmap red = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the center pixel decodes back to exactly Color.RED.
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        final List<String> agents = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", exchange -> {
            // The handler runs on the server's thread while the test thread reads agents, hence
            // the CopyOnWriteArrayList.
            agents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The response declares a fixed length of body.length, which matches what is written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();

        PlaybackHost host = new PlaybackHost().start();
        File one = PlaybackHost.audioFile(tmp.getRoot(), "one.mp3", 30);
        HwAudioPlayItem item = PlaybackHost.item("1", "One", one.getPath());
        item.setBigImageURL("http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png");
        host.manager.getPlayerManager().playList(PlaybackHost.items(item), 0, 0);

        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Glide loads on its own threads and posts back to the main looper: settle and wait.
        boolean shown = false;
        // Up to 100 rounds, each settling the host with 100 and then sleeping 50 ms, stopping as
        // soon as the icon is red.
        for (int i = 0; i < 100 && !shown; i++) {
            host.settle(100);
            Thread.sleep(50);
            // Looks up the notification posted under the
            // StatusBarController.PLAYBACKSERVICE_STATUS id.
            shown = hasRedLargeIcon(host, shadowOf(nm).getNotification(StatusBarController.PLAYBACKSERVICE_STATUS));
        }
        assertTrue("the cover is the notification's large icon", shown);
        // Fetched through the project's OkHttp loader, not Glide's built-in HttpURLConnection one.
        assertTrue(agents.get(0), agents.get(0).startsWith("okhttp"));
    }

    private static boolean hasRedLargeIcon(PlaybackHost host, Notification notification) {
        // Before the notification is posted, or before it has an icon, this returns false and the
        // polling continues.
        if (notification == null || notification.getLargeIcon() == null) {
            return false;
        }
        // The cast assumes the icon loads as a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) notification.getLargeIcon().loadDrawable(host.app)).getBitmap();
        // Only the center pixel is compared, for example (60, 60) on an unscaled 120×120 icon, so
        // a resized icon still passes.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == Color.RED;
    }
}
