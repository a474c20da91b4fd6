/*
 * Shared constants for songs: local/online types, download states, pay and play-only flags,
 * encryption state, song types, the multi-channel hifi code and the encrypted-file suffix.
 */
package com.huawei.hms.mediacenter.data.bean;

public class SongBeanKeys {
    public static final String CONTENTTYPE_AUDIO = "104";
    /**
     * The suffix SongBean checks before allowing a non-VIP user to play a download.
     */
    public static final String ENCRYPT_SONG_FILE_SUFFIX = ".qy2";
    /**
     * The hifi type value that SongBean.isMultiChannel checks for.
     */
    public static final int HIFI_MULTI_CHANNEL = 2;
    public static final int ISNEEDPAYPLAY = 0;
    public static final String ISPAY = "1";
    public static final int ISPLAYONLY = 0;
    public static final int LOCAL = 0;
    public static final String NEED_PAY = "1";
    public static final String NOTISPAY = "0";
    public static final int NOTNEEDPAYPLAY = 1;
    public static final int NOTPLAYONLY = 1;
    public static final String ONE_SHOT_ID = "1";
    /**
     * Download states for online songs, numbered 1 to 3, alongside LOCAL 0 and UNKNOWN 4.
     */
    public static final int ONLINE_DOWNLOADED = 2;
    public static final int ONLINE_DOWNLOADING = 3;
    public static final int ONLINE_UNDOWNLOAD = 1;
    public static final int SONG_TYPE_AI = 2;
    /**
     * The value a new SongBean starts with.
     */
    public static final int SONG_TYPE_NORMAL = 1;
    public static final int STATE_ALLOW = 1;
    public static final int STATE_FORBIDDEN = 0;
    public static final String STATE_NEED_ENCRYPT = "1";
    public static final String STATE_NOTNEED_ENCRYPT = "0";
    public static final int TYPE_LOCAL = 0;
    public static final int TYPE_ONLINE = 1;
    public static final int UNKNOWN = 4;
}
