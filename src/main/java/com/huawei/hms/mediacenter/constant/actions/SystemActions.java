/*
 * Action strings for app-wide events such as exit, local audio updates, widget binding, lyric
 * auto-fetch and filter changes.
 */
package com.huawei.hms.mediacenter.constant.actions;

public final class SystemActions{
    public static final String EXIT_MUSIC = "com.huawei.hms.mediacenter.exit";
    public static final String EXIT_MUSIC_REBOOT = "com.huawei.hms.mediacenter.exit.reboot";

    public static final String ACTION_LOCAL_AUDIO_UPDATE = "com.huawei.hms.mediacenter.local_audio_update";

    /**
     * A plain string without the package prefix.
     */
    public static final String WIDGET_BIND_SERICE_SUCC = "widget_bind_serice_succ";

    public static final String AUTO_GET_LYRIC_PIC_CHANGED = "com.huawei.hms.mediacenter.auto_get_lyric_changed";

    /**
     * The values read TILTER while the names read FILTER, so code must use these constants rather
     * than retyping the names.
     */
    public static final String ACTION_FILTER_TIME_CHANGE = "com.huawei.hms.mediacenter.TILTER_TIME_CHANGED";
    public static final String ACTION_FILTER_FOLDER_CHANGE = "com.huawei.hms.mediacenter.TILTER_FOLDER_CHANGED";
}
