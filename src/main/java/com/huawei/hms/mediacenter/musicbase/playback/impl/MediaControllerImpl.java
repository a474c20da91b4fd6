/*
 * Exposes playback to other modules by forwarding almost every call of the MediaController
 * contract to the in-process playback controller singleton, which controller() looks up afresh on
 * each call. A few calls go elsewhere: the playlist quality type comes from PlaylistInfoHelper,
 * the online-preparing flag comes from MusicUtils, and the now-playing song comes from whichever
 * MediaControllerAdapter service is registered. The class keeps no state of its own, so every
 * result reflects the controller at the moment of the call. Callback registration logs and drops
 * RemoteException, so callers get no signal when registration fails.
 */
package com.huawei.hms.mediacenter.musicbase.playback.impl;

import android.os.RemoteException;

import app.logging.LogManager;

import com.huawei.hms.mediacenter.ServiceRegister;
import com.huawei.hms.mediacenter.data.bean.PlayInfoBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.musicbase.playback.MediaController;
import com.huawei.hms.mediacenter.musicbase.playback.MediaControllerAdapter;
import com.huawei.hms.mediacenter.musicbase.playback.uiwrap.MediaCallback;
import com.huawei.hms.mediacenter.playback.controller.MusicUtils;
import com.huawei.hms.mediacenter.playback.controller.PlaylistInfoHelper;

import java.util.List;

/**
 * Playback service implementation class, Exposed to other modules.
 *
 */
public class MediaControllerImpl implements MediaController {
    /**
     * Log tag used only by the two callback registration failures.
     */
    private static final String TAG = "MediaControllerImpl";

    /**
     * Everything but getNowPlayingSong goes to the in-process playback controller.
     */
    private static com.huawei.hms.mediacenter.playback.controller.MediaController controller() {
        // Fetched per call rather than cached, so each forwarded call uses whatever instance
        // getInstance returns at that moment.
        return com.huawei.hms.mediacenter.playback.controller.MediaController.getInstance();
    }

    @Override
    public int getQueuePosition() {
        return controller().getQueuePosition();
    }

    @Override
    public long getPosition() {
        // Returns the same value as getOffsetTime, because both read the controller's current
        // position.
        return controller().getCurrentPosition();
    }

    @Override
    public void cancelNotification() {
        controller().cancelNotification();
    }

    /**
     * The play offset is the current position.
     */
    @Override
    public long getOffsetTime() {
        return controller().getCurrentPosition();
    }

    @Override
    public void registerCallback(MediaCallback cb) {
        // A RemoteException is logged and dropped, so the caller sees a normal return even if the
        // callback was not registered.
        try {
            controller().registerCallback(cb);
        } catch (RemoteException e) {
            LogManager.error(TAG, "registerCallback failed");
        }
    }

    @Override
    public void registerWeakCallback(MediaCallback cb) {
        try {
            // Weak registrations go through addWeakCallback, and unregisterCallback clears them
            // together with strong ones.
            controller().addWeakCallback(cb);
        } catch (RemoteException e) {
            LogManager.error(TAG, "registerWeakCallback failed");
        }
    }

    @Override
    public List<SongBean> getQueue() {
        return controller().getQueue();
    }

    /**
     * Removes the callback whether it was registered strongly or weakly.
     */
    @Override
    public void unregisterCallback(MediaCallback cb) {
        controller().unregisterCallback(cb);
        controller().removeWeakCallback(cb);
    }

    @Override
    public void play() {
        controller().play();
    }

    @Override
    public boolean isPlaying() {
        return controller().isPlaying();
    }

    @Override
    public boolean isBuffering() {
        return controller().isBuffering();
    }

    @Override
    public boolean isPlayerReady() {
        return controller().isPlayerReady();
    }

    @Override
    public void next() {
        controller().next();
    }

    @Override
    public String getPlaylistQualityType() {
        // The quality type is read from PlaylistInfoHelper, not from the playback controller like
        // the neighbouring playlist getters.
        return PlaylistInfoHelper.getInstance().getPlaylistQualityType();
    }

    @Override
    public void addNextPlay(SongBean songBean) {
        // The single song goes straight to addItem, and the list overload below calls the same
        // method once per song.
        controller().addItem(songBean);
    }

    @Override
    public float getPlaySpeed() {
        return controller().getPlaySpeed();
    }

    @Override
    public void setPlaySpeed(float speed) {
        controller().setPlaySpeed(speed);
    }

    @Override
    public void setPaySongPlayStatus(int status) {
        controller().setPaySongPlayStatus(status);
    }

    @Override
    public boolean isConnected() {
        return controller().isConnected();
    }

    @Override
    public String getCoverName() {
        return controller().getCoverName();
    }

    @Override
    public int getPaySongStatus() {
        return controller().getPaySongStatus();
    }

    @Override
    public void playOrPause() {
        controller().playOrPause();
    }

