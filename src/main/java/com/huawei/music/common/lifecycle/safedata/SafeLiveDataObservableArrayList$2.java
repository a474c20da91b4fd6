/*
 * When the lifecycle owner is destroyed, removes the stored list-change callback from the stored
 * data list, so the list stops notifying it; both fields must be set before that event.
 */
package com.huawei.music.common.lifecycle.safedata;

import com.huawei.music.common.lifecycle.lifecycle.LifecycleObserverImpl;

import unnamed.LifecycleOwner;
import unnamed.ObservableDataList;
import unnamed.ObservableList;

public class SafeLiveDataObservableArrayList$2 extends LifecycleObserverImpl {

    public ObservableDataList dataList;

    public ObservableList.OnListChangedCallback observer;

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.dataList.removeOnListChangedCallback(this.observer);
    }
}
