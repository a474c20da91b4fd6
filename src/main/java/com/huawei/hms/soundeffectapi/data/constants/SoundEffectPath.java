package com.huawei.hms.soundeffectapi.data.constants;

import com.huawei.hms.common.system.Environment;

import java.io.File;

/**
 * Sound effect constant path
 *
 */
public class SoundEffectPath {
    /**
     * Resolved once at class load, so the application context must exist by then.
     */
    public static final String BASE_DIR = Environment.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator;

    //The file path where the sound effect file is located
    public static final String SOUNDEFFECT_PATH = BASE_DIR + "soundeffect";
}
