package com.huawei.hms.mediacenter.musicbase.server.datasource.impl;

import android.os.RemoteException;

/**
 * CacheCallback <br>
 */
public interface CacheCallback<T> {
    /**
     * onSuccessFromCache <br>
     *
     */
    void onSuccessFromCache(T result);

    /**
     * onFailedFromCache <br>
     *
     */
    void onFailedFromCache() throws RemoteException;
}
