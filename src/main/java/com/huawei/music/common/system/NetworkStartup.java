/*
 * Tracks device connectivity in one shared instance. A broadcast receiver refreshes the mobile,
 * Wi-Fi and Bluetooth flags from ConnectivityManager on each connectivity change and publishes the
 * result to NetworkStateNotifier and to LiveData. A phone-state listener keeps a static signal
 * level up to date. isNetworkStateConnected sets blocked whenever a queried network reports
 * BLOCKED, and retryIfBlocked clears it and reads everything again. Both isConnected and the
 * screen-on broadcast go through that retry. The constructor registers both listeners, so
 * ContextHolder must already hold a context when the class is first used.
 */
package com.huawei.music.common.system;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;

import java.lang.reflect.Method;

import unnamed.ContextHolder;
import unnamed.LogUtils;
import unnamed.MutableLiveData;
import unnamed.NetworkStateNotifier;
import unnamed.ReflectionUtils;
import unnamed.SafeMutableLiveData;
import unnamed.VersionInfo;

public final class NetworkStartup {
    private static final String TAG = "NetworkStartup";

    /**
     * Multipliers that turn the level from SignalStrength.getLevel into signalLevel; which one
     * applies depends on VersionInfo.Current.level.
     */
    private static final int MAX_SS_LEVEL_KITKAT = 25;

    private static final int MAX_SS_LEVEL_JB_MR2 = 20;

    private static final String SIGNAL_STRENGTH_NAME = "android.telephony.SignalStrength";

    private static final String SIGNAL_LEVEL = "getLevel";

    /**
     * Created eagerly when the class is loaded, so the receiver and listener are registered on the
     * first access to NetworkStartup.
     */
    public static final NetworkStartup instance = new NetworkStartup();

    /**
     * Written only by ConnectionChangeReceiver, so it changes on connectivity broadcasts but not
     * on the refresh done by retryIfBlocked.
     */
    public final MutableLiveData<Boolean> connectedLiveData = new SafeMutableLiveData<>();

    public final MutableLiveData<String> networkTypeLiveData = new SafeMutableLiveData<>();

    /**
     * 移动网络连接状态
     */
    public boolean mobileConnected;

    /**
     * WIFI连接状态
     */
    public boolean wifiConnected;

    /**
     * 蓝牙连接状态
     */
    public boolean bluetoothConnected;

    /**
     * 是否结束初始化
     */
    public boolean ready = false;

    /**
     * Set from the active network's extra info when mobile is up and to "WiFi" when Wi-Fi or
     * Bluetooth is up; it keeps its previous value when none is connected.
     */
    public String apn;

    public String networkType;

    /**
     * 是否出现网络阻塞状态（block）
     */
    public boolean blocked;

    public ConnectionChangeReceiver connectionReceiver = new ConnectionChangeReceiver();

    /**
     * Static, so shared by all instances; it stays 0 until the signal listener stores its first
     * reading.
     */
    public static int signalLevel = 0;

    public Method levelMethod;

