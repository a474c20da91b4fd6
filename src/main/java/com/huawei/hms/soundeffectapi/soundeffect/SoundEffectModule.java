package com.huawei.hms.soundeffectapi.soundeffect;

import com.huawei.hms.mediacenter.core.MusicModule;

/**
 * The audio effect module tag service
 *
 */
@MusicModule("soundeffect")
public interface SoundEffectModule {
    /**
     * The audio effect service path
     *
     */
    @MusicModule.Service
    interface Service {
        /**
         * Service path; its first segment matches the module name "soundeffect".
         */
        String AUDIODEFFECT = "/soundeffect/service/audioeffect";
    }

}
