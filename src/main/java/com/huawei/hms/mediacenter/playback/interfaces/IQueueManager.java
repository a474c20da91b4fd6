/*
 * Adds init and exit lifecycle calls to the base playback queue operations.
 */
package com.huawei.hms.mediacenter.playback.interfaces;

import com.huawei.hms.mediacenter.data.bean.SongBean;

/**
 * Interface for queue manager
 *
 */
public interface IQueueManager<D extends SongBean> extends IQueueBase<D> {
    void init();

    void exit();
}
