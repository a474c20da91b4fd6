/*
 * Sends effect queries to WiseAudioEffectManager and turns each callback answer into a string in a
 * list, so tests can compare answers as text. read and until poll in rounds: each round sleeps 20
 * ms, then calls host.settle(50), then tests the condition. get and item both go through read with
 * an ItemRecorder, and item also takes the returned object out through a one-slot array.
 * ListRecorder records the resIds of a list answer, and both recorders record an error as
 * "error:code".
 */
package com.huawei.hms.wiseaudio;

import com.huawei.hms.audiokit.PlaybackHost;
import com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.GetSoundEffectListCallback;
import com.huawei.hms.audiokit.soundeffect.bean.HwAudioEffectItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Effect reads for the tests. The database work runs on a pool thread, so a read is sent again
 * until its answer shows what the test waits for, or 5 s pass.
 */
final class EffectCalls {
    /**
     * One query: send must start the request and have its callback add answers to out, which may
     * happen on another thread; that is why out is a CopyOnWriteArrayList.
     */
    interface Call {
        void send(List<String> out) throws Exception;
    }

    /**
     * Each round gets a fresh list, so answers from an earlier round never mix in. When 5 s pass
     * without done holding, the last round's list is still returned and the caller's assertion
     * reports it.
     */
    static List<String> read(PlaybackHost host, Call call, Predicate<List<String>> done) throws Exception {
        List<String> out = new CopyOnWriteArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            // An answer that arrives after its round goes into the list being dropped here and is
            // lost.
            out = new CopyOnWriteArrayList<>();
            call.send(out);
            Thread.sleep(20);
            host.settle(50);
            if (done.test(out)) {
                break;
            }
        }
        return out;
    }

    /**
     * Works like read but sends no query. done is tested before any waiting, so a condition that
     * already holds returns at once.
     */
    static void until(PlaybackHost host, java.util.function.BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            host.settle(50);
        }
    }

    /** The effect with this id as "resId:type:name:eq1k", or "error:code". */
    static String get(PlaybackHost host, String id, String expected) throws Exception {
        // expected only decides when polling stops; the first answer is returned even if it
        // differs.
        List<String> out = read(host, o -> WiseAudioEffectManager.getInstance().getEffect(id, new ItemRecorder(o, null)),
            o -> o.contains(expected));
        // null when no answer came within 5 s.
        return out.isEmpty() ? null : out.get(0);
    }

    static HwAudioEffectItem item(PlaybackHost host, String id) throws Exception {
        // The one-element array lets the callback, which runs inside the lambda, hand the item
        // back to this method.
        HwAudioEffectItem[] found = new HwAudioEffectItem[1];
        read(host, o -> WiseAudioEffectManager.getInstance().getEffect(id, new ItemRecorder(o, found)),
            o -> found[0] != null);
        return found[0];
    }

    static class ListRecorder extends GetSoundEffectListCallback.Stub {
        final List<String> ids;

        ListRecorder(List<String> ids) {
            this.ids = ids;
        }

        @Override
        public void onSuccess(List<HwAudioEffectItem> items) {
            // An empty list adds nothing, so a poll on !out.isEmpty() keeps going until it times
            // out.
            for (HwAudioEffectItem item : items) {
                ids.add(item.getResId());
            }
        }

        @Override
        public void onError(int code, String msg) {
            ids.add("error:" + code);
        }
    }

    static class ItemRecorder extends GetEffectCallback.Stub {
        final List<String> out;

        final HwAudioEffectItem[] found;

        ItemRecorder(List<String> out, HwAudioEffectItem[] found) {
            this.out = out;
            this.found = found;
        }

        @Override
        public void onSuccess(HwAudioEffectItem item) {
            // Example: resId rock_sound, type 205, name rock_sound and eq1k 130 give
            // "rock_sound:205:rock_sound:130".
            out.add(item.getResId() + ":" + item.getType() + ":" + item.getName() + ":" + item.getEq1k());
            // found is null when called from get, which wants only the string.
            if (found != null) {
                found[0] = item;
            }
        }

        @Override
        public void onError(int code, String msg) {
            out.add("error:" + code);
        }
    }
}
