/*
 * Extends the base playback controls with an initialization check and resource release.
 */
package com.huawei.hms.mediacenter.playback.interfaces;

/**
 * Basic player interface
 *
 */
public interface IPlayer extends IPlayBase {
    boolean isInited();

    void release();
}