    @Override
    public void pause() {
        controller().pause();
    }

    @Override
    public void addItems(List<SongBean> songs, boolean needUpdateQueue) {
        controller().addItems(songs, needUpdateQueue);
    }

    @Override
    public void setPlayMode(int mode) {
        controller().setPlayMode(mode);
    }

    @Override
    public int getPlayMode() {
        return controller().getPlayMode();
    }

    @Override
    public void seek(long pos) {
        controller().seek(pos);
    }

    @Override
    public void seekRepeat(long msec, int seek) {
        controller().seekRepeat(msec, seek);
    }

    @Override
    public void sendMediaSessionEvent(String action) {
        controller().sendMediaSessionEvent(action);
    }

    @Override
    public void removeItems(List<SongBean> songs) {
        controller().removeItems(songs);
    }

    @Override
    public void removePlaylist() {
        controller().removePlaylist();
    }

    @Override
    public void replacePlayingBean(SongBean oldSong, SongBean newSong, boolean needUpdatePlayingbean) {
        controller().replacePlayingBean(oldSong, newSong, needUpdatePlayingbean);
    }

    @Override
    public boolean isPlayinglistEmpty() {
        return controller().isPlayinglistEmpty();
    }

    @Override
    public int getPlayinglistLength() {
        return controller().getPlayinglistLength();
    }

    @Override
    public List<SongBean> getPlayedSongs() {
        return controller().getPlayedSongs();
    }

    @Override
    public boolean isOneShot() {
        return controller().isOneShot();
    }

    /**
     * Each song is put right after the current one, so the list is added from its end to keep
     * its order.
     */
    @Override
    public void addNextPlay(List<SongBean> songList) {
        if (songList == null) {
            return;
        }
        // Walking from the last index keeps the order. For [A, B, C] after current song X, adding
        // C gives X C, then B gives X B C, then A gives X A B C. A null list returns early, and an
        // empty list makes no calls.
        for (int i = songList.size() - 1; i >= 0; i--) {
            controller().addItem(songList.get(i));
        }
    }

    @Override
    public void setAllowNoNetToast(boolean allow) {
        controller().setAllowNoNetToast(allow);
    }

    @Override
    public long getDuration() {
        return controller().getDuration();
    }

    @Override
    public int getBufferPercent() {
        return controller().getBufferPercent();
    }

    @Override
    public SongBean getPrevSongInfo() {
        return controller().getPrevSongInfo();
    }

    @Override
    public long getCurrentPlaylistId() {
        return controller().getCurrentPlaylistId();
    }

    @Override
    public void deletePlayingSong(long playListId, String playListQualityType, SongBean[] songs) {
        controller().deletePlayingSong(playListId, playListQualityType, songs);
    }

    @Override
    public void playMusicItem(SongBean bean) {
        controller().playMusicItem(bean);
    }

    @Override
    public void playAll(PlayInfoBean playInfoBean) {
        controller().playAll(playInfoBean);
    }

    @Override
    public int getPlayQuality() {
        return controller().getPlayQuality();
    }

    @Override
    public void updatePlayingSong(long oldListId, String oldQualityType, SongBean[] songs) {
        controller().updatePlayingSong(oldListId, oldQualityType, songs);
    }

    @Override
    public void setDrivingMode(boolean start) {
        controller().setDrivingMode(start);
    }

    @Override
    public boolean canSystemPlay(String currentQualityType) {
        return controller().canSystemPlay(currentQualityType);
    }

    @Override
    public void prev() {
        controller().prev();
    }

    @Override
    public void prevImmediately() {
        controller().prevImmediately();
    }

    @Override
    public String getOnlinePlaylistType() {
        // The controller's getOnlineType backs this getter, and getOnlinePlayId backs
        // getOnlineCurrentPlaylistId below.
        return controller().getOnlineType();
    }

    @Override
    public void updateSongInfos(List<SongBean> songs, String qualityType, String id) {
        controller().updateSongInfos(songs, qualityType, id);
    }

    @Override
    public boolean isOnlinePreperaing() {
        // Read from the static MusicUtils helper rather than from the playback controller.
        return MusicUtils.isOnlinePreperaing();
    }

    @Override
    public String getOnlineCurrentPlaylistId() {
        return controller().getOnlinePlayId();
    }

    @Override
    public String getCoverUrl() {
        return controller().getCoverUrl();
    }

    /**
     * Get the currently playing song.
     */
    @Override
    public SongBean getNowPlayingSong() {
        // The song is looked up through the service registry, not through the controller. When no
        // MediaControllerAdapter is registered, the method returns null, so callers must handle
        // null.
        MediaControllerAdapter mediaControllerAdapter = ServiceRegister.getService(MediaControllerAdapter.class);
        if (mediaControllerAdapter != null) {
            return mediaControllerAdapter.getNowPlayingSong();
        }
        return null;
    }
}
