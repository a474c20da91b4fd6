package com.huawei.hms.api.errorcode;

/**
 * Huawei Audio Error code.
 */
public class HwAudioErrorCode {
    /**
     * Base error code for HwAudio
     */
    public static final int BASE = 2010000;

    /**
     * File Not Found error
     */
    public static final int ERROR_FILE_NOT_FOUND = BASE + 1;

    /**
     * System Not Support error
     */
    public static final int ERROR_SYSTEM_NOT_SUPPORT = BASE + 2;

    /**
     * Network Not Connect error
     */
    public static final int ERROR_NETWORK_NOT_CONNECT = BASE + 3;

    /**
     * Unknown error
     */
    public static final int ERROR_UNKNOWN = BASE + 4;

    /**
     * Not support sdk version
     */
    public static final int ERROR_NOT_SUPPORT_SDK_VERSION = BASE + 5;

    /**
     * Not support hms version
     */
    public static final int ERROR_NOT_SUPPORT_HMS_VERSION = BASE + 6;

    /**
     * Illegal param.
     */
    public static final int ERROR_ILLEGAL_PARAM = BASE + 7;

    /**
     * module need update.
     */
    public static final int ERROR_MODULE_NEED_UPDATE = BASE + 8;

    /**
     * module not ready.
     */
    public static final int ERROR_MODULE_NOT_READY = BASE + 9;

    /**
     * module not preset hsf.
     */
    public static final int ERROR_MODULE_NOT_PRESET_HSF = BASE + 10;
}
