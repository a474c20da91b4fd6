/*
 * Keeps one process-wide view of connectivity: flags for mobile, for Wi-Fi or ethernet, and for
 * the bluetooth type, plus a connection name and a type label such as "4G" or "WiFi". Creating
 * INSTANCE at class load registers a broadcast receiver on the application context and reads state
 * once through startup and initNetworkState. Each connectivity broadcast rereads the state, then
 * notifies NetworkStateHelper listeners and the isConnect LiveData. A screen-on broadcast rereads
 * only when a blocked network was seen, and terminate unregisters the receiver.
 */
package com.huawei.hms.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.LogManager;

import com.huawei.hms.common.components.security.SafeBroadcastReceiver;
import com.huawei.hms.common.livedata.LimitChangeLiveData;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.system.IStartup;
import com.huawei.hms.common.system.ITerminate;

public final class NetworkStartup implements IStartup, ITerminate {
    public static final String TAG = "NetworkStartup";

    /**
     * Built during class initialization, so the first use of any static member registers the
     * receiver and queries connectivity; Environment's application context must already be
     * available by then.
     */
    public final static NetworkStartup INSTANCE = new NetworkStartup();

    public static final String WIFI = "WiFi";

    public ConnectionChangeReceiver mNetworkStateReceiver;

    /* 判断手机是否能连接到网络 */
    public final MutableLiveData<Boolean> isConnect = new LimitChangeLiveData<>();

    /* 当前连接的网络类型 */
    public final MutableLiveData<String> networkTypeLive = new LimitChangeLiveData<>();

    public boolean mobileConn;

    public boolean wifiConn;

    public boolean bluetoothConn;

    /**
     * Null only until state is first read; afterwards an empty string means not connected or not
     * recognized.
     */
    public String networkType;

    /**
     * Set to the active network's extra info when mobile is connected, or to WIFI for Wi-Fi or
     * bluetooth. With no connection neither branch runs, so the previous name stays.
     */
    public String networkName;

    /* 网络状态是否已初始化 */
    public boolean startUpFlag = false;

    /**
     * The receiver is registered before startup runs. Screen-on is only listened for from Android
     * N, so on older releases a blocked state is rechecked only on the next connectivity broadcast
     * or isNetworkConn call.
     */
    public NetworkStartup() {
        this.mNetworkStateReceiver = new ConnectionChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            filter.addAction(Intent.ACTION_SCREEN_ON);
        }

        Environment.getApplicationContext().registerReceiver(mNetworkStateReceiver, filter);

