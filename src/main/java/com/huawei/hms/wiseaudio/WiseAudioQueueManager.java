/*
 * Manages the play queue through a binder stub. Items cross the interface as HwAudioPlayItem and
 * are converted to and from SongBean by ClassTransformUtils. Queue changes and reads go to the
 * MediaController fetched in the private constructor, except isQueueEmpty, which asks
 * MediaPlaybackServiceImpl instead. Removal works on converted copies of items, so which entries
 * match depends on how the controller compares SongBean values.
 */
package com.huawei.hms.wiseaudio;

import android.os.RemoteException;

import com.huawei.hms.api.bean.HwAudioPlayItem;
import com.huawei.hms.common.components.singleton.Singleton;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.localmusic.MediaPlaybackServiceImpl;
import com.huawei.hms.mediacenter.playback.controller.MediaController;

import java.util.ArrayList;
import java.util.List;

public final class WiseAudioQueueManager extends com.huawei.hms.api.manager.WiseAudioQueueManager.Stub {
    public static final int INITIAL_SIZE = 5;

    public static final String TAG = "WiseAudioQueueManager";

    public static final Singleton<WiseAudioQueueManager> INSTANCE = new Singleton<WiseAudioQueueManager>() {
        @Override
        public WiseAudioQueueManager create() {
            return new WiseAudioQueueManager();
        }
    };

    public MediaController mediaController = null;

    private WiseAudioQueueManager() {
        mediaController = MediaController.getInstance();
    }

    /**
     * Get instance of WiseAudioQueueManager
     *
     * @return WiseAudioQueueManager
     */
    public static WiseAudioQueueManager getInstance() {
        return INSTANCE.get();
    }

    @Override
    public void addPlayItem(HwAudioPlayItem hwAudioPlayItem, int seq) {
        SongBean songBean = ClassTransformUtils.toSongBean(hwAudioPlayItem);
        List<SongBean> songBeans = new ArrayList<>(INITIAL_SIZE);
        songBeans.add(songBean);
        mediaController.addItems(songBeans, false);
    }

    @Override
    public void addPlayItemList(List<HwAudioPlayItem> list, int seq) {
        mediaController.addItems(ClassTransformUtils.toSongBeanList(list), false);
    }

    @Override
    public List<HwAudioPlayItem> getAllPlaylist() {
        return ClassTransformUtils.toPlayItemList(mediaController.getQueue());
    }

    @Override
    public int getCurrentIndex() {
        return mediaController.getQueuePosition();
    }

    @Override
    public HwAudioPlayItem getCurrentPlayItem() {
        return ClassTransformUtils.toPlayItem(mediaController.getSongInfo());
    }

    @Override
    public boolean isQueueEmpty() {
        return MediaPlaybackServiceImpl.getInstance().isQueueEmpty();
    }

    @Override
    public void removeListByIndex(int index) {
        // Indexes outside 0 to queue length minus one are ignored, which includes every index when
        // the queue is empty.
        if (index >= 0 && index < mediaController.getQueueLength()) {
            List<SongBean> songBeans = new ArrayList<>();
            SongBean songBean = mediaController.getQueue().get(index);
            songBeans.add(songBean);
            mediaController.removeItems(songBeans);
        }
    }

    public void removeListByIndex(HwAudioPlayItem hwAudioPlayItem) {
        List<SongBean> songBeans = new ArrayList<>(INITIAL_SIZE);
        songBeans.add(ClassTransformUtils.toSongBean(hwAudioPlayItem));
        mediaController.removeItems(songBeans);
    }

    @Override
    public void removeListByItem(HwAudioPlayItem hwAudioPlayItem) throws RemoteException {
        // A null item leaves the queue unchanged.
        if (hwAudioPlayItem == null) {
            return;
        }
        List<SongBean> songBeans = new ArrayList<>();
        songBeans.add(ClassTransformUtils.toSongBean(hwAudioPlayItem));
        mediaController.removeItems(songBeans);
    }

    @Override
    public void setPlaylist(List<HwAudioPlayItem> list) {
        // The current queue is first converted to play items and back, then removed, and only
        // afterwards is the new list appended. With a queue of [A, B] and a new list of [C], A and
        // B are removed and then C is added. The 0 passed as seq has no effect.
        mediaController.removeItems(ClassTransformUtils.toSongBeanList(getAllPlaylist()));
        addPlayItemList(list, 0);
    }
}
