package com.huawei.hms.soundeffectapi.soundeffect;

import android.media.AudioFormat;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.GetSoundEffectListCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.SetEffectCallback;
import app.logging.LogManager;
import com.huawei.hms.mediacenter.ServiceRegister;
import com.huawei.hms.soundeffectapi.data.bean.PcmBean;

import androidx.lifecycle.MutableLiveData;

/**
 * Static facade over SoundEffectService. Every method checks for a missing service first and then
 * returns a neutral value instead of throwing: -1 for int results, false for booleans, null for
 * objects, empty arrays, or nothing for void calls.
 */
public final class SoundEffectHelper {

    public static final String TAG = "SoundEffectHelper";

    /**
     * Built eagerly when the class is initialised, so the service lookup in the constructor runs
     * once.
     */
    public static final SoundEffectHelper INSTANCE = new SoundEffectHelper();

    public static final int DEFAULT_SAMPLE_RATE_IN_HERTZ = 44100;

    /**
     * Final and resolved once. If the service is not registered when this class is initialised, it
     * stays null and every wrapper below takes its fallback branch from then on.
     */
    public final SoundEffectService service;

    public SoundEffectHelper() {
        service = ServiceRegister.getService(SoundEffectService.class);
        if (service == null) {
            LogManager.info(TAG, "service init is null");
            return;
        }
        LogManager.info(TAG, "service init is not null");
    }

    public static SoundEffectHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Null when no service was found at construction. Each wrapper calls this twice, but both
     * calls read the same final field, so the check cannot go stale between them.
     */
    @Nullable
    public static SoundEffectService getService() {
        if (getInstance() == null) {
            LogManager.info(TAG, "getInstance() is null");
            return null;
        }
        return getInstance().service;
    }

    /**
     * Only logs, but calling it forces class initialisation, which builds INSTANCE and performs
     * the service lookup.
     */
    public static void init() {
        LogManager.info(TAG, "Init");
    }

    /**
     * Returns if the current audio format is operable
     *
     * @param type      audio format 1 means float, 2 means integer, 3 means short.
     * @param channel   audio format channel
     * @param sampleBit audio format sampling bit
     */
    public static boolean canRunEffect(int type, int channel, int sampleBit) {
        if (getService() == null) {
            return false;
        }
        return getService().canRunEffect(type, channel, sampleBit);
    }

    /**
     * Creates a new sound effect
     */
    @Nullable
    public static SoundEffectInfoInterface createEffect(String bigIcon) throws RemoteException {
        if (getService() == null) {
            return null;
        }
        return getService().createEffect(bigIcon);
    }

    /**
     * Creates an empty sound effect
     */
    @Nullable
    public static SoundEffectInfoInterface createEmptyEffect() {
        if (getService() == null) {
            return null;
        }
        return getService().createEmptyEffect();
    }

    /**
     * Delete sound effect parameters
     *
     * @param name of sound effect
     */
    public static int deleteEffect(String name) {
        if (getService() == null) {
            // A missing service gives -1. Service errors are also negative, so callers cannot tell
            // a missing service from a failed delete.
            return -1;
        }
        return getService().deleteEffect(name);
    }

    /**
     * Get sound effect affect the current audio information
     *
     * @param channels   channel count
     * @param sampleRate sample rate
     * @param sampleBits number of sampling bits
     * @param isFloat    whether the audio data is float
     */
    public static PcmBean getAudioFormat(int channels, int sampleRate, int sampleBits, boolean isFloat) {
        if (getService() == null) {
            // With no service the arguments are ignored and a fixed format is returned: 44100 Hz,
            // AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, integer samples.
            return  new PcmBean(DEFAULT_SAMPLE_RATE_IN_HERTZ, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, false);
        }
        return getService().getAudioFormat(channels, sampleRate, sampleBits, isFloat);
    }

    /**
     * Gets the selected sound effect
     *
     * @param callback after sound effect matching
     */
    public static void getChosenSoundEffect(GetSoundEffectListCallback callback) {
        // Without a service the callback is never invoked, so callers must not wait on it. The
        // same holds for every wrapper that takes a callback.
        if (getService() == null) {
            return;
        }
        getService().getChosenSoundEffect(callback);
    }

