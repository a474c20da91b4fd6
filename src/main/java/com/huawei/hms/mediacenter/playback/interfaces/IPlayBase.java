/*
 * Declares the core transport controls and state queries a player exposes, including position,
 * duration, seek and playback speed.
 */
package com.huawei.hms.mediacenter.playback.interfaces;

/**
 * Interface for player base operate
 *
 */
public interface IPlayBase {
    boolean open(Object object, boolean isPlayBackground);

    void start(boolean isPlayBackground);

    void pause();

    void stop();

    boolean isPlaying();

    long position();

    long duration();

    long seek(long whereto);

    float getPlaySpeed();

    void setPlaySpeed(float speed);
}
