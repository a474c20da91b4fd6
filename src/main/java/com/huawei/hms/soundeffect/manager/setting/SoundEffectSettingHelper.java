/*
 * Keeps the app-wide sound-effect state and pushes it into the AudioEffectHisten effector.
 * initEffect restores the last effect, saved as encrypted JSON in shared preferences, and the
 * setEffect overloads look an effect up asynchronously through SoundEffectDbHelper. Each effect's
 * config file names are picked from effectFileArray, opened by readConfigFiles from assets or the
 * sound-effect directory, and handed to effector.setEffect together with any custom EQ values. The
 * effect counts as on only when effectSwitch, isCanRunEffect and isControlEffectOn are all true,
 * and the switch and an icon key are published as LiveData. getAudioFormat records inFormat and
 * outFormat, which the later format checks need.
 */
package com.huawei.hms.soundeffect.manager.setting;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.lifecycle.LiveData;

import com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback;
import com.huawei.hms.audiokit.api.soundeffect.callback.SetEffectCallback;
import com.huawei.hms.audiokit.soundeffect.bean.HwAudioEffectItem;
import com.huawei.hms.common.components.encrypt.AES128Encrypter;
import app.logging.LogManager;
import com.huawei.hms.common.components.singleton.Singleton;
import com.huawei.hms.common.livedata.LimitChangeLiveData;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.CloseUtils;
import com.huawei.hms.common.utils.FileUtils;
import com.huawei.hms.common.utils.GsonUtils;
import com.huawei.hms.common.utils.PathUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.ServiceRegister;
import com.huawei.hms.mediacenter.data.local.shareprefrence.SharePrefrenceUtils;
import com.huawei.hms.mediacenter.musicbase.playback.MediaControllerAdapter;
import com.huawei.hms.mediacenter.utils.PVersionSDUtils;
import com.huawei.hms.soundeffect.data.local.database.SoundEffectInfo;
import com.huawei.hms.soundeffect.manager.db.SoundEffectDbHelper;
import com.huawei.hms.soundeffectapi.data.bean.PcmBean;
import com.huawei.hms.soundeffectapi.data.constants.SoundEffectPath;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectInfoInterface;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectItemTransfromUtils;
import com.huawei.music.soundeffect.manager.AudioEffectHisten;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import androidx.lifecycle.MutableLiveData;

/**
 * Helper that configures and applies sound effects.
 */
public class SoundEffectSettingHelper {
    /**
     * Holder whose create builds the helper that getInstance returns through INSTANCE.get().
     */
    public static final Singleton<SoundEffectSettingHelper> INSTANCE = new Singleton<SoundEffectSettingHelper>() {
        @Override
        public SoundEffectSettingHelper create() {
            return new SoundEffectSettingHelper();
        }
    };

    /**
     * Index of the SWS parameter slot in every config-name array. readConfigFiles rejects input
     * whose slot 0 is null, and the constructor loop starts from this index.
     */
    public static final int FIS_SWS_PARA_INDEX = 0;

    /**
     * Prefix for asset-relative names. readConfigFiles prepends it to any name outside the
     * sound-effect directory.
     */
    public static final String EFFECT_CONFIG_DIR = "effectcfg" + PathUtils.FILE_SEPARATOR;

    public static final String EFFECT_DEFAULT_DIR = EFFECT_CONFIG_DIR + "default" + PathUtils.FILE_SEPARATOR;

    /**
     * The "default/..." names below are relative to EFFECT_CONFIG_DIR. readConfigFiles later turns
     * "default/00.bin" into "effectcfg/default/00.bin".
     */
    public static final String EFFECT_ONLY_DEFAULT_DIR = "default" + PathUtils.FILE_SEPARATOR;

    public static final String SWS_PARA_FILE_NAME = EFFECT_DEFAULT_DIR + "swspara.cfg";

    public static final String TWS_CONFIG_FILE_NAME = EFFECT_DEFAULT_DIR + "01.bin";

    public static final String RSI_CONFIG_FILE_NAME = EFFECT_DEFAULT_DIR + "rsi_config.bin";

    public static final String MHP_CONFIG_FILE_NAME = EFFECT_DEFAULT_DIR + "sur_config.bin";

    public static final String TWS_CONFIG_FILE_NAME_00 = EFFECT_ONLY_DEFAULT_DIR + "00.bin";

    public static final String RSI_NAME = EFFECT_ONLY_DEFAULT_DIR + "rsi_config.bin";