    public NetworkStartup() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Screen-on is added only from Android N up; on older releases the blocked retry runs only
        // through isConnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            filter.addAction("android.intent.action.SCREEN_ON");
        }
        // The listen call below passes 256, which is PhoneStateListener's LISTEN_SIGNAL_STRENGTHS
        // flag, so only signal-strength changes reach SignalStrengthListener.
        ContextHolder.getContext().registerReceiver(this.connectionReceiver, filter);
        ((TelephonyManager) ContextHolder.getContext().getSystemService("phone")).listen(new SignalStrengthListener(), 256);
    }

    public static boolean isConnected() {
        // Always uses the shared instance and runs the blocked retry first, so a call may query
        // ConnectivityManager again before it answers.
        return instance.checkConnected(true);
    }

    public final boolean updateNetworkState() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) ContextHolder.getContext().getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        // Type codes are ConnectivityManager's: 0 mobile, 1 Wi-Fi, 9 Ethernet, 7 Bluetooth, with
        // Ethernet counted toward wifiConnected. Each query may also set blocked.
        this.mobileConnected =
                isNetworkStateConnected(connectivityManager, 0, NetworkInfo.State.CONNECTED);
        this.wifiConnected =
                isNetworkStateConnected(connectivityManager, 1, NetworkInfo.State.CONNECTED)
                        || isNetworkStateConnected(connectivityManager, 9,
                        NetworkInfo.State.CONNECTED);
        this.bluetoothConnected =
                isNetworkStateConnected(connectivityManager, 7, NetworkInfo.State.CONNECTED);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (this.mobileConnected) {
            // Mobile takes precedence: with both mobile and Wi-Fi up, apn is the mobile extra
            // info, not "WiFi".
            this.apn = networkInfo == null ? null : networkInfo.getExtraInfo();
        } else if (this.wifiConnected || this.bluetoothConnected) {
            this.apn = "WiFi";
        }
        this.networkType = getNetworkTypeName(networkInfo);
        // Posted rather than set, unlike connectedLiveData, which the receiver sets with setValue.
        networkTypeLiveData.postValue(networkType);
        this.ready = true;
        return true;
    }

    public final String getNetworkTypeName(NetworkInfo info) {
        // Returns "WiFi", "2G", "3G", "4G" or the empty string, and logs the reason in each empty
        // case.
        String networkType = "";
        String errorType = "Unknown NetworkType";
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = "WiFi";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Example: a mobile network with subtype LTE returns "4G" at once, while a subtype
                // not listed falls to default, is logged, and yields the empty string.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS :
                    case TelephonyManager.NETWORK_TYPE_EDGE :
                    case TelephonyManager.NETWORK_TYPE_CDMA :
                    case TelephonyManager.NETWORK_TYPE_1xRTT :
                    case TelephonyManager.NETWORK_TYPE_IDEN :
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_UMTS :
                    case TelephonyManager.NETWORK_TYPE_EVDO_0 :
                    case TelephonyManager.NETWORK_TYPE_EVDO_A :
                    case TelephonyManager.NETWORK_TYPE_HSDPA :
                    case TelephonyManager.NETWORK_TYPE_HSUPA :
                    case TelephonyManager.NETWORK_TYPE_HSPA :
                    case TelephonyManager.NETWORK_TYPE_EVDO_B :
                    case TelephonyManager.NETWORK_TYPE_EHRPD :
                    case TelephonyManager.NETWORK_TYPE_HSPAP :
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_LTE :
                        return "4G";
                    default :
                        errorType = "Unknown Mobile NetworkType";
                        break;
                }
                LogUtils.info(TAG, errorType);
            } else {
                LogUtils.info(TAG, errorType);
            }
        } else {
            errorType = "Unknown NetConnect";
            LogUtils.info(TAG, errorType);
        }

        return networkType;
    }

    public final boolean checkConnected(boolean checkBlock) {
        if (checkBlock) {
            // The retry runs before the flags are read, so a pending blocked state is refreshed
            // first and this returns the fresh result.
            retryIfBlocked();
        }
        return this.mobileConnected || this.wifiConnected || this.bluetoothConnected;
    }

    /**
     * Reads the network state again once a blocked state has been seen.
     */
    public final void retryIfBlocked() {
        // Cleared before the refresh, so a BLOCKED state seen during that refresh sets the flag
        // again for the next retry.
        if (this.blocked) {
            this.blocked = false;
            updateNetworkState();
        }
    }

    public boolean isNetworkStateConnected(ConnectivityManager connectivityManager, int type,
                                           NetworkInfo.State expectState) {
        if (connectivityManager == null) {
            return false;
        }
        boolean isConnected = false;
        NetworkInfo netInfo = connectivityManager.getNetworkInfo(type);
        LogUtils.info(TAG, "network:" + netInfo);
        if (netInfo != null) {
            NetworkInfo.State state = netInfo.getState();
            // Any queried type that reports BLOCKED sets the shared flag, whatever its connected
            // state; only retryIfBlocked clears it.
            if (NetworkInfo.DetailedState.BLOCKED == netInfo.getDetailedState()) {
                LogUtils.warn(TAG, "Block state occurred!");
                this.blocked = true;
            }
            isConnected = (state != null) && (state == expectState);
        } else if (ConnectivityManager.TYPE_ETHERNET == type) {
            netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && ConnectivityManager.TYPE_ETHERNET == netInfo.getType()) {
                NetworkInfo.State state = netInfo.getState();
                isConnected = (state != null) && (state == expectState);
            }
        }
        return isConnected;
    }

    public static boolean refreshNetworkState(NetworkStartup startup) {
        return startup.updateNetworkState();
    }

    public static MutableLiveData<Boolean> getConnectedLiveData(NetworkStartup startup) {
        return startup.connectedLiveData;
    }

    public static void retryBlockedUpdate(NetworkStartup startup) {
        startup.retryIfBlocked();
    }

    public class ConnectionChangeReceiver extends SafeBroadcastReceiver {
        @Override
        public void onReceiveMsg(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.info(TAG, "action = " + action);
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                NetworkStartup.refreshNetworkState(NetworkStartup.this);
                // isConnected goes through the shared instance and may refresh once more if the
                // refresh just above saw a blocked state.
                boolean connected = isConnected();
                // The notifier is told before the LiveData is set, so its listeners run first.
                NetworkStateNotifier.getInstance().onNetworkChanged(connected);
                getConnectedLiveData(NetworkStartup.this).setValue(connected);
            } else if ("android.intent.action.SCREEN_ON".equals(action)) {
                // Screen-on refreshes only when a blocked state is pending, and it publishes
                // nothing to the notifier or the LiveData.
                retryBlockedUpdate(NetworkStartup.this);
            }
        }
    }

    private class SignalStrengthListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            if (signalStrength == null) {
                return;
            }
            try {
                if (levelMethod == null) {
                    levelMethod = ReflectionUtils.findMethod(SIGNAL_STRENGTH_NAME, SIGNAL_LEVEL);
                }
                Object ret = ReflectionUtils.invokeMethod(levelMethod, signalStrength);
                // A result that is not an Integer leaves signalLevel unchanged.
                if (ret instanceof Integer) {
                    int scale;
                    if (VersionInfo.Current.level < 11) {
                        scale = MAX_SS_LEVEL_KITKAT;
                    } else {
                        scale = MAX_SS_LEVEL_JB_MR2;
                    }
                    // Example: getLevel 3 gives 3 × 25 = 75 when VersionInfo.Current.level is
                    // below 11, and 3 × 20 = 60 otherwise.
                    NetworkStartup.signalLevel = (Integer) ret * scale;
                }
            } catch (IllegalArgumentException e) {
                LogUtils.error(TAG, "IllegalArgumentException getLevel fail..", e);
            }
        }
    }

}
