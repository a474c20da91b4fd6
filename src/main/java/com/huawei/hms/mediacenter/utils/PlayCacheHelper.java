/*
 * Saves and reads the playback quality under whichever of three settings matches the current
 * network: Wi-Fi, mobile data or none, checked in that order.
 */
package com.huawei.hms.mediacenter.utils;

import app.logging.LogManager;

import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.common.utils.NetworkStartup;

/**
 * 设置SP缓存操作类
 */
public class PlayCacheHelper {

    public static final String TAG = "PlayCacheHelper";

    /**
     * savePlayingQualityType
     *
     * @param qualityType qualityType
     */
    public static void savePlayingQualityType(String qualityType) {
        LogManager.info(TAG, "savePlayingQualityType");
        // Saving uses the same Wi-Fi-then-mobile order as reading, but any other state goes to the
        // no-network setting.
        if (NetworkStartup.isWifiConn()) {
            // 更新Wifi网络下的值
            SettingsHelper.setSettingWiFiQualityType(qualityType);
        } else if (NetworkStartup.isMobileConn()) {
            // 更新Mobile网络下的值
            SettingsHelper.setSettingDataQualityType(qualityType);
        } else {
            // 无网络更新
            SettingsHelper.setSettingNoNetworkQualityType(qualityType);
        }
    }

    /**
     * getPlayingQualityType
     *
     * @return int值
     */
    public static int getPlayingQualityType() {
        String playQuality = null;
        if (NetworkStartup.isWifiConn()) {
            playQuality = SettingsHelper.getSettingWiFiQualityType();
        } else if (NetworkStartup.isMobileConn()) {
            playQuality = SettingsHelper.getSettingDataQualityType();
        } else if (!NetworkStartup.isNetworkConn()) {
            playQuality = SettingsHelper.getSettingNoNetworkQualityType();
        }
        return MathUtils.parseInt(playQuality, PlayQualityType.PLAYING_QUALITY_STANDARD);
    }
}
