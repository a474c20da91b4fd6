/*
 * Holds an observable value that ignores any write equal to the current value and lets callers
 * register observers or write values from any thread. Both setValue and postValue first ask
 * isSame, which compares the new value with getValue(), so only a differing value reaches the
 * parent. Observer registration made off the main thread is posted to the main looper, so it takes
 * effect later rather than before the call returns.
 */
package com.huawei.hms.common.livedata;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.huawei.hms.common.utils.StringUtils;

/**
 * LiveData that only accepts values differing from the current one.
 *
 */
public class LimitChangeLiveData<T> extends MutableLiveData<T> {
    private boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Strings are compared through StringUtils.equalsIfBlank. Every other type counts as the same
     * when both values are null or when the current value equals the new one.
     */
    public boolean isSame(T params) {
        boolean isSame;
        T curVal = getValue();
        if (params instanceof String) {
            isSame = StringUtils.equalsIfBlank((String) curVal, (String) params);
        } else {
            isSame = (curVal != null && curVal.equals(params)) || (curVal == null && params == null);
        }
        return isSame;
    }

    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        // LiveData requires observers to be added on the main thread, so other threads defer the
        // registration through a main-looper Handler.
        if (isMainThread()) {
            super.observe(owner, observer);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LimitChangeLiveData.super.observe(owner, observer);
                }
            });
        }
    }

    @Override
    public void observeForever(final Observer<? super T> observer) {
        if (isMainThread()) {
            super.observeForever(observer);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LimitChangeLiveData.super.observeForever(observer);
                }
            });
        }
    }

    @Override
    public void postValue(T value) {
        if (isSame(value)) {
            return;
        }
        // On the main thread the value is set at once, so getValue() and the next isSame check
        // already see it. Other threads fall back to the parent's queued post.
        if (isMainThread()) {
            super.setValue(value);
        } else {
            super.postValue(value);
        }
    }

    @Override
    public void setValue(T value) {
        if (!isSame(value)) {
            super.setValue(value);
        }
    }
}
