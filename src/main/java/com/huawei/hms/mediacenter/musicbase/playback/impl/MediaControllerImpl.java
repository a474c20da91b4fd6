package com.huawei.hms.mediacenter.musicbase.playback.impl;

import com.huawei.hms.mediacenter.ServiceRegister;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.musicbase.playback.MediaController;
import com.huawei.hms.mediacenter.musicbase.playback.MediaControllerAdapter;

/**
 * Playback service implementation class, Exposed to other modules.
 *
 */
public class MediaControllerImpl implements MediaController {
    /**
     * Get the currently playing song.
     */
    @Override
    public SongBean getNowPlayingSong() {
        // The adapter is looked up on every call, so null comes back both when nothing is playing
        // and when no MediaControllerAdapter is registered.
        MediaControllerAdapter mediaControllerAdapter = ServiceRegister.getService(MediaControllerAdapter.class);
        if (mediaControllerAdapter != null) {
            return mediaControllerAdapter.getNowPlayingSong();
        }
        return null;
    }
}
