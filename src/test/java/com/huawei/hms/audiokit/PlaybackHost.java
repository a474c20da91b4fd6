/*
 * Stands in for the system around the program's playback service. start installs fake media
 * durations and storage stats, builds the manager and the service, and registers the service's
 * binder for binding. settle then pumps the loopers and delivers queued start intents, which is
 * the only way posted work runs. Recorder turns listener callbacks into strings in events for
 * assertions. start must run before settle or any use of manager, because settle uses service.
 */
package com.huawei.hms.audiokit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.huawei.hms.api.bean.HwAudioPlayItem;
import com.huawei.hms.api.config.WiseAudioPlayerConfig;
import com.huawei.hms.api.listener.WiseAudioStatusListener;
import com.huawei.hms.audiokit.dynamic.Creator;
import com.huawei.hms.audiokit.player.manager.service.MediaPlaybackSDKService;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.mediacenter.utils.StorageUtils;
import com.huawei.hms.wiseaudio.WiseAudioManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Does the host's part under Robolectric: loads the code through Creator, creates the playback
 * service, hands it the bind and start intents as the system would, and lets time pass.
 */
public class PlaybackHost {
    /** Bit rate used to give each source a duration from its size. */
    public static final int BYTES_PER_SECOND = 16000;

    public final Application app = RuntimeEnvironment.getApplication();

    public final Creator creator = new Creator();

    public Service service;

    public WiseAudioManagerImpl manager;

    /**
     * A copy-on-write list lets tests call contains or iterate while callbacks are still adding to
     * it.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();

    public final Recorder recorder = new Recorder();

    public PlaybackHost start() throws Exception {
        return start(MediaPlaybackSDKService.class);
    }

    /** Starts the program with serviceClass as the service that the system creates, binds and starts. */
    public PlaybackHost start(Class<? extends Service> serviceClass) throws Exception {
        // Every MediaPlayer data source now gets its duration from mediaInfo, so local sources
        // must be real files.
        ShadowMediaPlayer.setMediaInfoProvider(PlaybackHost::mediaInfo);
        // A device with free storage: 4 GiB on each storage root the code asks about.
        ShadowStatFs.registerStats(StorageUtils.getInternalStoragePath(), 1 << 20, 1 << 20, 1 << 20);
        // The arguments are block count, free blocks and available blocks, and both storage roots
        // get the same figures.
        ShadowStatFs.registerStats(StorageUtils.getExternalStoragePath(), 1 << 20, 1 << 20, 1 << 20);
        WiseAudioPlayerConfig config = new WiseAudioPlayerConfig();
        // Boolean.getBoolean is true only when the audiokit.debug property is "true", ignoring
        // case; debug mode also routes Robolectric's log to standard output.
        config.isDebugMode = Boolean.getBoolean("audiokit.debug");
        if (config.isDebugMode) {
            ShadowLog.stream = System.out;
        }
        // The manager is created first and read back from the creator; the service and its bind
        // registration come afterwards, and the settle that follows lets queued work run.
        creator.createHwAudioManager(ObjectWrapper.wrap(app), config);
        manager = creator.getManager();
        service = Robolectric.buildService(serviceClass).create().get();
        // The bind intent always names MediaPlaybackSDKService, whatever serviceClass was built,
        // while the binder itself comes from the built service.
        IBinder binder = service.onBind(new Intent(app, MediaPlaybackSDKService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlaybackSDKService.class), binder);
        settle(100);
        // The recorder is added only after the first settle, so events from startup are not in
        // events.
        manager.addPlayerStatusListener(recorder);
        settle(100);
        return this;
    }

    /** Media info for a source: a duration from the file's size; a missing file fails like Android's player. */
    public static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        // Reads the private dataSource field of Robolectric's DataSource, which holds the path or
        // URL that was set. A key equal to "MediaDataSource" gets a fixed 60000 ms without any
        // file check.
        String key = ReflectionHelpers.getField(source, "dataSource");
        if ("MediaDataSource".equals(key)) {
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        }
        File file = new File(key.startsWith("file://") ? key.substring(7) : key);
        if (!file.isFile()) {
            // sneaky lets the checked IOException escape a method that declares no checked
            // exceptions, so setDataSource fails the way it does on a device.
            throw PlaybackHost.<RuntimeException>sneaky(new IOException("setDataSource failed: " + key));
        }
        // Duration in ms from size: 480000 * 1000 / 16000 = 30000. Multiplying before dividing
        // keeps fractions of a second, and the long arithmetic avoids overflow before the int
        // cast; the second argument is a preparation delay of 0.
        return new ShadowMediaPlayer.MediaInfo((int) (file.length() * 1000 / BYTES_PER_SECOND), 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        // The cast to T is erased at run time, so any Throwable is thrown as is and nothing is
        // ever returned.
        throw (T) t;
    }

