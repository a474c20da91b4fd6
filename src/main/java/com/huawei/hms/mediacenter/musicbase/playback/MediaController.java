package com.huawei.hms.mediacenter.musicbase.playback;

import com.huawei.hms.mediacenter.data.bean.PlayInfoBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;
import com.huawei.hms.mediacenter.musicbase.playback.uiwrap.MediaCallback;

import java.util.List;

/**
 * Control playback service through it
 *
 */
public interface MediaController {

    /**
     * Return current play queue position
     */
    int getQueuePosition();

    /**
     * Return real current position
     */
    long getPosition();

    /**
     * Cancel notification
     */
    void cancelNotification();

    /**
     * Return current play offset
     */
    long getOffsetTime();

    /**
     * register media player call back
     */
    void registerCallback(MediaCallback cb);

    /**
     * register weakly referenced media player call back
     */
    void registerWeakCallback(MediaCallback cb);

    /**
     * Return current play queue
     */
    List<SongBean> getQueue();

    /**
     * unregister media player call back
     */
    void unregisterCallback(MediaCallback cb);

    /**
     * Control playback status play
     */
    void play();

    /**
     * Check current player is playing
     */
    boolean isPlaying();

    /**
     * Check current player is buffering
     */
    boolean isBuffering();

    /**
     * Check current media player is ready
     */
    boolean isPlayerReady();

    /**
     * Skip to next song play
     */
    void next();

    /**
     * Return current playlist quality type
     */
    String getPlaylistQualityType();

    /**
     * Add song wait to be play after current song.
     *
     * @param songBean is the song bean to be added
     */
    void addNextPlay(SongBean songBean);

    /**
     * Return the current play speed
     */
    float getPlaySpeed();

    /**
     * Sets the speed to be played.
     */
    void setPlaySpeed(float speed);

    /**
     * Set the pay song play status
     */
    void setPaySongPlayStatus(int status);

    /**
     * Return has current player has connected to real music service
     */
    boolean isConnected();

    /**
     * Return the cover name
     */
    String getCoverName();

    /**
     * Return the pay song status
     */
    int getPaySongStatus();

    /**
     * Control playback status play or pause.
     */
    void playOrPause();

    /**
     * Control playback status pause
     */
    void pause();

    /**
     * Add list to play queue
     *
     * @param songs list to be added in queue
     * @param needUpdateQueue if true, the player will update play queue automatically
     */
    void addItems(List<SongBean> songs, boolean needUpdateQueue);

    /**
     * Set player play mode
     */
    void setPlayMode(int mode);

    /**
     * Return player play mode
     */
    int getPlayMode();

    /**
     * Seek media player play process
     */
    void seek(long pos);

    /**
     * repeat seek
     */
    void seekRepeat(long msec, int seek);

    /**
     * Send media session event
     */
    void sendMediaSessionEvent(String action);

    /**
     * Remove list from play queue
     */
    void removeItems(List<SongBean> songs);

    /**
     * Remove current list
     */
    void removePlaylist();

    /**
     * Replace playing song
     */
    void replacePlayingBean(SongBean oldSong, SongBean newSong, boolean needUpdatePlayingbean);

    /**
     * Check current playlist is empty
     */
    boolean isPlayinglistEmpty();

    /**
     * Return length of playing list
     */
    int getPlayinglistLength();

    /**
     * Get played songs list
     */
    List<SongBean> getPlayedSongs();

    /**
     * Check current play is one shot
     */
    boolean isOneShot();

    /**
     * List form of addNextPlay: add songs to be played after the current song.
     */
    void addNextPlay(List<SongBean> songList);

    /**
     * Set whether should toast when play fails due to no network
     */
    void setAllowNoNetToast(boolean allow);

    /**
     * Return current play duration
     */
    long getDuration();

    /**
     * Return current Playing song.
     */
    SongBean getNowPlayingSong();

    /**
     * Return current buffer data percentage
     */
    int getBufferPercent();

    /**
     * Return previous song info
     */
    SongBean getPrevSongInfo();

    /**
     * Return current playlist id
     */
    long getCurrentPlaylistId();

    /**
     * Remove songs from play queue
     */
    void deletePlayingSong(long playListId, String playListQualityType, SongBean[] songs);

    /**
     * Play music item
     *
     * @param bean is the play track
     */
    void playMusicItem(SongBean bean);

    /**
     * Play all item from playInfoBean
     */
    void playAll(PlayInfoBean playInfoBean);

    /**
     * Return current play quality
     */
    int getPlayQuality();

    /**
     * Update songs of the playing list
     *
     * @param oldListId the playlist id
     * @param oldQualityType the playlist quality type
     * @param songs the songs to update
     */
    void updatePlayingSong(long oldListId, String oldQualityType, SongBean[] songs);

    /**
     * Set driving mode
     */
    void setDrivingMode(boolean start);

    /**
     * Check whether the system can play the given quality type
     */
    boolean canSystemPlay(String currentQualityType);

    /**
     * Goto previous music item
     */
    void prev();

    /**
     * Go to previous song immediately
     */
    void prevImmediately();

    /**
     * Return current online playing list type
     */
    String getOnlinePlaylistType();

    /**
     * update online queue infos
     */
    void updateSongInfos(List<SongBean> songs, String qualityType, String id);

    /**
     * If player is initializing and going to play online music,it will return true
     */
    boolean isOnlinePreperaing();

    /**
     * Return online current playlist id
     */
    String getOnlineCurrentPlaylistId();

    /**
     * Return cover url
     */
    String getCoverUrl();
}
