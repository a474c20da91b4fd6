/*
 * Reports network connectivity and connection type, both as current values and as observable
 * LiveData streams.
 */
package com.huawei.hms.mediacenter.musicbase.system;

import androidx.lifecycle.LiveData;

public interface SystemService {

    public enum NetType {
        Wifi,
        M4G,
        M3G,
        M2G,
        UKnown
    }

    LiveData<Boolean> getLiveConnect();

    LiveData<NetType> getLiveNetwork();

    NetType getNetworkType();

    boolean isNetworkConn();
}