    /** Lets ms of time pass, running every looper and the service starts that the code asks for. */
    public void settle(long ms) {
        long step = 50;
        // Because t runs from 0 through ms inclusive, there are ms / 50 + 1 steps, e.g.
        // settle(100) makes three steps and moves the main clock 150 ms.
        for (long t = 0; t <= ms; t += step) {
            // Five rounds per step let work that one looper posts to another, or a start intent
            // that posts more work, run within the same step; longer chains wait for the next
            // step.
            for (int i = 0; i < 5; i++) {
                for (Looper looper : ShadowLooper.getAllLoopers()) {
                    // The main looper is idled separately below. A background looper is idled only
                    // while its thread is alive and its shadow reports it running.
                    if (looper != Looper.getMainLooper() && looper.getThread().isAlive() && running(looper)) {
                        try {
                            shadowOf(looper).idle();
                        } catch (IllegalStateException e) {
                            if (running(looper)) {
                                throw e;
                            }
                        }
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
                Intent started;
                // Robolectric only records startService calls, so each queued intent is handed to
                // the service here, with start ids counting up from 1.
                while ((started = shadowOf(app).getNextStartedService()) != null) {
                    service.onStartCommand(started, 0, ++startId);
                }
            }
            // Advances the main looper's clock by one step and runs the tasks due in that time, so
            // delayed posts fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    /**
     * Kept on the host rather than per call, so start ids keep rising across settle calls.
     */
    private int startId;

    /** A looper is listed before its shadow is ready and stays listed after it quits, until its thread ends. */
    public static boolean running(Looper looper) {
        // Reads Robolectric's private looper-control fields. A missing control, or a state whose
        // text is SHUTDOWN, counts as not running.
        Object control = ReflectionHelpers.getField(shadowOf(looper), "looperControlService");
        Object state = control == null ? null : ReflectionHelpers.getField(control, "state");
        return control != null && !"SHUTDOWN".equals(String.valueOf(state));
    }

    public static HwAudioPlayItem item(String id, String title, String path) {
        HwAudioPlayItem item = new HwAudioPlayItem();
        item.setAudioId(id);
        item.setAudioTitle(title);
        item.setSinger("singer");
        // Any path starting with "http", including "https", is treated as online; every other path
        // is treated as a local file.
        if (path.startsWith("http")) {
            item.setOnlinePath(path);
            item.setOnline(1);
        } else {
            item.setFilePath(path);
            item.setOnline(0);
        }
        return item;
    }

    public static File audioFile(File dir, String name, int seconds) throws IOException {
        File file = new File(dir, name);
        // Writes seconds' worth of zero bytes so that mediaInfo yields exactly seconds * 1000 ms,
        // e.g. 30 s is 480000 bytes and 30000 ms.
        java.nio.file.Files.write(file.toPath(), new byte[BYTES_PER_SECOND * seconds]);
        return file;
    }

    /**
     * Returns a new ArrayList that the caller may change.
     */
    public static List<HwAudioPlayItem> items(HwAudioPlayItem... items) {
        List<HwAudioPlayItem> list = new ArrayList<>();
        for (HwAudioPlayItem item : items) {
            list.add(item);
        }
        return list;
    }

    /** Records each event the host hears. */
    public class Recorder extends WiseAudioStatusListener.Stub {
        @Override
        public void onSongChange(HwAudioPlayItem item) {
            events.add("song:" + (item == null ? null : item.getAudioTitle()));
        }

        @Override
        public void onQueueChanged(List<HwAudioPlayItem> list) {
            events.add("queue:" + (list == null ? 0 : list.size()));
        }

        @Override
        public void onPlayStateChange(boolean isPlaying, boolean isBuffering) {
            // Only isPlaying is recorded; the buffering flag is dropped, so "playing:true" can
            // appear more than once.
            events.add("playing:" + isPlaying);
        }

        @Override
        public void onPlayCompleted(boolean isLast) {
            events.add("completed:" + isLast);
        }

        @Override
        public void onPlayError(int code, boolean isUserForcePlay) {
            events.add("error:" + code);
        }

        /**
         * Progress and buffer callbacks are ignored, which keeps events to state changes.
         */
        @Override
        public void onPlayProgress(long position, long duration) {
        }

        @Override
        public void onBufferProgress(int percent) {
        }
    }
}
