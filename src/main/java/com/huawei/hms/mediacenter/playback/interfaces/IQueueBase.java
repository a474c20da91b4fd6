package com.huawei.hms.mediacenter.playback.interfaces;

import com.huawei.hms.mediacenter.data.bean.SongBean;

import java.util.Collection;
import java.util.List;

/**
 * Interface for base operate of playback queue
 *
 */
public interface IQueueBase<D extends SongBean> {
    /**
     * MODE_SHUFFLE_OFF: play mode: shuffle off
     */
    int MODE_SHUFFLE_OFF = 0;

    /**
     * MODE_SHUFFLE_ON: play mode: shuffle on
     */
    int MODE_SHUFFLE_ON = 1;

    /**
     * MODE_REPEAT_ALL: play mode: repeat all in queue
     */
    int MODE_REPEAT_ALL = 2;

    /**
     * MODE_REPEAT_SELF: play mode repeat one
     */
    int MODE_REPEAT_SELF = 3;

    /**
     * MODE_HEART_BEAT: play mode: heart beat
     */
    int MODE_HEART_BEAT = 4;

    /**
     * Seek music by a certain alternative strategy under different play mode.
     *
     * @param isMuteReSeek mute change flag(invoke stop before change music).
     * @param isAddBadCase add to bad case while get audio info error
     */
    boolean next(boolean isMuteReSeek, boolean isAddBadCase);

    /**
     * Seek to previous music.
     *
     * @param isAddBadCase add to bad case while get audio info error
     */
    boolean prev(boolean isAddBadCase);

    /**
     * Remove audio list from play list and refresh cache position.
     *
     * @param removeSongs list to remove
     * @param isChange refresh cache position flag
     */
    void removeSongs(Collection<D> removeSongs, boolean isChange);

    /**
     * Append songs list to play list.
     *
     * @param songsList list to add
     * @param isChange refresh cache position flag
     */
    void addSongs(List<D> songsList, boolean isChange);

    /**
     * Set queue position.
     */
    boolean setQueuePosition(int position);

    /**
     * Set the songs list to play.
     *
     * @param songsList list to set
     * @param playPosition which item to play
     * @param playlistId playlist id for playback
     * @param coverName picture path
     * @param coverUrl picture url
     * @param playlistOnlineId playlist online id
     * @param playlistOnlineType playlist online type
     */
    void setPlaylist(Collection<D> songsList, int playPosition, long playlistId, String coverName, String coverUrl,
            String playlistOnlineId, String playlistOnlineType);

    /**
     * Get current playing playback information
     */
    D getCurrentInfo();

    /**
     * Get current playlist id
     */
    long getCurrentPlaylistId();

    /**
     * Get playlist cover name
     */
    String getCoverName();

    /**
     * Get playlist online id
     */
    String getPlaylistOnlineId();

    /**
     * Get playlist online type
     */
    String getPlaylistOnlineType();

    /**
     * Set media queue to loop, to shuffle, or repeat single item
     *
     * @param newName play mode
     * @return true: mode changed
     */
    boolean setPlayMode(int newName);

    /**
     * Get media queue play mode
     *
     * @return play mode
     */
    int getPlayMode();

    /**
     * The flag picks which list is returned. Every element is a SongBean because D is bounded by
     * it.
     */
    Collection<D> getList(boolean isCurrentPlayer);

    /**
     * Counts the songs in the queue. Valid queue positions are expected to fall below this length.
     */
    int getQueueLength();

    /**
     * Same index space as setQueuePosition and the playPosition argument of setPlaylist.
     */
    int getQueuePosition();

    /**
     * Read back from what setPlaylist stored, alongside the cover name.
     */
    String getCoverUrl();
}
