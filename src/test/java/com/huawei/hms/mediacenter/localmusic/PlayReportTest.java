package com.huawei.hms.mediacenter.localmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audiokit.PlaybackHost;
import com.huawei.hms.audiokit.player.manager.utils.HiAnalyticsUtils;
import com.huawei.hms.mediacenter.components.report.Report;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayReportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // The play report is sent once per opened song, when its prepared player starts (report(0) in
    // play()); errors send their code instead. The report carries no song id.
    @Test
    public void startedPlayIsReportedToAnalytics() throws Exception {
        PlaybackHost host = new PlaybackHost().start();
        File one = PlaybackHost.audioFile(tmp.getRoot(), "one.mp3", 30);
        host.manager.getPlayerManager().playList(PlaybackHost.items(PlaybackHost.item("7", "One", one.getPath())), 0, 0);
        host.settle(2000);
        assertTrue(host.manager.getPlayerManager().isPlaying());
        HiAnalyticsUtils.Event play = null;
        for (HiAnalyticsUtils.Event event : HiAnalyticsUtils.EVENTS) {
            if ("60000".equals(event.eventId)) {
                play = event;
            }
        }
        assertNotNull(play);
        assertEquals("play", play.data.get("apiName"));
        assertEquals("0", play.data.get("result"));
        assertEquals("AudioKit", play.data.get("service"));

        // OM reports reach the same analytics sink, which the start hands to HianalyticsUtil.
        Report.om().key("OM101").with("song", "7").report();
        host.settle(500);
        HiAnalyticsUtils.Event om = null;
        for (HiAnalyticsUtils.Event event : HiAnalyticsUtils.EVENTS) {
            if ("OM101".equals(event.eventId)) {
                om = event;
            }
        }
        assertNotNull(HiAnalyticsUtils.EVENTS.toString(), om);
        assertEquals("7", om.data.get("song"));
    }
}
