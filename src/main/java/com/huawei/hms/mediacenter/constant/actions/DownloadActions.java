/*
 * Holds the action string for downloaded songs.
 */
package com.huawei.hms.mediacenter.constant.actions;

public class DownloadActions {
    /**
     * download action
     */
    public static final String DOWNLOADED_SONG_ACTION = "com.huawei.hms.mediacenter.downloaded";
}