    public static final String SUR_NAME = EFFECT_ONLY_DEFAULT_DIR + "sur_config.bin";

    /**
     * Parallel to SOUND_EFFECT_NAME by index, so entry 0 is the SWS file for "ultra_low_stress"
     * and entry 5 is the one for "common_sound".
     */
    public static final String[] SWS_FILES = new String[]{"soundeffect04.cfg", "soundeffect05.cfg", "soundeffect08" +
            ".cfg", "soundeffect14.cfg", "soundeffect24.cfg", "soundeffect10.cfg"};

    public static final String EXTEFFECT_DIR = "exteffect";
    /**
     * Also parallel to SOUND_EFFECT_NAME. A null entry means that effect has no fifth file; only
     * "three_d_surround" and "sound_ethereal_soft" get one, which the constructor places under
     * "exteffect/".
     */
    public static final String[] EXTEFFECT_FILES = new String[]{null, null, null, "exteffect01.cfg",
            "exteffect11.cfg", null};

    /**
     * Every effect uses the same TWS file in slot 1.
     */
    public static final String[] TWS_FILES = new String[]{TWS_CONFIG_FILE_NAME_00, TWS_CONFIG_FILE_NAME_00,
            TWS_CONFIG_FILE_NAME_00, TWS_CONFIG_FILE_NAME_00, TWS_CONFIG_FILE_NAME_00, TWS_CONFIG_FILE_NAME_00};

    /**
     * Keys of effectFileArray. For preset types, setEffectName matches the effect's resId against
     * these names.
     */
    public static final String[] SOUND_EFFECT_NAME = new String[]{"ultra_low_stress", "beautiful_voice", "car_sound",
            "three_d_surround", "sound_ethereal_soft", "common_sound"};

    public final Context mContext;

    /**
     * Fallback paths, one per slot. Its length of five is the minimum size readConfigFiles accepts
     * and the number of streams it returns; slot 4 has no fallback.
     */
    public final String[] effectCfgFilenames = new String[]{SWS_PARA_FILE_NAME, TWS_CONFIG_FILE_NAME,
            RSI_CONFIG_FILE_NAME, MHP_CONFIG_FILE_NAME, null};

    public AudioEffectHisten effector = AudioEffectHisten.getInstance();

    public String TAG = "SoundEffectSettingHelper";

    /**
     * User-level switch. initEffect sets it true only when a saved effect was restored.
     */
    public boolean effectSwitch = false;

    /**
     * Refreshed after every setEffect call from MediaControllerAdapter.judgeCanRunEffect for the
     * song now playing.
     */
    public boolean isCanRunEffect = true;

    public boolean isControlEffectOn = true;

    public SoundEffectInfoInterface mNowUsingSoundEffect;

    /**
     * Carries only the value passed to setEffectSwitch, not the combined result of isEffectOn().
     */
    public MutableLiveData<Boolean> isEffectOn = new LimitChangeLiveData<>();

    public MutableLiveData<String> mSoundEffectIcon = new LimitChangeLiveData<>();

    /**
     * Ids whose icon key is the id itself. "common_sound" is left out, so it takes an icon from
     * its type or name.
     */
    public Set<String> presetSoundEffect = new HashSet<>();

    /**
     * Maps each SOUND_EFFECT_NAME entry to its five config file names, in the slot order of
     * effectCfgFilenames.
     */
    public Map<String, ArrayList<String>> effectFileArray = new HashMap<>();

    /**
     * Stays null until getAudioFormat runs. While it is null, effectiveSoundEffect does not change
     * outFormat and no AudioTrack recreation is requested.
     */
    public PcmFormat inFormat;

    public PcmFormat outFormat;

    /**
     * construct method.
     */
    private SoundEffectSettingHelper() {
        mContext = Environment.getAudioKitApplicationContext();
        // Builds the five slots for each effect. For i = 3 ("three_d_surround") the list is
        // [soundeffect14.cfg, default/00.bin, default/rsi_config.bin, default/sur_config.bin,
        // exteffect/exteffect01.cfg].
        for (int i = FIS_SWS_PARA_INDEX; i < SOUND_EFFECT_NAME.length; i++) {
            ArrayList<String> array = new ArrayList<>();
            array.add(SWS_FILES[i]);
            array.add(TWS_FILES[i]);
            array.add(RSI_NAME);
            array.add(SUR_NAME);
            // A null extension name stays null, so that effect's slot 4 opens no stream.
            array.add(StringUtils.isEmpty(EXTEFFECT_FILES[i]) ?
                    EXTEFFECT_FILES[i] : EXTEFFECT_DIR + File.separator + EXTEFFECT_FILES[i]);
            effectFileArray.put(SOUND_EFFECT_NAME[i], array);
        }
        presetSoundEffect.add("ultra_low_stress");
        presetSoundEffect.add("beautiful_voice");
        presetSoundEffect.add("car_sound");
        presetSoundEffect.add("three_d_surround");
        presetSoundEffect.add("sound_ethereal_soft");
    }

