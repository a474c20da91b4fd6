/*
 * Turns the network type strings from NetworkStartup into NetType values and keeps the result in
 * its own LiveData. Connectivity calls are passed straight to NetworkStartup.
 */
package com.huawei.hms.mediacenter.musicbase.system;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.huawei.hms.common.livedata.LimitChangeLiveData;
import com.huawei.hms.common.utils.NetworkStartup;
import com.huawei.hms.common.utils.ObjectMapper;

public class SystemServiceImpl implements SystemService {
    /**
     * "WiFi", "2G", "3G" and "4G" map to their NetType values, and any other string maps to
     * UKnown.
     */
    public final ObjectMapper<String, SystemService.NetType> netTypeMapper = ObjectMapper.<String, SystemService.NetType>builder().apply("WiFi", SystemService.NetType.Wifi).apply("2G", SystemService.NetType.M2G).apply("3G", SystemService.NetType.M3G).apply("4G", SystemService.NetType.M4G).applyDefault(SystemService.NetType.UKnown).build();
    public final MutableLiveData<SystemService.NetType> networkTypeLive = new LimitChangeLiveData<>();

    public SystemServiceImpl() {
        // postValue delivers the value later, on the main thread. A getNetworkType call made right
        // after construction can therefore still see null.
        this.networkTypeLive.postValue(this.netTypeMapper.get(NetworkStartup.getNetworkType()));
        // The observer is never removed. Each SystemServiceImpl therefore stays registered for as
        // long as NetworkStartup's LiveData lives, and creating more instances adds more
        // observers.
        NetworkStartup.getInstance().getLiveNetworkType().observeForever(new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // setValue is used here because observer callbacks run on the main thread.
                SystemServiceImpl.this.networkTypeLive.setValue(SystemServiceImpl.this.netTypeMapper.get(str));
            }
        });
    }

    @Override // com.huawei.hms.mediacenter.musicbase.system.SystemService
    public LiveData<Boolean> getLiveConnect() {
        // Returns NetworkStartup's LiveData directly rather than a copy held by this class.
        return NetworkStartup.getInstance().getLiveConnect();
    }

    @Override // com.huawei.hms.mediacenter.musicbase.system.SystemService
    public LiveData<SystemService.NetType> getLiveNetwork() {
        return this.networkTypeLive;
    }

    @Override // com.huawei.hms.mediacenter.musicbase.system.SystemService
    public SystemService.NetType getNetworkType() {
        // Returns the last value delivered to networkTypeLive. This is null until the first
        // postValue or setValue arrives.
        return this.networkTypeLive.getValue();
    }

    @Override // com.huawei.hms.mediacenter.musicbase.system.SystemService
    public boolean isNetworkConn() {
        return NetworkStartup.isNetworkConn();
    }
}
