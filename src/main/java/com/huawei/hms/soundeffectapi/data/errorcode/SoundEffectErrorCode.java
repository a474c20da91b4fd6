package com.huawei.hms.soundeffectapi.data.errorcode;

/**
 * The error code of SoundEffect
 *
 */
public class SoundEffectErrorCode {

    /**
     * Sound effect initialized successfully
     */
    public static final int EFFECT_INIT_OK = 0;

    /**
     * The screening sound effect is not initialized
     */
    public static final int EFFECT_NOT_INIT = -4;

    /**
     * The picked sound effect needs to be updated
     */
    public static final int EFFECT_NEED_DOWNLOAD = -5;

    /**
     * SHA256 verification failed
     */
    public static final int EFFECT_DOWNLOAD_VERIFY_ERROR = -6;

    /**
     * User cancelled download
     */
    public static final int EFFECT_DOWNLOAD_CANCEL = -7;

    /**
     * An error while loading sound effects
     */
    public static final int EFFECT_DOWNLOAD_FAILED = -8;

    /**
     * Invalid caller uid
     */
    public static final int EFFECT_DOWNLOAD_SECURITY_EXCEPTION = -9;

    /**
     * Download failed due to uncertain error
     */
    public static final int EFFECT_DOWNLOAD_ERROR = -10;

    /**
     * EFFECT RESID NULL
     */
    public static final int EFFECT_RESID_NULL = -11;

    /**
     * EFFECT GET DATA NULL
     */
    public static final int EFFECT_GET_DATA_NULL = -12;

}
