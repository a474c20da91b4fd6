/*
 * Reads app settings from two stores: switches sent by the server, held in the private
 * server_config_sp SharedPreferences, and local flags in the music_data and
 * share_prefrence_settings stores reached through SharePrefrenceUtils. getServerConfig is the read
 * path for server switches; keys starting with maintenance_security_ are passed through
 * AES128Encrypter.decrypt and only their key is logged. The boolean helpers compare those strings
 * with "1". The SharedPreferences handle is opened once at class load from the application
 * context, so Environment must already hold a context then, or the static initialiser throws.
 */
package com.huawei.hms.mediacenter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.LogManager;

import com.huawei.hms.common.components.encrypt.AES128Encrypter;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.data.local.shareprefrence.SharePrefrenceUtils;

/**
 * CommonSettingsHelper
 */
public class CommonSettingsHelper {
    // 是否同意服务条款；
    public static final String SERVICE_TERMS = "service_terms";
    public static final String TAG = "CommonSettingsHelper";
    public static final String SHOWRECOMMEND = "1";
    // 运营位推荐开关关键词
    public static final String OPERATION_CONTENT_ENABLESETTING_RECOMMEND =
            "operation_content_enableSetting_recommend";

    // 是否使用海外媒体中心数据库
    public static final String IS_OVERSEAMEDIACENTER_DB = "is_overseamediacenterdb";

    public static final String MUSIC_DATA_STRATEGY_INFO = "music_data_strategy_info";

    /**
     * Nothing in this class posts to this LiveData; getServerConfigLiveData hands it out typed as
     * LiveData, which has no public setter.
     */
    public static final MutableLiveData<Object> SERVER_CONFIG_LIVE_DATA = new MutableLiveData<>();

    // 服务端下发配置context
    public static Context sContext = Environment.getApplicationContext();

    // 服务端下发配置sp
    public static SharedPreferences serverSharedPreferences =
            sContext.getSharedPreferences("server_config_sp", Context.MODE_PRIVATE);

    /**
     * 获取服务端下发的开关配置
     *
     * @param key 开关名
     * @param defaultValue 默认值
     * @return 返回值
     */
    public static String getServerConfig(String key, String defaultValue) {
        // A null key returns an empty string, not defaultValue.
        if (key == null) {
            // key为空，直接返回
            return "";
        }
        String value = serverSharedPreferences.getString(key, defaultValue);
        // Ordinary keys log both key and value; the decrypt branch below logs only the key.
        if (!StringUtils.startsWith(key, "maintenance_security_")) {
            LogManager.debug(TAG, StringUtils.format("getServerConfig: %s = %s", key, value));
            return value;
        }

        // The stored string is treated as ciphertext; when the key is missing, getString returns
        // defaultValue and that also goes through decrypt.
        value = AES128Encrypter.decrypt(value);
        LogManager.debug(TAG, StringUtils.format("getServerConfig by decrypt: %s", key));
        return value;
    }

    /**
     * 获取服务端下发的开关配置(默认值为空字符串)
     *
     * @param key 开关名
     * @return 返回值
     */
    public static String getServerConfig(String key) {
        return getServerConfig(key, "");
    }

    /**
     * isShowRecommend
     *
     * @return boolean
     */
    public static boolean isShowRecommend() {
        // The fallback is SHOWRECOMMEND itself, so a missing key counts as showing; only a stored
        // value other than "1" turns it off.
        return StringUtils.sEquals(getServerConfig(OPERATION_CONTENT_ENABLESETTING_RECOMMEND, SHOWRECOMMEND),
                SHOWRECOMMEND);
    }

    /**
     * 设置是否使用海外媒体中心数据库
     *
     * @param isOverSeaMediaCenterDb 是否使用海外媒体中心数据库
     */
    public static void setIsOverSeaMediaCenterDb(boolean isOverSeaMediaCenterDb) {
        SharePrefrenceUtils.setSPBooleanData("music_data",
                IS_OVERSEAMEDIACENTER_DB, isOverSeaMediaCenterDb);
    }

    /**
     * 判断用户是否同意服务条款；
     *
     * @return boolean值
     */
    public static boolean getChooseServiceTerms() {
        return SharePrefrenceUtils.getSPBooleanData("music_data", SERVICE_TERMS);
    }

    /**
     * 判断是否支持音质提升
     *
     * @return 是否支持音质提升
     */
    public static boolean isSupportImproveSongQuality() {
        // Unlike isShowRecommend, the default here is the empty string, so a missing key gives
        // false.
        return "1".equals(getServerConfig("operation_playback_enableImproveQuality"));
    }

    /**
     * 判断是vip免费下载是否开启
     *
     * @return 是否开启vip免费下载
     */
    public static boolean isSupportVIPDownload() {
        return "1".equals(getServerConfig("utvipdownloadmode"));
    }

    public static LiveData<Object> getServerConfigLiveData() {
        return SERVER_CONFIG_LIVE_DATA;
    }

    /**
     * 获取app的在线/离线状态
     *
     * @return true为在线状态，false为离线状态
     */
    public static boolean getAppOnlineState() {
        return SharePrefrenceUtils.getSPBooleanData("share_prefrence_settings",
                "online_service_state", false);
    }
}
