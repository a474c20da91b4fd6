package com.huawei.hms.mediacenter.components.playback.mobiledatacontrol;

/**
 * 提醒的类型
 *
 */
public class RemindType {
    // 仅WIFI下进行缓存、播放等能力
    public static final int REMIND_WIFI_ONLY = 1;
}
