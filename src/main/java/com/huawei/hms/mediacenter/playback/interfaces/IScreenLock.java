package com.huawei.hms.mediacenter.playback.interfaces;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Interface to control the lock screen
 *
 */
public interface IScreenLock {

    /**
     * Get media session token of the application
     *
     * @return MediaSessionCompat.Token
     */
    MediaSessionCompat.Token getMediaSessionToken();

    /**
     * Set play state
     *
     * @param playState current play state
     */
    void setPlayState(int playState);

    /**
     * Send media session event
     *
     * @param eventName event name
     * @param extras extra data
     */
    void sendMediaSessionEvent(String eventName, Bundle extras);

    /**
     * Updates the metadata based on current song
     */
    void updateMetadata();

    /**
     * Release the screen lock
     */
    void releaseScreenLock();
}