        // 初始化网络状态
        startup();
    }

    /**
     * 单例
     *
     * @return 实例
     */
    public static NetworkStartup getInstance() {
        return INSTANCE;
    }

    /**
     * 取NetworkName的值
     *
     * @return NetworkName
     */
    public static String getNetworkName() {
        return getInstance().networkName;
    }

    /**
     * 取NetworkType的值
     *
     * @return NetworkType
     */
    public static String getNetworkType() {
        // Computes the label lazily while it is null. Without a ConnectivityManager it returns an
        // empty string without storing it, so a later call tries again.
        if (getInstance().networkType == null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)Environment
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return "";
            }
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            getInstance().networkType = getInstance().getNetworkType(netInfo);
        }
        return getInstance().networkType;
    }

    /**
     * Returns false without touching any field when ConnectivityManager is unavailable, which
     * leaves startUpFlag false so the next startup call retries. postValue lets this run off the
     * main thread, and LiveData delivers the value later on the main thread.
     */
    private boolean initNetworkState() {
        ConnectivityManager connectivityManager = (ConnectivityManager)Environment.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        mobileConn = validateConn(connectivityManager, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
        wifiConn = validateConn(connectivityManager, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED)
            || validateConn(connectivityManager, ConnectivityManager.TYPE_ETHERNET, NetworkInfo.State.CONNECTED);
        // This type number differs from the one validateConn compares against, so this call can
        // only succeed through getNetworkInfo.
        int bluetoothNetworkType = 7;
        bluetoothConn = validateConn(connectivityManager, bluetoothNetworkType, NetworkInfo.State.CONNECTED);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (mobileConn) {
            networkName = (networkInfo != null) ? networkInfo.getExtraInfo() : null;
        } else if (wifiConn || bluetoothConn) {
            networkName = WIFI;
        }
        networkType = getNetworkType(networkInfo);
        networkTypeLive.postValue(networkType);
        startUpFlag = true;
        return true;
    }

    /**
     * With initIfBlock set, it first rereads state if a blocked network was flagged, then reports
     * connected when any of the three flags is set.
     */
    private boolean isConn(boolean initIfBlock) {
        if (initIfBlock) {
            reInitIfBlock();
        }
        return mobileConn || wifiConn || bluetoothConn;
    }

    /**
     * 取mobileConn的值
     *
     * @return mobileConn
     */
    public static boolean isMobileConn() {
        return getInstance().mobileConn;
    }

    /**
     * 取Conn的值
     *
     * @return Conn
     */
    public static boolean isNetworkConn() {
        return getInstance().isConn(true);
    }

    /**
     * 取wifiConn的值
     *
     * @return wifiConn
     */
    public static boolean isOnlyWifiConn() {
        return getInstance().wifiConn;
    }

    /**
     * Unlike isOnlyWifiConn, this counts a bluetooth connection as Wi-Fi, matching how networkName
     * is set.
     */
    public static boolean isWifiConn() {
        return getInstance().wifiConn || getInstance().bluetoothConn;
    }

    /**
     * needCheck is cleared before rereading; if the network is still blocked, validateConn sets it
     * again and the next check retries.
     */
    private void reInitIfBlock() {
        if (needCheck) {
            needCheck = false;
            initNetworkState();
        }
    }

    public LiveData<Boolean> getLiveConnect() {
        return isConnect;
    }

    public LiveData<String> getLiveNetworkType() {
        return networkTypeLive;
    }

    /**
     * Once a read has succeeded, later calls return true without querying again.
     */
    @Override
    public boolean startup() {
        // 初始化网络状态
        if (startUpFlag) {
            return true;
        }
        LogManager.info(TAG, "startup");
        return initNetworkState();
    }

    @Override
    public void terminate() {
        Environment.getApplicationContext().unregisterReceiver(mNetworkStateReceiver);
    }

    /**
     * Set by validateConn on a BLOCKED detailed state and consumed by reInitIfBlock.
     */
    public boolean needCheck;

    /**
     * True only when info for type exists and its coarse state equals state; a BLOCKED detailed
     * state flags needCheck but leaves the result alone. If no info exists and type equals the
     * number in bluetoothNetworkType, the active network is used instead when its type matches.
     */
    public boolean validateConn(ConnectivityManager cm, int type, NetworkInfo.State state) {
        if (cm == null) {
            return false;
        }
        boolean validateResult = false;
        NetworkInfo network = cm.getNetworkInfo(type);
        LogManager.info(TAG, "network:" + network);
        if (network != null) {
            NetworkInfo.State networkState = network.getState();
            if (NetworkInfo.DetailedState.BLOCKED == network.getDetailedState()) {
                LogManager.warn(TAG, "Block state occurred!");
                needCheck = true;
            }
            if (networkState != null && networkState == state) {
                validateResult = true;
            }
            return validateResult;
        }

        int bluetoothNetworkType = 9;
        if (bluetoothNetworkType == type) {
            network = cm.getActiveNetworkInfo();
            if (network != null && bluetoothNetworkType == network.getType()) {
                NetworkInfo.State networkState = network.getState();
                if (networkState != null && networkState == state) {
                    validateResult = true;
                }
            }
        }
        return validateResult;
    }

    /**
     * Returns an empty string for a missing or disconnected network, "WiFi" for Wi-Fi, and a
     * generation label for listed mobile subtypes. Ethernet, bluetooth and unlisted mobile
     * subtypes also give an empty string. Example: LTE gives "4G" and HSPAP gives "3G".
     */
    private String getNetworkType(NetworkInfo netInfo) {
        String networkType = "";

        if (netInfo == null || !netInfo.isConnected()) {
            LogManager.info(TAG, "Unknown NetConnect");
            return networkType;
        }

        if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = "WiFi";
        } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (netInfo.getSubtype()) {

                // 2G classification code
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkType = "2G";
                    break;

                // 3G classification code
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    networkType = "3G";
                    break;

                // 4G classification code
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType = "4G";
                    break;

                default:
                    LogManager.info(TAG, "Unknown Mobile NetworkType");
                    break;
            }
        } else {
            LogManager.info(TAG, "Unknown NetworkType");
        }
        return networkType;
    }

    public class ConnectionChangeReceiver extends SafeBroadcastReceiver {
        @Override
        public void onReceiveMsg(Context context, Intent intent) {
            String action = intent.getAction();
            LogManager.info(TAG, "action = " + action);
            // State is reread before isNetworkConn so that listeners and isConnect see the new
            // value. Unlike postValue, setValue needs the main thread, which is where receivers
            // registered without a handler are called.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // 更新网络状态
                initNetworkState();

                // 通知有关联的组件
                boolean currendNetworkConn = isNetworkConn();
                NetworkStateHelper.getInstance().networkChange(currendNetworkConn);
                isConnect.setValue(currendNetworkConn);
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                reInitIfBlock();
            }
        }
    }
}
