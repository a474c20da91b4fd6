package com.huawei.hms.mediacenter.playback.player.online;

import android.os.Bundle;

import com.huawei.hms.common.components.repeat.Callback;
import com.huawei.hms.mediacenter.data.bean.SongBean;

/**
 * Song wholeUrl callback before play
 */
public interface PrePlayListener {
    /**
     * get song whole playUrl before play;
     *
     * @param song play song;
     * @param isPausePlay is pause play;
     * @param callback play callback;
     */
    void getWholeUrl(SongBean song, boolean isPausePlay, Callback<Bundle> callback);
}