    /**
     * Downloading sound effects
     *
     * @param resId    to be downloaded
     * @param callback Download file
     */
    public static void getEffect(String resId, GetEffectCallback callback) throws RemoteException {
        if (getService() == null) {
            // RemoteException can only come from the service call. The missing-service path
            // returns without notifying the callback.
            return;
        }
        getService().getEffect(resId, callback);
    }

    /**
     * Whether the sound effect is on or not
     */
    public static LiveData<Boolean> getIsEffectOn() {
        if (getService() == null) {
            // A new LiveData is created on each call instead of returning null. It has no link to
            // any service.
            return new MutableLiveData<>();
        }
        return getService().getIsEffectOn();
    }

    /**
     * Returns the sound effect that is currently in use
     *
     * @return the sound effect that is currently in use
     */
    @Nullable
    public static SoundEffectInfoInterface getNowUsingSoundEffect() {
        if (getService() == null) {
            return null;
        }
        return getService().getNowUsingSoundEffect();
    }

    /**
     * Get sound effect
     *
     * @param callback after getting the sound effect
     */
    public static void getOrdinarySoundEffect(GetSoundEffectListCallback callback) {
        if (getService() == null) {
            return;
        }
        getService().getOrdinarySoundEffect(callback);
    }

    public static LiveData<String> getSoundEffectIcon() {
        if (getService() == null) {
            return new MutableLiveData<>();
        }
        return getService().getSoundEffectIcon();
    }

    public static void setCanRunEffect(boolean enable) {
        if (getService() == null) {
            return;
        }
        getService().setCanRunEffect(enable);
    }

    public static void setControlEffectOn(boolean b) {
        if (getService() == null) {
            return;
        }
        getService().setControlEffectOn(b);
    }

    public static boolean isEffectOn() {
        if (getService() == null) {
            // false means either that effects are off or that no service exists.
            return false;
        }

        return getService().isEffectOn();
    }

    /**
     * Query the sound effects matching the given audio format
     *
     * @param format          audio format
     * @param channels        number of channels
     * @param bytesPerChannel bytes per channel
     * @param isNeedArray     whether an array is needed
     * @param callback        for the search
     */
    public static void querySoundEffect(int format, int channels, int bytesPerChannel, boolean isNeedArray,
        GetSoundEffectListCallback callback) {
        if (getService() == null) {
            return;
        }
        getService().querySoundEffect(format, channels, bytesPerChannel, isNeedArray, callback);
    }

    /**
     * Modify the name of the sound effect corresponding to resId
     *
     * @param src  old name
     * @param dest new name
     * @return 0 on success, <0 otherwise
     */
    public static int renameEffect(String src, String dest) {
        if (getService() == null) {
            return -1;
        }
        return getService().renameEffect(src, dest);
    }

    /**
     * Byte data of the affected sound
     *
     * @param audioData audio data
     * @return Returns the processed audio data
     */
    public static byte[] runEffectByte(byte[] audioData) {
        if (getService() == null) {
            // An empty array is returned, not the input, so audio passed through here is dropped
            // when no service is registered. For example, a 1920-byte frame in gives 0 bytes out.
            return new byte[0];
        }
        return getService().runEffectByte(audioData);
    }

    /**
     * Float data of the affected sound
     *
     * @param audioData audio data
     * @return Returns the processed audio data
     */
    public static float[] runEffectFloat(byte[] audioData) {
        if (getService() == null) {
            // Same rule as runEffectByte: a missing service gives an empty float array, not
            // converted input.
            return new float[0];
        }
        return getService().runEffectFloat(audioData);
    }

    /**
     * In the current scene by name, select some sound effect parameters,
     * if not the default parameters
     *
     * @param name sound effect name
     */
    public static void setEffect(String name) throws RemoteException {
        if (getService() == null) {
            return;
        }
        getService().setEffect(name);
    }

    /**
     * Set up a common sound effect
     *
     * @param name     sound effect name
     * @param callback sets results of sound effect
     */
    public static void setEffect(String name, SetEffectCallback callback) throws RemoteException {
        if (getService() == null) {
            return;
        }
        getService().setEffect(name, callback);
    }

    /**
     * Set up a new sound effect
     *
     * @param newSoundEffect sound effect to be set up
     * @param callback       sets results of sound effect
     */
    public static void setEffect(SoundEffectInfoInterface newSoundEffect, SetEffectCallback callback)
        throws RemoteException {
        if (getService() == null) {
            return;
        }
        getService().setEffect(newSoundEffect, callback);
    }

