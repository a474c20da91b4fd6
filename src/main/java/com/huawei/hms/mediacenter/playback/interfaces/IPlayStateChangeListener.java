package com.huawei.hms.mediacenter.playback.interfaces;

/**
 * Listener of the player state
 *
 */
public interface IPlayStateChangeListener {
    /**
     * Invoke when error happen while playing
     *
     * @param fromApp true: play was requested by the app
     * @param prepared true: error happen just after prepare
     * @param what error type
     * @param retry true: error will retry in next
     */
    void onError(boolean fromApp, boolean prepared, int what, boolean retry);

    /**
     * Prepare completed,notify request play if need
     *
     * @param fromApp true: play was requested by the app
     * @param prepared true: player is prepared
     */
    void onReadyPlay(boolean fromApp, boolean prepared);

    /**
     * Player inform song end.
     *
     * @param fromApp true: play was requested by the app
     */
    void onComplete(boolean fromApp);
}
