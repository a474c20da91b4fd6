package com.huawei.hms.soundeffectapi.soundeffect;

import android.os.RemoteException;

import androidx.lifecycle.LiveData;

import com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.GetSoundEffectListCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.SetEffectCallback;
import com.huawei.hms.mediacenter.core.ModuleService;
import com.huawei.hms.mediacenter.core.MusicService;
import com.huawei.hms.soundeffectapi.data.bean.PcmBean;

/**
 * Sound effect interface for external module event callbacks
 *
 */
@ModuleService(module = "soundeffect", name = "soundeffect")
public interface SoundEffectService extends MusicService {

    /**
     * The length of each frame, each input will be divided into such frames for processing
     */
    int EFFECT_FRAME_BYTES = 1920;

    /**
     * Get sound effect
     *
     * @param listCallback The result callback of the sound effect
     */
    void getOrdinarySoundEffect(GetSoundEffectListCallback listCallback);

    /**
     * Get the selected sound effect
     *
     * @param listCallback Get results of custom sound effects
     */
    void getChosenSoundEffect(GetSoundEffectListCallback listCallback);

    /**
     * Download the sound effect
     *
     * @param resId    The ID of the sound effect
     * @param callback The callback function of the sound effect
     */
    void getEffect(String resId, GetEffectCallback callback) throws RemoteException;

    /**
     * Set the sound effect to be used, using default parameters
     *
     * @param resId The ID of the sound effect
     */
    void setEffect(String resId) throws RemoteException;

    /**
     * Set the sound effect to be used, using default parameters
     *
     * @param resId The ID of the sound effect
     * @param callback The callback function of the sound effect
     */
    void setEffect(String resId, SetEffectCallback callback) throws RemoteException;

    /**
     * Set a new sound effect
     *
     * @param soundEffectInfoInterface sound effect
     * @param callback                 The callback function of the sound effect
     */
    void setEffect(SoundEffectInfoInterface soundEffectInfoInterface, SetEffectCallback callback) throws RemoteException;

    /**
     * Query the sound effects matching the given audio format.
     * The result is returned through the callback proxy
     *
     * @param callback The callback function of the sound effect
     */
    void querySoundEffect(int format, int channels, int bytesPerChannel, boolean isNeedArray,
                          GetSoundEffectListCallback callback);


    /**
     * Create an empty sound effect
     *
     * @return Returns an empty soundeffectInfoInterface
     */
    SoundEffectInfoInterface createEmptyEffect();

    /**
     * Whether the sound effect can be run for the given audio format
     *
     * @param bytesPerChannel bytes per output
     * @param type            the type of sound effect
     * @param channelCount    number of channels
     * @return True if available, false otherwise
     */
    boolean canRunEffect(int bytesPerChannel, int type, int channelCount);

    /**
     * Create a sound effect
     *
     * @param bigIconURL The url of big icon of sound effect
     * @return Returns the created sound effect
     */
    SoundEffectInfoInterface createEffect(String bigIconURL) throws RemoteException;

    /**
     * Switch to whether the effect is enabled
     *
     * @param effectOn effect on
     */
    void setEffectSwitch(boolean effectOn);

    /**
     * Set the parameters of the equalizer
     *
     * @param equalizerparams The parameters of the equalizer
     */
    int setEQParams(int[] equalizerparams);

    /**
     * Set the settings of the equalizer
     *
     * @param superHQCBparams super HQCB parameter
     */
    int setEqSuperChannelBalance(int superHQCBparams);

    /**
     * Set the parameters of the equalizer
     *
     * @param superHQEParams super HQE parameter
     */
    int setEqSuperEnvironmentalSoundEffect(int superHQEParams);

    /**
     * Set the settings of the equalizer
     *
     * @param stresslessParams stressless parameter
     */
    int setEqUltraLowStress(int stresslessParams);

    /**
     * Change the name of the sound effect
     *
     * @param resId   The ID of the sound effect
     * @param newName the new name of the sound effect
     */
    int renameEffect(String resId, String newName);

    /**
     * Whether the sound effect is on or not
     *
     * @return Returns the tag that affects the file switch
     */
    boolean isEffectOn();


    /**
     * Returns the sound effect that is currently in use
     *
     * @return Returns the sound effect that is currently in use
     */
    SoundEffectInfoInterface getNowUsingSoundEffect();

    /**
     * Delete the sound effect
     *
     * @param resId The ID of the sound effect
     * @return deleteEffect or not
     */
    int deleteEffect(String resId);

    /**
     * Whether the sound effect is on or not
     *
     * @return Return LiveData
     */
    LiveData<Boolean> getIsEffectOn();

    /**
     * Get the URL of the sound effect icon
     *
     * @return Returns the URL information of the sound effect icon
     */
    LiveData<String> getSoundEffectIcon();

    /**
     * Get the audio data ratio that is currently in effect
     *
     * @param sampleRate    audio data source ratio
     * @param channelCount  audio data channel count
     * @param bytesPerFrame the number of bytes per frame of audio data
     * @param encodingCode  whether the audio data is float
     * @return Returns audio format data
     */
    PcmBean getAudioFormat(int sampleRate, int channelCount, int bytesPerFrame, boolean encodingCode);

    /**
     * Set whether the effect can be run
     *
     * @param canRun        Whether this effect can be used or not
     */
    void setCanRunEffect(boolean canRun);

    /**
     * Set whether the control effect is on
     *
     * @param controlEffectOn Whether the control effect is on or not
     */
    void setControlEffectOn(boolean controlEffectOn);

    /**
     * Process the input audio stream through byte
     *
     * @param inputBuffer Input voice stream
     * @return Returns the modified speech stream
     */
    byte[] runEffectByte(byte[] inputBuffer);

    /**
     * Process the input audio stream according to float
     *
     * @param inputBuffer Input voice stream
     * @return Returns the modified speech stream
     */
    float[] runEffectFloat(byte[] inputBuffer);

    /**
     * Set the chosen sound effect that is currently in use
     *
     * @param soundEffectResId the resId of the sound effect
     */
    void setSoundChosenActiveResId(String soundEffectResId);

    /**
     * Get the chosen sound effect that is currently in use
     *
     * @return the resId of the sound effect
     */
    String getSoundChosenActiveResId();

    /**
     * Set whether the custom sound effect is activated or not
     *
     * @param lightOn light on or not
     */
    void setSoundChosenLightOn(boolean lightOn);

    /**
     * Get whether the custom effect is activated or not
     *
     * @return effect on or not
     */
    boolean getSoundChosenLightOn();

    /**
     * Set the common sound effect that is currently in use
     *
     * @param soundEffectResId the resId of the sound effect
     */
    void setSoundOrdinaryActiveResId(String soundEffectResId);

    /**
     * Get whether the ordinary sound effect is activated or not
     *
     * @return light on or not
     */
    boolean getSoundOrdinaryLightOn();

    /**
     * Set whether the ordinary sound effect is activated or not
     *
     * @param lightOn light on or not
     */
    void setSoundOrdinaryLightOn(boolean lightOn);

    /**
     * Get the common sound effect that is currently in use
     *
     * @return the resId of the sound effect
     */
    String getSoundOrdinaryActiveResId();

    /**
     * Insert sound effect
     *
     * @param soundEffectInfoInterface sound effect to insert
     * @return insert or not
     */
    int insertEffect(SoundEffectInfoInterface soundEffectInfoInterface);
}
