package com.huawei.hms.mediacenter.musicbase.playback;

import com.huawei.hms.mediacenter.core.MusicService;
import com.huawei.hms.mediacenter.data.bean.SongBean;

/**
 * MusicService interface for playback.kernel module
 */

public interface MediaControllerAdapter extends MusicService {
    /**
     * getNowPlayingSong
     */
    SongBean getNowPlayingSong();

    /**
     * Determine whether the sound quality improvement effect is supported.
     */
    boolean isEnableSoundImprove();

    /**
     * Is SetSoundEffectAudioFormat
     */
    boolean isSetSoundEffectAudioFormat();

    /**
     * Determine whether the sound effect can run for the given song.
     */
    boolean judgeCanRunEffect(SongBean songBean);

    /**
     * reCreateAudioTrack
     */
    void reCreateAudioTrack();

    /**
     * tryFfmpegplay
     */
    void tryFfmpegplay();
}