    /**
     * Interface to master effect switch
     *
     * @param on Toggle the switch
     */
    public static void setEffectSwitch(boolean on) {
        if (getService() == null) {
            // This is the only wrapper that logs the missing service as an error.
            LogManager.error(TAG, "getService() is null");
            return;
        }
        getService().setEffectSwitch(on);
    }

    /**
     * Set the Eq parameter ten segment parameters
     *
     * @param eqParams eq10 parameter
     * @return 0 on success, <0 otherwise
     */
    public static int setEQParams(int[] eqParams) {
        if (getService() == null) {
            return -1;
        }
        return getService().setEQParams(eqParams);
    }

    /**
     * EQ Super channel balance
     *
     * @param param channel balance value
     * @return 0 on success, <0 otherwise
     */
    public static int setEqSuperChannelBalance(int param) {
        if (getService() == null) {
            return -1;
        }
        return getService().setEqSuperChannelBalance(param);
    }

    /**
     * EQ Super ambient sound effect
     *
     * @param param ambient sound effect value
     * @return 0 on success, <0 otherwise
     */
    public static int setEqSuperEnvironmentalSoundEffect(int param) {
        if (getService() == null) {
            return -1;
        }
        return getService().setEqSuperEnvironmentalSoundEffect(param);
    }

    /**
     * EQ stressless
     *
     * @param param stressless value
     * @return 0 on success, <0 otherwise
     */
    public static int setEqUltraLowStress(int param) {
        if (getService() == null) {
            return -1;
        }
        return getService().setEqUltraLowStress(param);
    }

    /**
     * Gets the active resId of the chosen sound effect
     *
     * @return getSoundChosenActiveResId
     */
    public static String getSoundChosenActiveResId() {
        if (getService() == null) {
            // Returns null here even though the method is not marked @Nullable.
            // getSoundOrdinaryActiveResId behaves the same way.
            return null;
        }
        return getService().getSoundChosenActiveResId();
    }

    /**
     * setSoundChosenActiveResId
     *
     */
    public static void setSoundChosenActiveResId(String soundChosenActiveResId) {
        if (getService() == null) {
            return;
        }
        getService().setSoundChosenActiveResId(soundChosenActiveResId);
    }

    /**
     * Gets whether the chosen sound effect light is on
     *
     * @return getSoundChosenLightOn
     */
    public static boolean getSoundChosenLightOn() {
        if (getService() == null) {
            return false;
        }
        return getService().getSoundChosenLightOn();
    }

    /**
     * setSoundChosenLightOn
     *
     */
    public static void setSoundChosenLightOn(boolean soundChosenLightOn) {
        if (getService() == null) {
            return;
        }
        getService().setSoundChosenLightOn(soundChosenLightOn);
    }

    /**
     * getSoundOrdinaryActiveResId
     *
     * @return SoundOrdinaryActiveResId
     */
    public static String getSoundOrdinaryActiveResId() {
        if (getService() == null) {
            return null;
        }
        return getService().getSoundOrdinaryActiveResId();
    }

    /**
     * setSoundOrdinaryActiveResId
     *
     */
    public static void setSoundOrdinaryActiveResId(String soundOrdinaryActiveResId) {
        if (getService() == null) {
            return;
        }
        getService().setSoundOrdinaryActiveResId(soundOrdinaryActiveResId);
    }

    /**
     * getSoundOrdinaryLightOn
     *
     * @return SoundOrdinaryLightOn
     */
    public static boolean getSoundOrdinaryLightOn() {
        if (getService() == null) {
            return false;
        }
        return getService().getSoundOrdinaryLightOn();
    }

    /**
     * setSoundOrdinaryLightOn
     *
     */
    public static void setSoundOrdinaryLightOn(boolean soundOrdinaryLightOn) {
        if (getService() == null) {
            return;
        }
        getService().setSoundOrdinaryLightOn(soundOrdinaryLightOn);
    }

    /**
     * Insert sound effect parameters
     *
     * @param soundEffectInfoInterface sound effect
     * @return 0 on success, <0 otherwise
     */
    public static int insertEffect(SoundEffectInfoInterface soundEffectInfoInterface) {
        if (getService() == null) {
            // -1 here cannot be told apart from a negative failure result reported by the service.
            return -1;
        }
        return getService().insertEffect(soundEffectInfoInterface);
    }
}
