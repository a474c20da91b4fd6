/*
 * Checks that the program plays when the host supplies its own service that forwards onCreate,
 * onBind and onStartCommand to IServiceBinderImp, each argument wrapped with ObjectWrapper. The
 * test starts PlaybackHost with HostService as the service to build and plays one 30-second file.
 * It then checks playback, the current title and the foreground notification, and finally pauses
 * through forwarded start intents.
 */
package com.huawei.hms.audiokit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.hms.api.manager.WiseAudioPlayerManager;
import com.huawei.hms.audiokit.PlaybackHost;
import com.huawei.hms.feature.dynamic.ObjectWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class IServiceBinderImpTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The host's own service, which forwards its lifecycle through IServiceBinderImp. */
    public static class HostService extends Service {
        /**
         * The same forwarder receives all three lifecycle calls, so whatever onCreate hands it is
         * still there for the later bind and start calls.
         */
        final IServiceBinderImp forward = new IServiceBinderImp();

        @Override
        public void onCreate() {
            super.onCreate();
            try {
                forward.onCreate(ObjectWrapper.wrap(this));
            } catch (RemoteException e) {
                // RemoteException is checked and these overrides cannot declare it, so it is
                // rethrown unchecked to fail the test instead of being lost.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public IBinder onBind(Intent intent) {
            try {
                return forward.onBind(ObjectWrapper.wrap(intent));
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            try {
                return forward.onStartCommand(ObjectWrapper.wrap(intent), flags, startId);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void playsThroughTheForwardedLifecycle() throws Exception {
        // PlaybackHost builds HostService but still binds under the MediaPlaybackSDKService
        // component name, so the registered binder is whatever forward.onBind returned.
        PlaybackHost host = new PlaybackHost().start(HostService.class);
        File one = PlaybackHost.audioFile(tmp.getRoot(), "one.mp3", 30);
        WiseAudioPlayerManager player = host.manager.getPlayerManager();
        player.playList(PlaybackHost.items(PlaybackHost.item("1", "One", one.getPath())), 0, 0);
        // Two seconds give the list time to reach the service through the bind and for playback to
        // start before the checks.
        host.settle(2000);

        assertTrue(player.isPlaying());
        assertEquals("One", host.manager.getQueueManager().getCurrentPlayItem().getAudioTitle());
        // The code's notification goes up on the service it was handed through onCreate.
        assertNotNull(shadowOf(host.service).getLastForegroundNotification());

        // Transport commands reach the code as start intents, forwarded through onStartCommand.
        player.pause();
        host.settle(1000);
        assertFalse(player.isPlaying());
    }
}
