/*
 * Plays a one-song list through PlaybackHost, lets it run, and checks that the notification's
 * title is the song's title and that the player is playing. It prefers the service's last
 * foreground notification and otherwise takes the first one posted through NotificationManager.
 */
package com.huawei.hms.mediacenter.localmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.huawei.hms.audiokit.PlaybackHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theNotificationShowsTheSongWhilePlaying() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        String one = PlaybackHost.audioFile(tmp.getRoot(), "one.mp3", 30).getPath();
        host.manager.getPlayerManager().playList(PlaybackHost.items(PlaybackHost.item("1", "Morning Song", one)), 0, 0);
        // Gives playback time to start and the notification time to be posted before anything is
        // read.
        host.settle(1500);
        Notification foreground = shadowOf(host.service).getLastForegroundNotification();
        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // When there is no foreground notification, the first posted one is used; get(0) throws if
        // none was posted.
        Notification posted = foreground != null ? foreground : shadowOf(manager).getAllNotifications().get(0);
        // String.valueOf turns a missing title into "null", so that case fails as a mismatch
        // rather than an exception.
        assertEquals("Morning Song", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertTrue(host.manager.getPlayerManager().isPlaying());
    }
}
