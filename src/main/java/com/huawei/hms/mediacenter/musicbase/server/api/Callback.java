/*
 * Receives the result of an asynchronous call: an int code on failure, or the typed value on
 * success.
 */
package com.huawei.hms.mediacenter.musicbase.server.api;

public interface Callback<T> {
    void onError(int i);

    void onSuccess(T t);
}
