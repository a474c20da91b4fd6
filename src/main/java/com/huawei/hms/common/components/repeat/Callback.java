package com.huawei.hms.common.components.repeat;

import android.os.RemoteException;

/**
 * Result of an asynchronous call: the value on success, or an error code and message.
 *
 * @param <T> type of the result
 */
public interface Callback<T> {
    void onSuccess(T result) throws RemoteException;

    void onError(int errorCode, String errorMsg) throws RemoteException;
}
