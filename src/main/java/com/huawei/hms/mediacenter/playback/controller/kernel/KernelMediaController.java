/*
 * Backs the MediaControllerAdapter service with the playback kernel. The now-playing song comes
 * from the playback controller captured at construction. The sound-effect and audio-track calls go
 * to the MediaPlaybackServiceImpl singleton, which is fetched on each call. init only logs, so the
 * object is usable right after construction.
 */
package com.huawei.hms.mediacenter.playback.controller.kernel;

import android.content.Context;

import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.localmusic.MediaPlaybackServiceImpl;
import com.huawei.hms.mediacenter.musicbase.playback.MediaControllerAdapter;
import com.huawei.hms.mediacenter.playback.controller.IMediaController;
import com.huawei.hms.mediacenter.playback.controller.MediaController;

import app.logging.LogManager;

public class KernelMediaController implements MediaControllerAdapter {
    public static final String TAG = "KernelMediaController";

    /**
     * Set once in the constructor from MediaController.getInstance(), and getNowPlayingSong reads
     * getSongInfo from it.
     */
    public IMediaController mediaController;

    public KernelMediaController() {
        mediaController = MediaController.getInstance();
    }

    @Override
    public SongBean getNowPlayingSong() {
        return mediaController.getSongInfo();
    }

    @Override
    public void init(Context context) {
        LogManager.info(TAG, "init.");
    }

    /**
     * Determine whether the sound quality improvement effect is supported.
     */
    @Override
    public boolean isEnableSoundImprove() {
        return MediaPlaybackServiceImpl.getInstance().isEnableSoundImprove();
    }

    @Override
    public boolean isSetSoundEffectAudioFormat() {
        return MediaPlaybackServiceImpl.getInstance().isSetSoundEffectAudioFormat();
    }

    /**
     * Determine whether the sound effect can run for the given song.
     */
    @Override
    public boolean judgeCanRunEffect(SongBean songBean) {
        return MediaPlaybackServiceImpl.getInstance().judgeCanRunEffect(songBean);
    }

    @Override
    public void reCreateAudioTrack() {
        MediaPlaybackServiceImpl.getInstance().reCreateAudioTrack();
    }

    @Override
    public void tryFfmpegplay() {
        // The interface method tryFfmpegplay maps onto the service's tryFfmpegPlay.
        MediaPlaybackServiceImpl.getInstance().tryFfmpegPlay();
    }
}
