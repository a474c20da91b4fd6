/*
 * Builds one random 30-character trace id when an instance is constructed, logs it, and returns
 * that same id each time it is read. The shared SINGLEINSTANCE keeps one id per process.
 */
package com.huawei.hms.common.traceid;

import app.logging.LogManager;

import com.huawei.hms.common.utils.RandomUtils;

/**
 * Traceid tool class
 *
 */
public final class TraceidHelper {
    public static final String TAG = "TraceidHelper";
    public static final int NONCE_LENGTH = 30;

    public static final TraceidHelper SINGLEINSTANCE = new TraceidHelper();

    public String secureRandom;



    /**
     * The constructor is public, so each further instance gets its own id.
     */
    public TraceidHelper() {
        this.reSetSecureRandom();
    }


    public static TraceidHelper getInstance() {
        return SINGLEINSTANCE;
    }

    private void reSetSecureRandom() {
        this.secureRandom = RandomUtils.getStringRandom(NONCE_LENGTH);
        LogManager.info(TAG, "Init traceid :" + this.secureRandom);
    }

    public String getSecureRandom() {
        return this.secureRandom;
    }
}
