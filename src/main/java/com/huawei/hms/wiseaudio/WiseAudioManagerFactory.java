/*
 * Single entry point that builds a new WiseAudioManagerImpl for the given context and config; the
 * library's start-up work runs in that constructor.
 */
package com.huawei.hms.wiseaudio;

import android.content.Context;

import com.huawei.hms.api.config.WiseAudioPlayerConfig;

/**
 * createWiseAudioManager
 *
 */
public class WiseAudioManagerFactory {
    /**
     * create
     *
     * @param config config
     * @return wiseaudioManager
     * @throws IllegalArgumentException exception
     */
    public static WiseAudioManager createWiseAudioManager(Context context,
        WiseAudioPlayerConfig config) throws IllegalArgumentException {
        // Each call creates a new manager, and a null config is accepted.
        return new WiseAudioManagerImpl(context,config);
    }

}
