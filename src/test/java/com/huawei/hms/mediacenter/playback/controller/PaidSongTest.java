/*
 * Queues a paid song ahead of a free local song and plays the list through MediaController. The
 * paid song's only quality entry has quality "1" and streaming "3". The test expects error 2010004
 * for the paid song, the refusal code in an analytics event, and then the free song as the current
 * item.
 */
package com.huawei.hms.mediacenter.playback.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audiokit.PlaybackHost;
import com.huawei.hms.audiokit.player.manager.utils.HiAnalyticsUtils;
import com.huawei.hms.mediacenter.data.ErrorCode;
import com.huawei.hms.mediacenter.data.bean.PlayInfoBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.data.serverbean.QualityInfo;
import com.huawei.hms.wiseaudio.ClassTransformUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaidSongTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aSongThatNeedsPaymentIsRefusedAndThePlayerMovesOn() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        SongBean paid = ClassTransformUtils.toSongBean(PlaybackHost.item("90", "Paid", "http://127.0.0.1:9/paid.mp3"));
        QualityInfo quality = new QualityInfo();
        quality.setQuality("1");
        quality.setStreaming("3");
        // The paid song gets a single quality entry; no other file info is set.
        paid.getSongExInfo().setFileInfos(new ArrayList<>(Collections.singletonList(quality)));
        SongBean free = ClassTransformUtils.toSongBean(
            PlaybackHost.item("1", "Free", PlaybackHost.audioFile(tmp.getRoot(), "free.mp3", 30).getPath()));
        List<SongBean> songs = new ArrayList<>();
        songs.add(paid);
        songs.add(free);
        MediaController.getInstance().playAll(new PlayInfoBean(0L, songs, 0));
        host.settle(2000);
        // indexOf gives -1 when an event is missing, so this ordering check would pass without the
        // error; the next line covers that case.
        assertTrue(host.events.toString(), host.events.indexOf("error:2010004") < host.events.indexOf("song:Free"));
        // Separately requires that the paid song's error was raised at all.
        assertTrue(host.events.toString(), host.events.contains("error:2010004"));
        boolean refusalReported = false;
        for (HiAnalyticsUtils.Event event : HiAnalyticsUtils.EVENTS) {
            // The |= keeps the flag set once any event carries
            // ERROR_NO_LOGIN_NO_DOWNLOAD_STATE_FORBIDDEN as its result.
            refusalReported |= String.valueOf(ErrorCode.ERROR_NO_LOGIN_NO_DOWNLOAD_STATE_FORBIDDEN).equals(event.data.get("result"));
        }
        assertTrue(HiAnalyticsUtils.EVENTS.toString(), refusalReported);
        // After the refusal, the queue's current item is the free song.
        assertEquals("Free", host.manager.getQueueManager().getCurrentPlayItem().getAudioTitle());
    }
}