    /**
     * get Instance.
     *
     * @return value
     */
    public static SoundEffectSettingHelper getInstance() {
        return INSTANCE.get();
    }

    /**
     * get audio format.
     *
     * @param sampleRateHz sampleRateHz
     * @param channels channels
     * @param sampleBits sampleBits
     * @param canHires canHires
     * @return value
     */
    public PcmBean getAudioFormat(int sampleRateHz, int channels, int sampleBits, boolean canHires) {
        LogManager.debug(TAG, "informat, getAudioFormat, sampleRateHz: " + sampleRateHz + ", channels: " + channels
                + ", sampleBits: " + sampleBits + ", canHires: " + canHires);
        // Records the source format. inFormat is kept so later effect changes can renegotiate the
        // output and compare the two formats.
        inFormat = new PcmFormat(sampleRateHz, channels, sampleBits, false);
        // The effector decides the output format. The caller must build its output track from the
        // returned PcmBean, not from the input values.
        outFormat = effector.setInputFormat(inFormat, canHires);
        LogManager.debug(TAG, "outformat, getAudioFormat, sampleRateHz: " +  outFormat.getSampleRate() +
                ", channels: " + outFormat.getChannels() + ", sampleBits: " + outFormat.getSampleBits() +
                ", canHires: " + outFormat.isFloat());
        return new PcmBean(outFormat.getSampleRate(), outFormat.getChannels(),
                outFormat.getSampleBits(), outFormat.isFloat());
    }

