/*
 * Reads and writes listening settings kept in the share_prefrence_settings preferences: a quality
 * string for each network state and several boolean switches read with false as their default.
 * When the Wi-Fi or data quality is empty, getDefault asks the DefaultHandler registered under the
 * matching key in DEFAULT_HANDLERS. It falls back to "1", the standard quality, if no handler is
 * registered or the handler returns an empty value. The no-network quality skips the handler and
 * goes straight to "1".
 */
package com.huawei.hms.mediacenter.utils;

import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.data.local.shareprefrence.SharePrefrenceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SettingsHelper
 */
public final class SettingsHelper {
    /**
     * 收藏库中正版和可正常播放的非会员歌曲自动下载开关Key值
     */
    public static final String LISTENSAVE_PAY_LIB_SONG = "listensave_pay_lib_song";

    /**
     * 收听自动保存正版或可播放的非会员歌曲Key值
     */
    public static final String LISTENSAVE_FREE_SONG = "listensave_free_song";

    public static final String PLAY_USE_DATA = "playUseData";

    /**
     * No entry is added in this class; while the map has no handler for a key, getDefault returns
     * its defaultValue. ConcurrentHashMap rejects null keys, so getDefault must not be given null.
     */
    public static final ConcurrentHashMap<String, DefaultHandler> DEFAULT_HANDLERS = new ConcurrentHashMap<>();

    /**
     * 获取Wifi网络下的质量值,若无,则取配置服务下发值
     * @return  Wifi网络下的质量值
     */
    public static String getSettingWiFiQualityType() {
        String qualityType = SharePrefrenceUtils.getSPData("share_prefrence_settings",
                "listenWifi");
        // An empty stored string counts the same as a missing one; for example, with no listenWifi
        // entry and no handler, this returns "1".
        if (StringUtils.isEmpty(qualityType)) {
            qualityType = getDefault(DefaultHandler.WIFI_LISTEN_QUALITY, String
                    .valueOf(PlayQualityType.PLAYING_QUALITY_STANDARD));
        }
        return qualityType;
    }

    /**
     * 获取非Wifi网络（含运营商及无网络状态）下的质量值,若无,则取配置服务下发值
     * @return 非Wifi网络（含运营商及无网络状态）下的质量值
     */
    public static String getSettingDataQualityType() {
        String qualityType = SharePrefrenceUtils.getSPData("share_prefrence_settings",
                "listenData");
        if (StringUtils.isEmpty(qualityType)) {
            qualityType = getDefault(DefaultHandler.DATA_LISTEN_QUALITY,
                    String.valueOf(PlayQualityType.PLAYING_QUALITY_STANDARD));
        }
        return qualityType;
    }

    /**
     * 获取无网络（非运营商网络下）下的质量值,若无,则使用标准音质
     * @return 无网络（非运营商网络下）下的质量值
     */
    public static String getSettingNoNetworkQualityType() {
        String qualityType = SharePrefrenceUtils.getSPData("share_prefrence_settings",
                "listenNoNetwork");
        if (StringUtils.isEmpty(qualityType)) {
            qualityType = String.valueOf(PlayQualityType.PLAYING_QUALITY_STANDARD);
        }
        return qualityType;
    }

    /**
     * 设置非Wifi网络（含运营商及无网络状态）下的质量值
     * @param qualityType 非Wifi网络（含运营商及无网络状态）下的质量值
     */
    public static void setSettingDataQualityType(String qualityType) {
        SharePrefrenceUtils.setSPData("share_prefrence_settings",
                "listenData", qualityType);
    }

    /**
     * 设置Wifi网络下的质量值
     * @param qualityType Wifi网络下的质量值
     */
    public static void setSettingWiFiQualityType(String qualityType) {
        SharePrefrenceUtils.setSPData("share_prefrence_settings",
                "listenWifi", qualityType);
    }

    /**
     * 设置无网络（非运营商网络下）下的质量值
     * @param qualityType 无网络（非运营商网络下）下的质量值
     */

    public static void setSettingNoNetworkQualityType(String qualityType) {
        // Setters store the string as given, with no check that it is one of the PlayQualityType
        // codes, so any value written here is what PlayCacheHelper later parses.
        SharePrefrenceUtils.setSPData("share_prefrence_settings",
                "listenNoNetwork", qualityType);
    }

    /**
     * 获取当前收藏库中正版和可正常播放的非会员歌曲自动下载开关值
     * @return 获取当前收藏库中正版和可正常播放的非会员歌曲自动下载开关值
     */
    public static boolean getLibPaySongData() {
        return SharePrefrenceUtils.getSPBooleanData("share_prefrence_settings",
                LISTENSAVE_PAY_LIB_SONG, false);
    }

    /**
     * 获取当前收听自动保存正版或可播放的非会员歌曲值
     * @return  收听自动保存正版或可播放的非会员歌曲值
     */
    public static boolean getListenSaveFreeSongData() {
        return SharePrefrenceUtils.getSPBooleanData("share_prefrence_settings",
                LISTENSAVE_FREE_SONG, false);
    }

    /**
     * getPlayUseData
     *
     * @return boolean值
     */
    public static boolean getPlayUseData() {
        return SharePrefrenceUtils.getSPBooleanData("share_prefrence_settings",
                PLAY_USE_DATA, false);
    }

    /**
     * setPlayUseData
     *
     * @param playUseData playUseData
     */

    public static void setPlayUseData(boolean playUseData) {
        SharePrefrenceUtils.setSPBooleanData("share_prefrence_settings", PLAY_USE_DATA,
                playUseData);
    }

    /**
     * The handler's result replaces defaultValue only when it is non-empty; a handler returning ""
     * or null still yields defaultValue, for example "1" from the quality getters.
     */
    public static String getDefault(@DefaultHandler.Key String key, String defaultValue) {
        String value = null;
        DefaultHandler handler = DEFAULT_HANDLERS.get(key);
        if (handler == null) {
            value = defaultValue;
        } else {
            value = handler.getDefault();
        }
        return StringUtils.isEmpty(value) ? defaultValue : value;
    }

    /*
       DefaultHandler
     */
    public interface DefaultHandler {
        /**
         * 数据网络下默认音质的键
         */
        String DATA_LISTEN_QUALITY = "DATA_LISTEN_QUALITY";
        /**
         * WiFi网络下默认音质的键
         */
        String WIFI_LISTEN_QUALITY = "WIFI_LISTEN_QUALITY";

        /**
         * Key
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface Key {
        }

        /**
         * Called on every getDefault lookup for its key; the result is not cached.
         */
        String getDefault();
    }
}
