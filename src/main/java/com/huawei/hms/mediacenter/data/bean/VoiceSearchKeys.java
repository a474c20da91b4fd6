/*
 * Media-session event name for a play failure and three negative string codes for no network,
 * pause and mobile-network cases.
 */
package com.huawei.hms.mediacenter.data.bean;

public class VoiceSearchKeys {
    public static final String MEDIASESSION_EVENT_PLAY_ERR = "playFailed";
    public static final String MEDIASESSION_NOT_NET = "-2";
    public static final String MEDIASESSION_PLAY_PAUSE = "-1";
    public static final String MEDIASESSION_PLAY_REMID_MOBLIE_NET = "-3";
}
