/*
 * Drives the playback program by hand under Robolectric. It starts a PlaybackHost, may apply a
 * sound effect, queues the sources named in system properties, sends transport commands one at a
 * time, then waits for playback to go idle and prints the final queue. Printer prints each
 * listener event as it arrives. Every call is followed by settle, because the program's posted
 * work runs only while the host advances its loopers.
 */
package com.huawei.hms.audiokit;

import com.huawei.hms.api.bean.HwAudioPlayItem;
import com.huawei.hms.api.listener.WiseAudioStatusListener;
import com.huawei.hms.api.manager.WiseAudioPlayerManager;
import com.huawei.hms.api.manager.WiseAudioQueueManager;
import com.huawei.hms.audiokit.api.soundeffect.callback.GetSoundEffectListCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.SetEffectCallback;
import com.huawei.hms.audiokit.soundeffect.bean.HwAudioEffectItem;
import com.huawei.hms.wiseaudio.WiseAudioEffectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An example host, not a test (surefire's patterns don't match its name). It plays
 * -Daudiokit.items, sends -Daudiokit.commands and applies -Daudiokit.effect, printing what it hears:
 * mvn -B -q test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false -Daudiokit.items=a.mp3,http://...
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        // Glide leaves descriptors open when a song has no cover art; don't report each one.
        dalvik.system.CloseGuard.setReporter((message, allocationSite) -> { });
        PlaybackHost host = new PlaybackHost().start();
        WiseAudioPlayerManager player = host.manager.getPlayerManager();
        WiseAudioQueueManager queue = host.manager.getQueueManager();
        // This listener is added beside the Recorder that start already registered, so each event
        // reaches both.
        host.manager.addPlayerStatusListener(new Printer());
        // Runs the loopers so that the listener registration is processed before any effect or
        // list call.
        host.settle(100);
        // The empty default means that, with the property unset, no effect is applied; otherwise
        // the value is matched against each effect's resource id or name.
        String effect = System.getProperty("audiokit.effect", "");
        if (!effect.isEmpty()) {
            applyEffect(host, effect);
        }

        List<HwAudioPlayItem> items = new ArrayList<>();
        long seconds = 0;
        for (String source : split(System.getProperty("audiokit.items"))) {
            String title = source.substring(source.lastIndexOf('/') + 1);
            // Ids are 1-based list positions as strings: the first item gets "1", the second "2".
            items.add(PlaybackHost.item(String.valueOf(items.size() + 1), title, source));
            File file = new File(source);
            // Adds each source's expected play time. A local file counts its size at
            // BYTES_PER_SECOND plus one second, e.g. 40000 bytes gives 40000 / 16000 + 1 = 3 s.
            // Anything that is not a file, such as a URL, counts as 60 s.
            seconds += file.isFile() ? file.length() / PlaybackHost.BYTES_PER_SECOND + 1 : 60;
        }
        if (!items.isEmpty()) {
            System.out.println("> playList " + items.size() + " items");
            player.playList(items, 0, 0);
            host.settle(2000);
        }
        for (String command : split(System.getProperty("audiokit.commands"))) {
            System.out.println("> " + command);
            // A command is a name or name:argument. A numeric command given without an argument
            // throws ArrayIndexOutOfBoundsException, and a non-numeric argument throws
            // NumberFormatException, either of which ends the run.
            String[] c = command.split(":");
            switch (c[0]) {
                case "next": player.playNext(); break;
                case "prev": player.playPre(); break;
                case "play": player.play(); break;
                case "pause": player.pause(); break;
                case "stop": player.stop(); break;
                case "seek": player.seekTo(Integer.parseInt(c[1])); break;
                case "mode": player.setPlayMode(Integer.parseInt(c[1])); break;
                case "index": player.playByPosition(Integer.parseInt(c[1])); break;
                case "remove": queue.removeListByIndex(Integer.parseInt(c[1])); break;
                default: System.out.println("  unknown command");
            }
            // Gives each command two seconds of looper time before the next one, so events print
            // next to the command that caused them.
            host.settle(2000);
        }
        // Let the list play until the player stops (or its time at the fixed bit rate runs out).
        for (int idle = 0, waited = 0; !items.isEmpty() && idle < 2 && waited < (seconds + 10) * 1000; waited += 500) {
            host.settle(500);
            // The wait ends after two half-second checks in a row that are neither playing nor
            // buffering; any check that is playing or buffering resets the count. The cap is the
            // summed play time plus 10 s, e.g. 3 s of sources allows up to 13000 ms. With no items
            // the loop does not run.
            idle = player.isPlaying() || player.isBuffering() ? 0 : idle + 1;
        }
        System.out.println("queue:");
        for (HwAudioPlayItem item : queue.getAllPlaylist()) {
            // Online items print their online path, and local items their file path.
            System.out.println("  " + item.getAudioId() + " " + item.getAudioTitle() + " "
                + (item.getIsOnline() == 1 ? item.getOnlinePath() : item.getFilePath()));
        }
        System.out.println("current index " + queue.getCurrentIndex() + ", playing " + player.isPlaying());
    }

    /**
     * Requests the ordinary and the chosen effect lists into one list, prints them, and picks the
     * effect whose resource id or name equals id. It applies that effect and then prints what the
     * manager reports as in use, or prints "no effect" and returns when nothing matches.
     */
    private void applyEffect(PlaybackHost host, String id) throws Exception {
        WiseAudioEffectManager effects = WiseAudioEffectManager.getInstance();
        List<HwAudioEffectItem> all = new ArrayList<>();
        GetSoundEffectListCallback.Stub collect = new GetSoundEffectListCallback.Stub() {
            @Override
            public void onSuccess(List<HwAudioEffectItem> list) {
                // Both requests share this callback, so both results accumulate in one list; the
                // settle that follows gives them time to arrive before the list is read.
                all.addAll(list);
            }

            @Override
            public void onError(int code, String msg) {
                System.out.println("effects error " + code + " " + msg);
            }
        };
        effects.getOrdinarySoundEffect(collect);
        effects.getChosenSoundEffect(collect);
        host.settle(500);
        HwAudioEffectItem chosen = null;
        System.out.println("effects:");
        for (HwAudioEffectItem e : all) {
            System.out.println("  " + e.getResId() + " " + e.getName() + " type " + e.getType());
            // A later match replaces an earlier one, so an effect present in both lists is taken
            // from the chosen list.
            if (id.equals(e.getResId()) || id.equals(e.getName())) {
                chosen = e;
            }
        }
        if (chosen == null) {
            System.out.println("no effect " + id);
            return;
        }
        effects.setEffect(chosen, new SetEffectCallback.Stub() {
            @Override
            public void onSuccess(int result) {
                System.out.println("setEffect ok " + result);
            }

            @Override
            public void onError(int code, String msg) {
                System.out.println("setEffect error " + code + " " + msg);
            }
        });
        // Lets the setEffect callback run before the effect in use is read back.
        host.settle(500);
        HwAudioEffectItem using = effects.getNowUsingSoundEffect();
        System.out.println("effect in use: " + (using == null ? null : using.getResId() + " " + using.getName()));
    }

    /**
     * Turns a comma-separated property into trimmed, non-blank entries, and an unset (null)
     * property into an empty list, e.g. " a.mp3, ,b.mp3" gives [a.mp3, b.mp3].
     */
    private static List<String> split(String value) {
        List<String> list = new ArrayList<>();
        if (value != null) {
            for (String s : value.split(",")) {
                if (!s.trim().isEmpty()) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }

    /** Prints each event the host hears. */
    private class Printer extends WiseAudioStatusListener.Stub {
        @Override
        public void onSongChange(HwAudioPlayItem item) {
            System.out.println("song changed: " + (item == null ? null : item.getAudioTitle()));
        }

        @Override
        public void onQueueChanged(List<HwAudioPlayItem> list) {
            System.out.println("queue changed: " + (list == null ? 0 : list.size()) + " items");
        }

        @Override
        public void onPlayStateChange(boolean isPlaying, boolean isBuffering) {
            System.out.println("play state: playing=" + isPlaying + " buffering=" + isBuffering);
        }

        @Override
        public void onPlayCompleted(boolean isLast) {
            System.out.println("completed: last=" + isLast);
        }

        @Override
        public void onPlayError(int code, boolean isUserForcePlay) {
            System.out.println("error: " + code + " userForcePlay=" + isUserForcePlay);
        }

        @Override
        public void onPlayProgress(long position, long duration) {
            System.out.println("progress: " + position + "/" + duration);
        }

        @Override
        public void onBufferProgress(int percent) {
            System.out.println("buffer: " + percent + "%");
        }
    }
}