    /**
     * init.
     *
     * @throws RemoteException RemoteException
     */
    public void initEffect() throws RemoteException {
        // Restores the effect saved by setNowUsingSoundEffect. A null result means no effect was
        // active.
        mNowUsingSoundEffect = getmNowUsingSoundEffectFromSP();
        effectSwitch = mNowUsingSoundEffect == null? false:true;
        // effectSwitch already holds the new value here, so setEffectSwitch sees no on-to-off
        // change and never recreates the AudioTrack from this call.
        setEffectSwitch(effectSwitch);
        // Reapplies the restored config without a callback, without persisting state and without
        // touching the icon. With null it only logs.
        setEffectforControll(mNowUsingSoundEffect);
        if (mNowUsingSoundEffect != null) {
            setSoundEffectIconAccordingResId(mNowUsingSoundEffect);
        } else {
            // With no restored effect, the icon is looked up from the preference flags. If both
            // flags are off the id is null, and on a lookup error the icon stays at
            // "icon_normal_sound", set by setEffectSwitch(false).
            SoundEffectDbHelper.getInstance().getEffectAsync(getNowUsingSoundEffectResId(),  new GetEffectCallback() {
                @Override
                public IBinder asBinder() {
                    return null;
                }

                @Override
                public void onSuccess(HwAudioEffectItem effectItem) {
                    if (effectItem != null) {
                        try {
                            setSoundEffectIconAccordingResId(SoundEffectItemTransfromUtils
                                    .toSoundEffectInterface(effectItem));
                        } catch (RemoteException e) {
                            LogManager.error(TAG, "RemoteException");
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }
            });
        }
    }

    /**
     * check time to switch.
     *
     * @param sampleRate sampleRate
     * @param bitDepth bitDepth
     * @param channel channel
     * @return value
     */
    public boolean canRunEffect(int sampleRate, int bitDepth, int channel) {
        // Only a static check; it does not update isCanRunEffect.
        return PcmFormat.canRunEffect(sampleRate, bitDepth, channel);
    }

    /**
     * control effect switch.
     *
     * @param isCanRunEffect isCanRunEffect
     */
    public void setCanRunEffect(boolean isCanRunEffect) {
        this.isCanRunEffect = isCanRunEffect;
    }

    /**
     * control effect switch.
     *
     * @param isControl isControl
     */
    public void setControlEffectOn(boolean isControl) {
        this.isControlEffectOn = isControl;
    }

    /**
     * Returns 0 whenever the config files were read, even when effector.setEffect reports a
     * nonzero code, which is only logged. It returns -4 on IOException, which setEffect passes to
     * the callback.
     */
    private int enableEffect(SoundEffectInfoInterface soundEffectInfo, String[] effectNames, boolean enableSrs,
                             String soundEffectNamePrefix) throws RemoteException {
        InputStream[] cfgInputArray = null;
        try {
            cfgInputArray = readConfigFiles(effectNames);
            int ret = effector.setEffect(cfgInputArray, enableSrs, soundEffectNamePrefix);
            LogManager.info(TAG, "configEffect result is ret = " + ret);
            // Custom EQ values and the format renegotiation are applied after the config files, so
            // they sit on top of the loaded preset.
            effectiveSoundEffect(soundEffectInfo, enableSrs);
            return 0;
        } catch (IOException e) {
            LogManager.error(TAG, "List asset effect config dir error", e);
            // closeFises accepts null, which is the value here when readConfigFiles itself threw.
            closeFises(cfgInputArray);
            return -4;
        }
    }

    private InputStream[] readConfigFiles(String[] cfgFileNames) throws IOException {
        // An empty array, rather than an exception, signals bad input. enableEffect then still
        // passes it to the effector.
        if (cfgFileNames == null || cfgFileNames.length < effectCfgFilenames.length) {
            LogManager.debug(TAG, "Effect config file names is null or array too short");
            return new InputStream[0];
        }
        if (ArrayUtils.getItem(cfgFileNames, FIS_SWS_PARA_INDEX) == null) {
            LogManager.debug(TAG, "SWS file name can not be null");
            return new InputStream[0];
        }

        // Starts from the fallback paths, so a null name keeps its fallback; slot 4 has none and
        // stays null.
        final String cfgFilePaths[] = ArrayUtils.copyOf(effectCfgFilenames);
        for (int i = 0; i < cfgFilePaths.length; i++) {
            if (cfgFileNames[i] != null) {
                // Names outside the canonical sound-effect directory are asset-relative and get
                // the effectcfg/ prefix. For example, "soundeffect04.cfg" becomes
                // "effectcfg/soundeffect04.cfg", while a downloaded file's absolute path is kept
                // as is.
                if (!FileUtils.startWith(cfgFileNames[i],
                        FileUtils.getCanonicalPath(new File(SoundEffectPath.SOUNDEFFECT_PATH)))) {
                    cfgFilePaths[i] = EFFECT_CONFIG_DIR + cfgFileNames[i];
                } else {
                    cfgFilePaths[i] = cfgFileNames[i];
                }
            }
        }
        for (String str : cfgFilePaths) {
            LogManager.info(TAG, "cfgFilePathe---->" + str);
        }
        final InputStream[] configInput = new InputStream[effectCfgFilenames.length];
        for (int i = 0; i < configInput.length; i++) {
            if (cfgFilePaths[i] == null) {
                configInput[i] = null;
            } else if (!FileUtils.startWith(cfgFilePaths[i],
                    FileUtils.getCanonicalPath(new File(SoundEffectPath.SOUNDEFFECT_PATH)))) {
                configInput[i] = mContext.getAssets().open(cfgFilePaths[i]);
            } else  {
                configInput[i] = PVersionSDUtils.getFileInputStream(new File(cfgFilePaths[i]));
            }
            LogManager.debug(TAG, "cfgFilePaths: " + cfgFilePaths[i]);
        }
        // Without an SWS stream the set is unusable, so every opened stream is closed and the same
        // empty result as the input checks is returned.
        if (ArrayUtils.getItem(configInput, FIS_SWS_PARA_INDEX) == null) {
            closeFises(configInput);
            return new InputStream[0];
        }
        return configInput;
    }

    private void closeFises(InputStream[] configInput) {
        if (configInput == null) {
            return;
        }
        // Each slot is also nulled so a later closeFises call on the same array does nothing.
        for (int i = 0; i < configInput.length; i++) {
            CloseUtils.close(configInput[i]);
            configInput[i] = null;
        }
    }

    private void effectiveSoundEffect(SoundEffectInfoInterface soundEffectInfo, boolean enableSrs)
            throws RemoteException {
        // Types 205 and 20501 carry their own EQ, balance, bass and surround values; 20501 is the
        // type createEffect assigns. onEffectParamsReceived runs after all four setters.
        if (soundEffectInfo.getType() == 205 || soundEffectInfo.getType()
                == 20501) {
            effector.setGraphEq(soundEffectInfo.getEQParams());
            effector.setBalance(soundEffectInfo.getEqSuperChannelBalance());
            effector.setSuperBass(soundEffectInfo.getEqUltraLowStress());
            effector.setSurround(soundEffectInfo.getEqSuperEnvironmentalSoundEffect());
            effector.onEffectParamsReceived();
        }
        // The output format is renegotiated only while the effect is fully on and a source format
        // is known. The new outFormat then decides in isShouldRecreateAudioTrack whether turning
        // the effect off needs a new track.
        if (inFormat != null && isEffectOn()) {
            this.outFormat = effector.setInputFormat(inFormat, enableSrs);
        }
    }

    /**
     * Startup path for initEffect. Unlike setEffect, it reports nothing and updates neither the
     * icon nor the saved effect.
     */
    private void setEffectforControll(SoundEffectInfoInterface soundEffectInfo) throws RemoteException {
        if (soundEffectInfo == null) {
            LogManager.error(TAG, "soundEffectInfoInterface is null");
            return;
        }
        LogManager.info(TAG, "resId: " + soundEffectInfo.getResId() + ", getParams: "
                + Arrays.toString(soundEffectInfo.getEQParams()));
        enableEffect(soundEffectInfo, setEffectName(soundEffectInfo), false,
                soundEffectInfo.getResId());
    }

    /**
     * set effect.
     *
     * @param effectId effectId
     * @throws RemoteException RemoteException
     */
    public void setEffect(String effectId) throws RemoteException {
        // Same as the three-argument overload with isFromDownload false and no callback.
        setEffect(effectId, false, null);
    }

    /**
     * set effect.
     *
     * @param effectId effectId
     * @param setEffectCallBack setEffectCallBack
     * @throws RemoteException RemoteException
     */
    public void setEffect(final String effectId, SetEffectCallback setEffectCallBack)
            throws RemoteException {
        setEffect(effectId, false, setEffectCallBack);
    }

    /**
     * set effect.
     *
     * @param effectId effectId
     * @param isFromDownload isFromDownload
     * @param setEffectCallBack setEffectCallBack
     * @throws RemoteException RemoteException
     */
    public void setEffect(final String effectId, final boolean isFromDownload,
                          final SetEffectCallback setEffectCallBack) throws RemoteException {
        // The lookup is asynchronous, so the effect is applied after this method returns. A
        // RemoteException while applying is only logged and does not reach the callback.
        SoundEffectDbHelper.getInstance().getEffectAsync(effectId, new GetEffectCallback() {
            @Override
            public IBinder asBinder() {
                return null;
            }

            @Override
            public void onSuccess(HwAudioEffectItem effectItem) {
                try {
                    setEffect(SoundEffectItemTransfromUtils
                            .toSoundEffectInterface(effectItem), isFromDownload, setEffectCallBack);
                } catch (RemoteException e) {
                    LogManager.error(TAG, "RemoteException");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Database errors are forwarded to the caller with the same code and message.
                if (setEffectCallBack != null) {
                    try {
                        setEffectCallBack.onError(errorCode, errorMsg);
                    } catch (RemoteException e) {
                        LogManager.error(TAG, "setEffect RemoteException");
                    }
                }
            }
        });
    }

    /**
     * set effect.
     *
     * @param soundEffectInfo soundEffectInfo
     * @param setEffectCallBack setEffectCallBack
     * @throws RemoteException RemoteException
     */
    public void setEffect(SoundEffectInfoInterface soundEffectInfo, SetEffectCallback setEffectCallBack)
            throws RemoteException {
        setEffect(soundEffectInfo, false, setEffectCallBack);
    }

    /**
     * set effect.
     *
     * @param soundEffectInfo soundEffectInfo
     * @param enableSrs enableSrs
     * @param setEffectCallBack setEffectCallBack
     * @throws RemoteException RemoteException
     */
    public void setEffect(SoundEffectInfoInterface soundEffectInfo,
                          boolean enableSrs, SetEffectCallback setEffectCallBack) throws RemoteException {
        // A null effect is reported as error -4, the same code enableEffect uses for unreadable
        // files.
        if (soundEffectInfo == null) {
            LogManager.error(TAG, "soundEffectInfoInterface is null");
            if (setEffectCallBack != null) {
                setEffectCallBack.onError(-4, "sound effect is not init");
            }
            return;
        }
        LogManager.info(TAG, "resId: " + soundEffectInfo.getResId() + ", getParams: "
                + Arrays.toString(soundEffectInfo.getEQParams()));
        // Runs before enableEffect because it may switch playback to the ffmpeg path or recreate
        // the AudioTrack, and its result becomes the enableSrs flag passed to the effector.
        boolean isEnableSoundImprove = tryFfmpegPlay();
        int ret = enableEffect(soundEffectInfo, setEffectName(soundEffectInfo),
                isEnableSoundImprove, soundEffectInfo.getResId());
        // Recomputes whether the current song can run effects, whether or not the config load
        // succeeded.
        MediaControllerAdapter mediaControllerAdapter = ServiceRegister.getService(MediaControllerAdapter.class);
        if (null != mediaControllerAdapter) {
            setCanRunEffect(mediaControllerAdapter
                    .judgeCanRunEffect(mediaControllerAdapter.getNowPlayingSong()));
        }
        // Only on success are the icon and the saved effect updated, after the callback fires. On
        // failure the previous icon and saved effect remain.
        if (ret == 0) {
            if (setEffectCallBack != null) {
                setEffectCallBack.onSuccess(0);
            }
            setSoundEffectIconAccordingResId(soundEffectInfo);
            setNowUsingSoundEffect(soundEffectInfo);
        } else if (setEffectCallBack != null) {
            setEffectCallBack.onError(ret, "set effect failed");
        }
    }

    /**
     * set eq param.
     *
     * @param paramsList paramsList
     * @return value
     */
    public int setEQParams(int[] paramsList) {
        // Live EQ change without reloading config files. onEffectParamsReceived follows the setter
        // so the effector picks up the values; the result is always 0.
        effector.setGraphEq(paramsList);
        effector.onEffectParamsReceived();
        return 0;
    }

    /**
     * set ultra low stress.
     *
     * @param value value
     * @return value
     */
    public int setEqUltraLowStress(int value) {
        effector.setSuperBass(value);
        effector.onEffectParamsReceived();
        return 0;
    }

    /**
     * set super environmental sound effect.
     *
     * @param value value
     * @return value
     */
    public int setEqSuperEnvironmentalSoundEffect(int value) {
        effector.setSurround(value);
        effector.onEffectParamsReceived();
        return 0;
    }

    /**
     * set super channel balance.
     *
     * @param value value
     * @return value
     */
    public int setEqSuperChannelBalance(int value) {
        // Unlike the other three setters, this one does not call onEffectParamsReceived;
        // effectiveSoundEffect calls it after setBalance.
        effector.setBalance(value);
        return 0;
    }

    private boolean tryFfmpegPlay() {
        MediaControllerAdapter mediaControllerAdapter = ServiceRegister.getService(MediaControllerAdapter.class);
        // The playback path is changed only while the effect is fully on. The AudioTrack is
        // rebuilt only if the sound-effect output format has not been applied yet.
        if (isEffectOn()) {
            mediaControllerAdapter.tryFfmpegplay();
            if (!mediaControllerAdapter.isSetSoundEffectAudioFormat()) {
                mediaControllerAdapter.reCreateAudioTrack();
            }
        }
        // Returned in both branches; setEffect uses it as enableSrs.
        return mediaControllerAdapter.isEnableSoundImprove();
    }

    /**
     * run effect.
     *
     * @param bytes bytes
     * @return value
     */
    public byte[] runEffectByte(byte[] bytes) {
        // Runs one PCM buffer through the effect currently loaded into the effector.
        return effector.processBytes(bytes);
    }

    /**
     * run effect.
     *
     * @param bytes bytes
     * @return value
     */
    public float[] runEffectFloat(byte[] bytes) {
        // Same processing as runEffectByte but returns float samples.
        return effector.processFloats(bytes);
    }

    /**
     * create empty sound effect.
     *
     * @return SoundEffectInfoInterface
     */
    public SoundEffectInfoInterface createEmptyEffect() {
        return new SoundEffectInfo();
    }

    /**
     * create sound effect.
     *
     * @param name name
     * @return value
     * @throws RemoteException RemoteException
     */
    public SoundEffectInfoInterface createEffect(String name) throws RemoteException {
        // A random UUID never matches a preset name, and type 20501 makes setEffectName use the
        // "common_sound" files, effectiveSoundEffect apply its own EQ values, and the icon become
        // "icon_custom_sound".
        SoundEffectInfoInterface soundEffectInfo = new SoundEffectInfo();
        soundEffectInfo.setResId(UUID.randomUUID().toString());
        soundEffectInfo.setName(name);
        soundEffectInfo.setType(20501);
        return soundEffectInfo;
    }

    /**
     * set effect switch.
     *
     * @param on on
     */
    public void setEffectSwitch(boolean on) {
        // Captured before assignment so an on-to-off transition can be detected below.
        boolean isOnBeforeChange = effectSwitch;
        this.effectSwitch = on;
        this.isEffectOn.postValue(on);
        // Turning off resets the icon and replaces the saved effect, so initEffect restores
        // nothing next time.
        if (!on) {
            setSoundEffectIcon("icon_normal_sound");
            setNowUsingSoundEffect(null);
        }
        // The track is rebuilt only when switching from on to off and only if the effect had
        // changed the format. Turning on changes nothing in the effector here.
        if (!on && isOnBeforeChange) {
            if (isShouldRecreateAudioTrack()) {
                MediaControllerAdapter controllerAdapter = ServiceRegister.getService(MediaControllerAdapter.class);
                controllerAdapter.reCreateAudioTrack();
            }
        }
    }

    private boolean isShouldRecreateAudioTrack() {
        // Null formats mean getAudioFormat never ran, so there is no format change to undo.
        if (inFormat == null || outFormat == null) {
            LogManager.info(TAG, "isShouldRecreateAudioTrack, inFormat or outFormat is null");
            return false;
        }
        // 音效输入输出格式不同时才需要重建AudioTrack实例
        if (inFormat.getSampleBits() == outFormat.getSampleBits()
                && inFormat.getChannels() == outFormat.getChannels()
                && inFormat.getSampleRate() == outFormat.getSampleRate()) {
            LogManager.info(TAG, "isShouldRecreateAudioTrack, is same");
            return false;
        }
        LogManager.info(TAG, "isShouldRecreateAudioTrack, not same");
        return true;
    }

    /**
     * get effect ResId.
     *
     * @return value
     */
    public String getNowUsingSoundEffectResId() {
        // The "chosen" flag takes priority over the "ordinary" flag; if both are off there is no
        // active id.
        if (getSoundChosenLightOn()) {
            return getSoundChosenActiveResId();
        } else if (getSoundOrdinaryLightOn()) {
            return getSoundOrdinaryActiveResId();
        } else {
            return null;
        }
    }

    /**
     * set chosen active effect id.
     *
     * @param resId resId
     */
    public void setSoundChosenActiveResId(String resId) {
        // All state is kept in the "sound_effect" preference store. The chosen and ordinary ids
        // are separate keys, each paired with its own light-on flag.
        SharePrefrenceUtils.setSPData("sound_effect",
                "sound_chosen_active_resId", resId);
    }

    /**
     * get chosen active effect id.
     *
     * @return resId
     */
    public String getSoundChosenActiveResId() {
        return SharePrefrenceUtils.getSPData("sound_effect",
                "sound_chosen_active_resId");
    }

    /**
     * set ordinary active effect id.
     *
     * @param resId resId
     */
    public void setSoundOrdinaryActiveResId(String resId) {
        SharePrefrenceUtils.setSPData("sound_effect",
                "sound_ordinary_active_resId", resId);
    }

    /**
     * get ordinary active effect id.
     *
     * @return resId
     */
    public String getSoundOrdinaryActiveResId() {
        return SharePrefrenceUtils.getSPData("sound_effect", "sound_ordinary_active_resId");
    }

    /**
     * get is effect on.
     *
     * @return value
     */
    public boolean isEffectOn() {
        // All three flags must be true. For example, if the user switch is on but
        // judgeCanRunEffect returned false, the effect is off: tryFfmpegPlay leaves playback alone
        // and effectiveSoundEffect keeps the old outFormat.
        return effectSwitch && isCanRunEffect && isControlEffectOn;
    }

    /**
     * get effect status.
     *
     * @return value
     */
    public MutableLiveData<Boolean> getIsEffectOn() {
        return isEffectOn;
    }

    /**
     * set chosen on.
     *
     * @param isOn isOn
     */
    public void setSoundChosenLightOn(boolean isOn) {
        SharePrefrenceUtils.setSPBooleanData("sound_effect",
                "is_sound_chosen_light_on", isOn);
    }

    /**
     * get chosen on.
     *
     * @return value
     */
    public boolean getSoundChosenLightOn() {
        return SharePrefrenceUtils.getSPBooleanData("sound_effect",
                "is_sound_chosen_light_on");
    }

    /**
     * set ordinary on.
     *
     * @param isOn isOn
     */
    public void setSoundOrdinaryLightOn(boolean isOn) {
        SharePrefrenceUtils.setSPBooleanData("sound_effect",
                "is_sound_ordinary_light_on", isOn);
    }

    /**
     * get ordinary on.
     *
     * @return value
     */
    public boolean getSoundOrdinaryLightOn() {
        return SharePrefrenceUtils.getSPBooleanData("sound_effect",
                "is_sound_ordinary_light_on");
    }

    private String[] setEffectName(SoundEffectInfoInterface soundEffectInfoInterface)
            throws RemoteException {
        // Five nulls are the fallback when no list is found. Slot 0 is then null, so
        // readConfigFiles returns an empty array.
        String[] effectNames = new String[]{null, null, null, null, null};

        // Preset types are looked up by resId, so their resId must equal a SOUND_EFFECT_NAME
        // entry. Every type 205 or 20501 effect shares the "common_sound" files and differs only
        // by its EQ values.
        ArrayList<String> nameList = (soundEffectInfoInterface.getType() != 205 &&
                soundEffectInfoInterface.getType() != 20501) ?
                effectFileArray.get(soundEffectInfoInterface.getResId()) :
                effectFileArray.get("common_sound");
        if (null != nameList) {
            // toArray copies the list, so callers cannot change the lists stored in
            // effectFileArray.
            effectNames = nameList.toArray(new String[0]);
        }
        return effectNames;
    }

    /**
     * get active SoundEffect.
     *
     * @return value
     */
    public SoundEffectInfoInterface getNowUsingSoundEffect() {
        return mNowUsingSoundEffect;
    }

    /**
     * The effect is kept in memory and also saved as AES-encrypted JSON, which
     * getmNowUsingSoundEffectFromSP reads back on the next initEffect.
     */
    private void setNowUsingSoundEffect(SoundEffectInfoInterface soundEffectInfoInterface) {
        mNowUsingSoundEffect = soundEffectInfoInterface;
        SharePrefrenceUtils.setSPData("sound_effect", "now_using_sound_effect",
                AES128Encrypter.encrypt(GsonUtils.toJson(soundEffectInfoInterface)));
    }

    /**
     * Reverses setNowUsingSoundEffect: decrypt, then parse as SoundEffectInfo. initEffect treats a
     * null result as no active effect.
     */
    private SoundEffectInfoInterface getmNowUsingSoundEffectFromSP() {
        String nowUsingSoundEffect = AES128Encrypter
                .decrypt(SharePrefrenceUtils.getSPData("sound_effect",
                        "now_using_sound_effect"));
        return GsonUtils.fromJson(nowUsingSoundEffect, SoundEffectInfo.class);
    }

    /**
     * set sound effect icon according to the effect.
     *
     * @param nowResId nowResId
     * @throws RemoteException RemoteException
     */
    private void setSoundEffectIconAccordingResId(SoundEffectInfoInterface nowResId) throws RemoteException {
        LogManager.info(TAG, "setSoundEffectIconAccordingResId");
        // A missing effect falls back to the default "icon_normal_sound" key.
        if (nowResId == null) {
            LogManager.info(TAG, "setSoundEffectIconAccordingResId, resId is invalid");
            setSoundEffectIcon("icon_normal_sound");
            return;
        }
        String nowResIdString = nowResId.getResId();
        // Preset ids are used as their own icon key, type 20501 maps to "icon_custom_sound", and
        // anything else uses the effect's name. For example, "car_sound" gives "car_sound", and an
        // effect from createEffect gives "icon_custom_sound".
        setSoundEffectIcon(presetSoundEffect.contains(nowResIdString) ? nowResIdString :
                        (nowResId.getType() == 20501 ? "icon_custom_sound" :
                                nowResId.getName()));
    }

    /**
     * set sound effect icon desc.
     *
     * @param nowResId nowResId
     */
    private void setSoundEffectIcon(String nowResId) {
        // postValue lets this run off the main thread; observers get the value later on the main
        // thread.
        mSoundEffectIcon.postValue(nowResId);
    }

    /**
     * get sound effect icon desc.
     *
     * @return value
     */
    public LiveData<String> getSoundEffectIcon() {
        // Exposed as read-only LiveData so only this class posts icon keys.
        return mSoundEffectIcon;
    }
}
