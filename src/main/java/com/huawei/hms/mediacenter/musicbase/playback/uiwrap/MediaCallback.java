package com.huawei.hms.mediacenter.musicbase.playback.uiwrap;

import android.os.RemoteException;

import com.huawei.hms.mediacenter.data.bean.PlayInfoBean;
import com.huawei.hms.mediacenter.data.bean.SongBean;

/**
 * For music player
 *
 */
public interface MediaCallback {
    /**
     * This callback method to be called when player state changed.
     *
     * @param playing the playing state change to what
     * @param buffering true is buffering or false
     */
    void onPlayStateChange(boolean playing, boolean buffering) throws RemoteException;

    /**
     * This callback method to be called when playqueue changed.
     */
    void onQueueChanged(PlayInfoBean infoBean) throws RemoteException;

    /**
     * This callback method to be called when it going to play next song.
     */
    void onSongChange(SongBean nowPlayingSong) throws RemoteException;

    /**
     * This callback method to be called last song play completed
     *
     * @param hasError whether playFailed
     */
    void onPlayCompleted(boolean hasError) throws RemoteException;

    /**
     * Song play error callback
     */
    void onPlayError(int code, boolean autoPlay) throws RemoteException;
}
