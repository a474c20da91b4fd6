/*
 * Exposes playback control through a binder stub, forwarding each call to a single MediaController
 * that the private constructor fetches once and keeps in a field. The one instance is created
 * lazily through INSTANCE. Most methods map one-to-one onto a controller call. The position-based
 * methods first check the index against the current queue length and then read the item from the
 * controller's queue. stop and playList combine several controller calls in a fixed order.
 */
package com.huawei.hms.wiseaudio;

import com.huawei.hms.api.bean.HwAudioPlayItem;
import com.huawei.hms.common.components.singleton.Singleton;
import com.huawei.hms.mediacenter.data.bean.PlayInfoBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.playback.controller.MediaController;

import java.util.List;

public final class WiseAudioPlayerManager extends com.huawei.hms.api.manager.WiseAudioPlayerManager.Stub {
    public static final String TAG = "WiseAudioPlayerManager";

    public static final Singleton<WiseAudioPlayerManager> INSTANCE = new Singleton<WiseAudioPlayerManager>() {
        @Override
        public WiseAudioPlayerManager create() {
            return new WiseAudioPlayerManager();
        }
    };

    public MediaController mediaController;

    private WiseAudioPlayerManager() {
        mediaController = MediaController.getInstance();
    }

    /**
     * Get instance of WiseAudioPlayerManager
     *
     * @return WiseAudioPlayerManager
     */
    public static WiseAudioPlayerManager getInstance() {
        return INSTANCE.get();
    }

    @Override
    public int getBufferPercent() {
        return mediaController.getBufferPercent();
    }

    @Override
    public long getDuration() {
        return mediaController.getDuration();
    }

    @Override
    public long getOffsetTime() {
        // The controller's current position within the playing item is what callers receive as the
        // offset time.
        return mediaController.getCurrentPosition();
    }

    @Override
    public int getPlayMode() {
        return mediaController.getPlayMode();
    }

    @Override
    public boolean isBuffering() {
        return mediaController.isBuffering();
    }

    @Override
    public boolean isPlaying() {
        return mediaController.isPlaying();
    }

    @Override
    public void pause() {
        mediaController.pause();
    }

    @Override
    public void play() {
        mediaController.play();
    }

    @Override
    public void playByPosition(int position) {
        // Out-of-range positions are ignored without an error, and so is any position when the
        // queue is empty; with a queue length of 3, positions 0 to 2 play and 3 or -1 do nothing.
        if (position >= 0 && position < mediaController.getQueueLength()) {
            mediaController.playMusicItem(mediaController.getQueue().get(position));
        }
    }

    @Override
    public void playByPositionAndOffsetTime(int position, int offsetTime) {
        if (position >= 0 && position < mediaController.getQueueLength()) {
            mediaController.playMusicItem(mediaController.getQueue().get(position));
            // The seek comes after the item switch so the offset applies to the newly selected
            // item, not the one that was playing before.
            mediaController.seek(offsetTime);
        }
    }

    @Override
    public void playList(List<HwAudioPlayItem> hwAudioPlayItems, int position, int offsetTime) {
        List<SongBean> songBeans = ClassTransformUtils.toSongBeanList(hwAudioPlayItems);
        // Unlike playByPosition, the position is passed on unchecked, and offsetTime becomes the
        // start position of the new list through setPlayPos.
        PlayInfoBean playInfoBean = new PlayInfoBean(0L, songBeans, position);
        playInfoBean.setPlayPos(offsetTime);
        mediaController.playAll(playInfoBean);
    }

    @Override
    public void playNext() {
        mediaController.next();
    }

    @Override
    public void playPre() {
        mediaController.prev();
    }

    @Override
    public void seekTo(int offsetTime) {
        mediaController.seek(offsetTime);
    }

    @Override
    public void setPlayMode(int mode) {
        mediaController.setPlayMode(mode);
    }

    @Override
    public void setVolume(float volume) {
        mediaController.setVolume(volume);
    }

    @Override
    public void stop() {
        // The controller offers no single stop call here, so stop is built from three steps: pause
        // playback, rewind to 0, then remove the playback notification.
        mediaController.pause();
        mediaController.seek(0L);
        mediaController.cancelNotification();
    }
}
