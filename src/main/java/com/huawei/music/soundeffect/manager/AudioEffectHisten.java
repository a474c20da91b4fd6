/*
 * Wraps a native sound-effect library behind a shared static instance. Configuration streams fill
 * a 510-byte parameter image plus three binary blobs, and the PCM format then sets buffer sizes
 * and sample-repeat counts. Each player buffer is cut into 1920-byte blocks that go through the
 * library, or, when it cannot run, are widened unchanged. loadParams decodes parts of the image
 * into an EffectSettingParameters object for the UI setters, and onEffectParamsReceived writes
 * that object back and re-initialises the library. setEffect must come before setInputFormat,
 * because the format call initialises the library from the loaded configuration and sizes
 * outBuffer. tailLength, frameCounter, fadeCounter and the delay buffers persist across calls, so
 * a partial block left at the end of one buffer is completed by the next.
 */
package com.huawei.music.soundeffect.manager;

import android.content.Context;
import android.media.AudioManager;

import app.logging.LogManager;
import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.MathUtils;
import com.huawei.hms.soundeffect.data.bean.EffectSettingParameters;
import com.huawei.hms.soundeffect.manager.setting.PcmFormat;
import com.huawei.hms.soundeffect.utils.BackgroundSound;
import com.huawei.hms.soundeffect.utils.Rotate2D;
import com.huawei.hms.soundeffect.utils.TubeEffector;
import com.huawei.hms.soundeffect.utils.VinylEffector;
import com.huawei.music.common.system.broadcast.MusicBroadcastReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;


public class AudioEffectHisten {
    private static final String TAG = "AudioEffectHisten";
    /**
     * Starting value of fadeCounter set by each native init; applyFadeIn turns it into a short
     * mute followed by a ramp.
     */
    private static final int ASILIA_SEM_RUN_LENTH = 30;
    private static final int BASE_NUMBER = 2;
    private static final int BUFFER_OFFSET_1 = 1;
    private static final int BUFFER_OFFSET_2 = 2;
    private static final int BUFFER_OFFSET_3 = 3;
    private static final int BUFFER_OFFSET_16 = 16;
    private static final int BUFFER_OFFSET_255 = 255;
    private static final int BUFFER_OFFSET_65280 = 65280;
    private static final int BUFFER_OFFSET_16711680 = 16711680;
    /**
     * Int form of the 0xFF000000 mask, because that value does not fit in a positive int.
     */
    private static final int BUFFER_OFFSET_4278190080 = -16777216;
    private static final int DEFAULT_BALANCE = 0;
    /**
     * 1920 output samples of 4 bytes each; in the high-rate outBuffer, the bytes after this point
     * hold the extension header.
     */
    private static final int ASILIA_MAX_BYTES_PER_REQUEST = 7680;
    private static final int ASILIA_REQUEST_EXT_STER_LENGTH = 4;
    private static final int ASILIA_MAX_SAMPLES_INPUT_BUFF = 1920;
    private static final int ASILIA_MS_BYTES_PER_SAMPLE = 4;
    /**
     * 16 bytes, which is four 32-bit header ints, one for each extParams entry.
     */
    private static final int ASILIA_EXTERN_COMMON_HEADER_LENGTH =
            4 * ASILIA_REQUEST_EXT_STER_LENGTH;
    private static final int ASILIA_MAX_OSAMPLES_OUTPUT_BUFF = 3840;
    private static final int ASILIA_MONO_CHANNEL_NUM = 1;
    private static final int ASILIA_STEREO_CHANNEL_NUM = 2;
    private static final int ASILIA_FOURE_CHANNEL_NUM = 4;
    private static final int BASE_PARA_LENTH_MIN = 255;
    /**
     * Written into every extParams entry when the output buffer carries no extension header.
     */
    private static final short ASILIA_HIGH_RESOLVE_AND_LOW_RESOLVE_A_DELAY_REGULATION = -1;
    private static final String HISTEN_LIB_NAME = "histen";
    private static final int VALID_CONFIG_STREAM_NUM = 4;
    private static final int ASWI_FADE_COUNT_TOTAL = 30;
    private static final int DOUBLE_BLOCK_SIZE = 2;
    private static final int STAGE_COATE_CLEAR_INITIAL = 0;
    private static final int STAGE_COATE_BASE_PARA_LENTH_INITIAL = 1;
    /**
     * Set by the static block at the end, which runs after the shared instance below has been
     * constructed.
     */
    public static boolean libLoaded = false;
    private static final int BITS_IN_BYTE = 8;
    private static final int LOG_FREQ100 = 100;
    private static final int LOG_FREQ99 = 99;
    private static final int BUFFER_OFFSET_510 = 510;
    private static final int BUFFER_OFFSET_4106 = 4106;
    private static final int BUFFER_OFFSET_443232 = 443232;
    private static final int BUFFER_OFFSET_5120 = 5120;
    private static final int EXCEPTION_CODE = -3;
    private static final int BALANCE_WIDTH = 10;
    private static final float DEFAULT_DAMPING_STEP = 0.85f;
    private static final float DEFAULT_DAMPING_BASE = 0.63f;
    private static final float GEQ_BAND_GAIN_STEP = 0.1F;
    private static final int SMOOTH_COEFF = 25;
    private static final int RGOT_GET_BALANCK_BASENUM_1 = 50;
    private static final float EXTEND_ROTATE_DEFAULT_SPEED = 0.0F;
    private static final float EXTEND_SLOW_ROT_SPEED_THRESHOLD = 0.1F;
    private static final int EXTEND_DELAY_FLAG_OFF = 0;
    private static final int EXTEND_DELAY_FLAG_ON = 1;
    /**
     * Number of blocks by which shiftDelayBuffers holds back the first sample of each frame.
     */
    private static final int HISI_STUPID_DLY_BUFF_NUM = 2;

    /**
     * Used only in the SRC test of setInputFormat: a source rate qualifies when twice one of these
     * rates is a whole multiple of it.
     */
    public static final int[] SUPPORTED_SAMPLE_RATES = {44100, 48000};
    /**
     * Static initialisers run in source order, so this constructor runs while libLoaded is still
     * false.
     */
    public static AudioEffectHisten instance = new AudioEffectHisten();

    /**
     * Expected byte counts by stream index. Only indexes 1 to 3 are checked; stream 0 is parsed as
     * text instead.
     */
    public final int[] expectedFileSizes =
            new int[]{BUFFER_OFFSET_510, BUFFER_OFFSET_4106, BUFFER_OFFSET_443232,
                    BUFFER_OFFSET_5120};
    public EffectSettingParameters settings = null;
    /**
     * Counts down once per block from 30 after each native init; above 25 the input block is
     * zeroed, and above 0 applyFadeIn scales the output.
     */
    public int fadeCounter = 0;
    public boolean effectInitialized = false;
    /**
     * 510-byte image of 255 little-endian 16-bit words. It is replaced by parseNvConfig, edited by
     * the save methods and setSwitch, and passed to every native init.
     */
    public byte[] nvData = null;
    public byte[] twsConfig = null;
    public byte[] configBin2 = null;
    public byte[] configBin3 = null;
    public boolean delayBufferEnabled = false;
    /**
     * Two 960-byte buffers while the delay flag is on, otherwise null; shiftDelayBuffers rotates
     * them.
     */
    public byte[][] delayBuffers = null;
    public int delayIndex = 0;
    /**
     * Fixed at 1920 bytes, which is 480 frames of two 16-bit samples; fillInputBuffer keeps
     * filling it across calls.
     */
    public byte[] inBuffer = null;
    /**
     * Null until setInputFormat accepts a format; then 3840 bytes, or 7696 when the output rate is
     * above 48000.
     */
    public byte[] outBuffer = null;
    /**
     * Both pointers are reset at the start of every processBuffer call.
     */
    public int outPtr = 0;
    public int inPtr = 0;
    public Rotate2D rot = new Rotate2D();
    /**
     * Shared by logCounted and logThrottled to space out per-block log lines.
     */
    public int lowWarnCount = 0;
    public int highWarnCount = 0;
    public PcmFormat inputFormat = null;
    public PcmFormat outputFormat = null;
    public boolean highResEnabled = false;
    public boolean highResMode = false;
    /**
     * True only after setInputFormat has accepted the format and the sample-rate test;
     * canRunEffect requires it.
     */
    public boolean formatReady = false;
    public boolean isFourChannel = false;
    public boolean is24Bit = false;
    /**
     * Taken from PcmFormat tables for the input rate: after every srcCopySamples frames, the last
     * frame is written srcFillSamples extra times.
     */
    public int srcCopySamples = 1;
    public int srcFillSamples = 0;
    public int frameCounter = 0;
    /**
     * Filled by readExtHeader from the ints after the PCM block, or set to -1 when there are none.
     */
    public int[] extParams = {-1, -1, -1, -1};
    /**
     * Bytes already in inBuffer; a partial block carries over to the next processBuffer call.
     */
    public int tailLength;
    /**
     * One 4-byte frame, two 16-bit samples, assembled by readFrame before it is copied into
     * inBuffer.
     */
    public byte[] frameBuf;
    /**
     * Range -50 to 50 once set through setBalance; 0 leaves the output untouched.
     */
    public int balance = 0;
    /**
     * Once set, processBuffer bypasses the library until setInputFormat or setEffect clears it.
     */
    public boolean failover = false;
    /**
     * Reverb mode 0 to 15 from the low nibble of the extend mode; it reaches the library only
     * through buildModeByte at the next init.
     */
    public int fdnMode = 0;
    public boolean vinylEnabled = false;
    public boolean tubeEnabled = false;
    public boolean backgroundEnabled = false;
    /**
     * Applied by applyVolume to the 16-bit output of processBytes; values of 0.99 or more skip
     * scaling.
     */
    public float volumeGain = 1.0F;
    public AudioManager audioManager;
    public float dampingBase = DEFAULT_DAMPING_BASE;
    public int maxVolume = 15;
    /**
     * One factor per volume step, indexed by volume; initVolumeClamp rewrites entries 0 to
     * maxVolume and grows the array when it is too short.
     */
    public float[] dampingFactors = new float[] {1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f,
            1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.8f, DEFAULT_DAMPING_BASE, 0.5f};
    public float dampingStep = DEFAULT_DAMPING_STEP;
    public MusicBroadcastReceiver volumeReceiver = new VolumeChangeReceiver(this);

    /**
     * The volume clamp needs audioManager, so the lookup must come first. outBuffer stays null
     * here, so no effected output is possible before setInputFormat.
     */
    public AudioEffectHisten() {
        LogManager.debug(TAG, "Create instance");
        inBuffer = new byte[ASILIA_MAX_SAMPLES_INPUT_BUFF];
        tailLength = 0;
        frameBuf = new byte[ASILIA_REQUEST_EXT_STER_LENGTH];
        rot.isEnabled = false;
        VinylEffector.initial();
        audioManager = (AudioManager) Environment.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // If the manager is null, maxVolume stays 15 and the damping table keeps its defaults.
        initVolumeClamp();
        registerVolumeReceiver();
    }

    /**
     * Static accessors expose this instance's volume state to holders of an instance reference.
     */
    public static float setVolumeGain(AudioEffectHisten histen, float gain) {
        histen.volumeGain = gain;
        return gain;
    }

    public static AudioManager getAudioManager(AudioEffectHisten histen) {
        return histen.audioManager;
    }

    public static int getMaxVolume(AudioEffectHisten histen) {
        return histen.maxVolume;
    }

    public static float getVolumeGain(AudioEffectHisten histen) {
        return histen.volumeGain;
    }

    public static float[] getDampingFactors(AudioEffectHisten histen) {
        return histen.dampingFactors;
    }

    public static AudioEffectHisten getInstance() {
        return instance;
    }

    /**
     * Returns max for anything above max, otherwise the larger of value and min; for example,
     * clamp(120, 0, 100) gives 100 and clamp(-5, 0, 100) gives 0.
     */
    public final synchronized float clamp(float value, float min, float max) {
        return value > max ? max : Math.max(value, min);
    }

    public final synchronized int clamp(int value, int min, int max) {
        return value > max ? max : Math.max(value, min);
    }

    /**
     * Arguments follow the call in initNativeEffect: NV image, TWS blob, one mode byte, then the
     * two optional blobs.
     */
    public static native int inithisten(final byte[] swsParaData, final byte[] twsParaData,
                                        final byte[] modeData, final byte[] twsEffectData,
                                        final byte[] swsEffectData);

    public static native int runhisten(final byte[] data1, final byte[] data2,
                                       final int pcmLength);

    public final synchronized void clearConfig() {
        LogManager.debug(TAG, "Clear all 4 paras");
        nvData = null;
        twsConfig = null;
        configBin2 = null;
        configBin3 = null;
    }

    /**
     * Returns 0 on success or -2 on the first bad stream. Streams are handled in index order, so
     * the reset done for stream 0 is overridden by a stream 4 that follows it.
     */
    public final synchronized int loadConfigStreams(final InputStream[] streams)
            throws IOException {
        // Earlier blobs are dropped first, so a failure partway through leaves only what this call
        // loaded before the bad stream.
        clearConfig();
        balance = DEFAULT_BALANCE;
        LogManager.debug(TAG, "Config FISs number = " + streams.length);

        for (int streamIdx = 0; streamIdx < streams.length; streamIdx++) {
            InputStream stream = streams[streamIdx];
            byte[] bytes;
            int readed = 0;
            String tempstring = null;
            if (stream == null) {
                LogManager.debug(TAG, "No config file for index = " + streamIdx);
            } else {
                // Reads once, sized by available(). Streams 1 to 3 are accepted only when the
                // count read matches expectedFileSizes exactly.
                bytes = new byte[stream.available()];
                readed = stream.read(bytes);
                if (streamIdx == 0) {
                    boolean readFailed;
                    readFailed = parseNvConfig(bytes, streamIdx);

                    if (readFailed) {
                        LogManager.info(TAG, "Read NV config file fail");
                        return EXCEPTION_CODE + 1;
                    }
                    // Rebuilds the UI settings from the new image and turns reverb, color effects,
                    // rotation and delay off until a stream 4 says otherwise.
                    loadParams();
                    setExtendMode(0, EXTEND_ROTATE_DEFAULT_SPEED, EXTEND_DELAY_FLAG_OFF);
                } else if (4 == streamIdx) {
                    // The result is ignored: an extension stream cannot fail the load.
                    parseNvConfig(bytes, streamIdx);
                } else if (readed != expectedFileSizes[streamIdx]) {
                    LogManager.debug(TAG,
                            "[ERROR] Config file [ " + streamIdx + " ] reads " + readed
                                    + "bytes, not " + expectedFileSizes[streamIdx]);

                    return EXCEPTION_CODE + 1;
                } else {
                    LogManager.debug(TAG,
                            "[OK] Config file [ " + streamIdx + " ] reads " + bytes.length
                                    + " bytes");

                    if (streamIdx == 1) {
                        twsConfig = bytes;
                    } else if (streamIdx == 2) {
                        configBin2 = bytes;
                    } else if (streamIdx == 3) {
                        configBin3 = bytes;
                    } else {
                        tempstring = "Unknown config file, index = " + streamIdx;
                    }
                }
            }
            if (tempstring != null) {
                LogManager.debug(TAG, tempstring);
            }
        }
        return 0;
    }

    /**
     * Returns true on failure. Stream 4 feeds parseExtendParams and leaves nvData alone; stream 0
     * must yield all 255 words.
     */
    public final synchronized boolean parseNvConfig(byte[] bytes, int streamIdx) {
        String str = new String(bytes, StandardCharsets.UTF_8);
        LogManager.debug(TAG, "SWS para or EXT effect string: " + str);
        String[] strs = str.split(",");
        int initVo = 0;
        int vofid = strs.length;

        LogManager.debug(TAG, "SWS para or EXT effect para num = " + vofid);

        if (streamIdx == 4) {
            parseExtendParams(strs);
            return false;
        }

        // Fewer than 255 comma-separated tokens cannot fill the 510-byte image.
        if (streamIdx == 0 && vofid < BASE_PARA_LENTH_MIN) {
            LogManager.debug(TAG, "Error: swspara.cfg do not contain enough ites");
            return true;
        }

        // Each value is stored as a little-endian 16-bit word
        byte[] nvArray = new byte[BUFFER_OFFSET_510];
        int i = 0;
        // Each token becomes two bytes, low then high; for example "300" (0x012C) is stored as
        // 0x2C, 0x01. Bits above 16 are dropped.
        for (String s : strs) {
            // Tokens after the 255th are logged and skipped.
            if (i >= BUFFER_OFFSET_510) {
                LogManager.debug(TAG, "Discard redundant int in NV config = " + s);
            } else {
                try {
                    // Integer.decode accepts decimal, 0x or # hex and leading-zero octal; any
                    // token it rejects is stored as 0 instead of failing the load.
                    initVo = Integer.decode(s);
                } catch (NumberFormatException nfe) {
                    LogManager.error(TAG, "NV data " + s + " error", nfe);
                    initVo = 0;
                }
                nvArray[i++] = (byte) (initVo & BUFFER_OFFSET_255);
                nvArray[i++] = (byte) ((initVo >> BITS_IN_BYTE) & BUFFER_OFFSET_255);
            }
        }
        if (i < BUFFER_OFFSET_510) {
            LogManager.debug(TAG, "SWS para file has not enough paras, num = " + i);
            return true;
        }
        // nvData is replaced only when the full image was built.
        nvData = nvArray;
        return false;
    }

    /**
     * Returns the format the player should output: null for a null input, the input unchanged when
     * effects cannot run, otherwise the effect output format.
     */
    public synchronized PcmFormat setInputFormat(PcmFormat format, boolean isHigh) {
        // Cleared up front, so any early return leaves processBuffer returning its 1-byte marker
        // until a usable format arrives.
        inputFormat = null;
        outputFormat = null;
        formatReady = false;

        if (format == null) {
            LogManager.debug(TAG, "Input format is null");
            return null;
        }

        inputFormat = format;
        LogManager.debug(TAG,
                "Input format: " + format.getSampleRate() + "/" + format.getChannels() + "/"
                        + format.getSampleBits() + ", highres = " + isHigh);

        if (!format.canRunEffect()) {
            LogManager.info(TAG, "Error format, can not run histen");
            outputFormat = null;
            return inputFormat;
        }

        // A failed init does not stop setup; canRunEffect then stays false and processBuffer
        // bypasses the library.
        if (initEffect(isHigh) < 0) {
            LogManager.debug(TAG, "Init histen native fail when get PCM format");
        }

        boolean canSrc = false;
        // The test is whether twice a supported rate is a multiple of the source rate. 22050,
        // 32000 and 96000 pass, because 88200 or 96000 divides evenly; 192000 fails both. A rate
        // of 0 is skipped.
        for (int rate : SUPPORTED_SAMPLE_RATES) {
            int sampleRate = inputFormat.getSampleRate();
            if (sampleRate != 0 && ((rate * BASE_NUMBER) % sampleRate) == 0) {
                canSrc = true;
                break;
            }
        }
        if (!canSrc) {
            LogManager.debug(TAG, "Source sample rate can not SRC");
            outputFormat = null;
            return inputFormat;
        }
        formatReady = true;
        failover = false;

        outputFormat = PcmFormat.effectOutputFormat(format, isHigh);

        isFourChannel = (inputFormat.getChannels() == ASILIA_FOURE_CHANNEL_NUM);
        // Sample size is given in bytes, 3 bytes means 24 bit
        is24Bit = (inputFormat.getSampleBits() == 3);

        // If the rate is not in the valid-rate table, the last table entry supplies the repeat
        // counts.
        int memIdx = (PcmFormat.getValidSampleRates().length) - 1;
        for (int i = 0; i < PcmFormat.getValidSampleRates().length; i++) {
            if (inputFormat.getSampleRate() == PcmFormat.getValidSampleRates()[i]) {
                memIdx = i;
                break;
            }
        }

        srcCopySamples = PcmFormat.getSrcCopySamples()[memIdx];
        srcFillSamples = PcmFormat.getSrcFillSamples()[memIdx];

        // 4 × (4 + 1920) = 7696 bytes leaves 16 bytes after the 7680-byte PCM block for the header
        // that readExtHeader parses.
        if (outputFormat.getSampleRate() > 48000) {
            outBuffer = new byte[(ASILIA_MS_BYTES_PER_SAMPLE) * (extParams.length
                    + (ASILIA_MAX_SAMPLES_INPUT_BUFF))];
        } else {
            outBuffer = new byte[ASILIA_MAX_OSAMPLES_OUTPUT_BUFF];
        }

        LogManager.debug(TAG, "[Get format] Histen out buffer len = " + outBuffer.length + " bytes");

        LogManager.debug(TAG, "Output format: " + outputFormat.getSampleRate() + "/"
                + outputFormat.getChannels() + "/" + outputFormat.getSampleBits());
        return outputFormat;
    }

    /**
     * failover is only logged here; processBuffer checks it separately.
     */
    public synchronized boolean canRunEffect() {
        boolean result = libLoaded && effectInitialized && (outputFormat != null)
                && (inputFormat != null) && (formatReady);

        if (!result) {
            String str = "[100x] Can not run histen. Lib load = " + libLoaded + ", effect init = "
                    + effectInitialized + ", can run = " + formatReady + ", format set "
                    + (inputFormat == null) + ", " + (outputFormat == null) + ", failover "
                    + failover;

            logThrottled(str, true);
        }
        return result;
    }

    /**
     * Returns -1 when fewer than 4 streams are given; a fifth stream is optional. New blobs reach
     * the library only at the next initEffect, via setInputFormat, or at onEffectParamsReceived.
     * failover is cleared even when loading fails.
     */
    public synchronized int setEffect(InputStream[] streams, boolean highResEffect,
                                      String audioEffectName) throws IOException {
        if ((streams == null) || (streams.length < VALID_CONFIG_STREAM_NUM)) {
            return -1;
        }

        LogManager.debug(TAG, "Set effect = " + audioEffectName);
        int result = loadConfigStreams(streams);
        highResEnabled = highResEffect;
        LogManager.debug(TAG, "Config effect, enable highres = " + highResEffect);
        failover = false;
        backgroundEnabled = false;
        LogManager.debug(TAG, "Config effect, backgroundEffect is false");
        return result;
    }

    public synchronized int setBalance(int offset) {
        int ret;
        if (settings == null) {
            LogManager.debug(TAG, "Can not set balance because no configed effect");
            ret = EXCEPTION_CODE - 1;
        } else {
            // Takes effect on the next processBuffer call with no native re-init; for example, 80
            // is stored as 50.
            balance = clamp(offset, -RGOT_GET_BALANCK_BASENUM_1, RGOT_GET_BALANCK_BASENUM_1);
            LogManager.debug(TAG, "Set balance offset = " + offset + ", balance = " + balance);
            ret = 0;
        }
        return ret;
    }

    /**
     * Bits 0 to 3 give the reverb mode, bit 4 vinyl and bit 5 tube. For example, 0x23 gives
     * fdnMode 3, tube on and vinyl off. Always returns 0.
     */
    public synchronized int setExtendMode(int mode, float speed, int hasDlyBuffer) {
        int curMode = mode & 0x000F;
        if ((curMode > 0) && (curMode <= 15)) {
            fdnMode = curMode;
        } else {
            fdnMode = 0;
        }

        vinylEnabled = (mode & 0x0010) != 0;
        tubeEnabled = (mode & 0x0020) != 0;

        LogManager.debug(TAG, "FDN reverb set " + curMode + ", vinyl = " + vinylEnabled + ", tube = "
                + tubeEnabled);

        // Speeds below 0.1, including the 0.0 default, switch rotation off.
        if (speed < EXTEND_SLOW_ROT_SPEED_THRESHOLD) {
            rot.isEnabled = false;
        } else {
            rot.setSpeed(speed);
            rot.isEnabled = true;
        }

        LogManager.debug(TAG, "Rotater set = " + speed);

        if (EXTEND_DELAY_FLAG_ON == hasDlyBuffer) {
            LogManager.debug(TAG, "3D live effect enable buffer delay, len = " + HISI_STUPID_DLY_BUFF_NUM);
            delayBufferEnabled = true;
            // Buffers already allocated keep their contents and delayIndex, because this return
            // skips the reset below.
            if (delayBuffers != null) {
                return 0;
            } else {
                delayBuffers = new byte[HISI_STUPID_DLY_BUFF_NUM][];
                for (int buffIdx = 0; buffIdx < HISI_STUPID_DLY_BUFF_NUM; buffIdx++) {
                    // 960 bytes holds one 16-bit sample for each of the 480 frames in a block.
                    delayBuffers[buffIdx] = new byte[ASILIA_MAX_OSAMPLES_OUTPUT_BUFF >> 2];
                }
            }
        } else {
            // With no buffers allocated, turning the delay off changes nothing.
            if (delayBuffers == null) {
                return 0;
            }
            LogManager.debug(TAG, "Clear 3D live delay buffers and flag");
            delayBufferEnabled = false;
            Arrays.fill(delayBuffers, null);
            delayBuffers = null;
        }
        delayIndex = 0;
        return 0;
    }

    /**
     * Stage n owns bytes 2n and 2n+1: bits 0 to 7 go to the low byte and 8 to 15 to the high byte.
     * For example, (229, 8) sets bit 0 of byte 459. nvData must be non-null.
     */
    public final synchronized void setSwitch(int stage_coat, int index, boolean isOn) {
        // Each stage owns a 16-bit switch word, stored little-endian as two bytes
        int basenum = stage_coat << 1;
        int bit = index;

        if ((bit < 0) || (bit >= BUFFER_OFFSET_16) || (basenum >= nvData.length)) {
            LogManager.debug(TAG, "Set switch error " + stage_coat + ", " + index);
            return;
        }

        if (bit >= BITS_IN_BYTE) {
            basenum += BUFFER_OFFSET_1;
            bit -= BITS_IN_BYTE;
        }

        if (isOn) {
            nvData[basenum] = (byte) (nvData[basenum] | (1 << bit));
        } else {
            nvData[basenum] = (byte) (nvData[basenum] & ~(1 << bit));
        }
    }

    /**
     * Only the flag is cleared; the native library is not called.
     */
    public synchronized void closeEffect() {
        LogManager.debug(TAG, "Close effect");
        effectInitialized = false;
    }

    /**
     * Returns -3 without the library, -2 without the NV image or TWS blob, the native code on
     * failure, or 0. Only success sets effectInitialized and records the high-res mode that
     * onEffectParamsReceived reuses.
     */
    public final int initEffect(boolean highResMode) {
        synchronized (this) {
            if (!libLoaded) {
                LogManager.debug(TAG, "Can not init effect because lib load fail");
                effectInitialized = false;
                return EXCEPTION_CODE;
            }

            if ((nvData == null) || (twsConfig == null)) {
                LogManager.error(TAG,
                        "Saved bin array is null, SWS " + (nvData == null) + ", TWS " + (twsConfig
                                == null));
                return EXCEPTION_CODE + 1;
            }

            dumpNv();

            int retCode = 0;

            synchronized (this) {
                // Set before the init so the blocks that follow start with the mute and fade-in.
                fadeCounter = ASILIA_SEM_RUN_LENTH;
                retCode = initNativeEffect(nvData, twsConfig, buildModeByte(highResMode),
                        configBin2, configBin3);
            }

            if (retCode < 0) {
                LogManager.error(TAG, "Native effect lib init fail, error code " + retCode);
                closeEffect();
                return retCode;
            }

            LogManager.debug(TAG, "Native init success, ret = " + retCode);
            effectInitialized = true;
            this.highResMode = highResMode;
            LogManager.debug(TAG, "Native inited");
            return 0;
        }
    }

    /**
     * Packs the mode byte: bit 0 is high-res and bits 1 to 4 are fdnMode. For example, fdnMode 3
     * with high-res gives 7.
     */
    public final synchronized byte[] buildModeByte(boolean isHighres) {
        byte[] mode = new byte[STAGE_COATE_BASE_PARA_LENTH_INITIAL];
        String msg;
        if (isHighres) {
            mode[STAGE_COATE_CLEAR_INITIAL] = STAGE_COATE_BASE_PARA_LENTH_INITIAL;
            msg = "Run high-res";
        } else {
            mode[STAGE_COATE_CLEAR_INITIAL] = STAGE_COATE_CLEAR_INITIAL;
            msg = "Run low-res";
        }

        LogManager.debug(TAG, msg);

        // Bit 0 is the high-res flag, the FDN reverb mode sits above it
        mode[0] = (byte) ((fdnMode << 1) | mode[0]);
        LogManager.debug(TAG, "Set ext effect mode = " + mode[STAGE_COATE_CLEAR_INITIAL]);
        return mode;
    }

    /**
     * Returns -3 when the library is absent or a native symbol cannot be linked.
     */
    public final int runNative(byte[] in, byte[] out, int length) {
        if (!libLoaded) {
            return -3;
        }
        try {
            int ret;
            ret = runhisten(in, out, length);
            return ret;
        } catch (UnsatisfiedLinkError ule) {
            LogManager.error(TAG, "run effect fail", ule);
            return -3;
        }
    }

    public final int initNativeEffect(byte[] nvdata, byte[] twsdata, byte[] dynamicSpeed,
                                      byte[] configBin2ddata, byte[] configBin3ddata) {
        if (!libLoaded) {
            return -3;
        }
        try {
            int ret;
            ret = inithisten(nvdata, twsdata, dynamicSpeed, configBin2ddata, configBin3ddata);
            return ret;
        } catch (UnsatisfiedLinkError ule) {
            LogManager.error(TAG, "Init effect fail", ule);
            return -3;
        }
    }

    /**
     * Changes only the settings object; onEffectParamsReceived writes it to nvData and the
     * library. Returns -4 without settings, and the level is clamped to 0 to 100.
     */
    public synchronized int setSuperBass(int superbassPercent) {
        if (settings == null) {
            LogManager.debug(TAG, "Can not set super bass because no configed effect");
            return EXCEPTION_CODE - 1;
        }
        LogManager.debug(TAG, "Set super bass = " + superbassPercent);
        String msg = null;
        if (superbassPercent <= 0) {
            settings.graphEQ.bassEnhanced = false;
            msg = "Super bass off";
        } else {
            settings.graphEQ.bassEnhanced = true;
            msg = "Super bass on";
        }
        LogManager.debug(TAG, msg);
        settings.graphEQ.bassEnhanceLevel = clamp(superbassPercent, 0, 100);
        return 0;
    }

    /**
     * A positive percent enables surround with mode 3 and uses the same clamped value for width
     * and reflection; 0 or less disables it and leaves the other fields alone.
     */
    public synchronized int setSurround(int surroundPercent) {
        if (settings == null) {
            LogManager.debug(TAG, "Can not set surround effect because no configed effect");
            return EXCEPTION_CODE - 1;
        }
        LogManager.debug(TAG, "Set surround value = " + surroundPercent);
        if (surroundPercent <= 0) {
            String pp = "Surround off";
            LogManager.debug(TAG, pp);
            settings.surround.isEnable = false;

        } else {
            settings.surround.isEnable = true;
            settings.surround.modeIndex = 3;
            settings.surround.surroundWidth = clamp(surroundPercent, 0, 100);
            settings.surround.surroundRelfection = clamp(surroundPercent, 0, 100);
        }
        return 0;
    }

    /**
     * The bytes are read as signed values, so only 0 to 127 survive before clamping. saveSurround
     * writes the same offsets back.
     */
    public final synchronized void loadSurround() {
        settings.surround.isEnable = getSwitch(1, 2);
        byte modeIndex = nvData[17];
        settings.surround.modeIndex = clamp(modeIndex, 0, 3);
        byte surroundWid = nvData[14];
        settings.surround.surroundWidth = clamp(surroundWid, 0, 100);
        byte surroundRef = nvData[16];
        settings.surround.surroundRelfection = clamp(surroundRef, 0, 100);
    }

    public final synchronized void loadGeq() {
        settings.graphEQ.isEnable = getSwitch(1, 7);
        for (int i = 0; i < settings.graphEQ.equlizatorGain.length; i++) {
            // Band i sits at byte 121 + 2i and is read unsigned in 0.1 dB steps from -10 dB: 100
            // reads as 0 dB, 150 as 5 dB, and 0 as -10 dB.
            float gain = ((nvData[i * 2 + 121] & BUFFER_OFFSET_255) * 0.1F) - 10.0F;
            settings.graphEQ.equlizatorGain[i] = clamp(gain, -10.0F, 10.0F);
        }
        settings.graphEQ.bassEnhanced = getSwitch(1, 14);
        // Bass level = stored byte × 5 - 100; for example, 20 gives 0 and 30 gives 50.
        int level = nvData[44] * 5 - 100;
        settings.graphEQ.bassEnhanceLevel = clamp(level, 0, 100);
    }

    /**
     * Each gain is read unsigned in 0.125 dB steps (0.25 for gC) from the lowest value; for
     * example, byte 120 at offset 461 gives g11a 0 dB. Mode byte 458 is the low half of the word
     * whose bit 8 is the reverb switch.
     */
    public final synchronized void loadReverb() {
        settings.reverb.isEnabled = getSwitch(229, 8);
        byte modeIndex = nvData[458];
        settings.reverb.modelIndex = clamp(modeIndex, 0, 5);
        float g11a = ((nvData[461] & BUFFER_OFFSET_255) * 0.125F) + -15.0F;
        settings.reverb.g11a = clamp(g11a, -15.0F, 15.0F);
        float gM1b = ((nvData[463] & BUFFER_OFFSET_255) * 0.125F) + -15.0F;
        settings.reverb.gM1b = clamp(gM1b, -15.0F, 15.0F);
        float g11w = ((nvData[465] & BUFFER_OFFSET_255) * 0.125F) + -30.0F;
        settings.reverb.g11w = clamp(g11w, -30.0F, 0.0F);
        float g12f = ((nvData[460] & BUFFER_OFFSET_255) * 0.125F) + -30.0F;
        settings.reverb.g12f = clamp(g12f, -30.0F, 0.0F);
        float gC = ((nvData[462] & BUFFER_OFFSET_255) * 0.25F) + -30.0F;
        settings.reverb.gC = clamp(gC, -30.0F, 30.0F);
        float g12w = ((nvData[464] & BUFFER_OFFSET_255) * 0.125F) + -30.0F;
        settings.reverb.g12w = clamp(g12w, -30.0F, 0.0F);
    }

    /**
     * Reuses an existing settings object, so only the surround, GEQ and reverb fields are
     * refreshed.
     */
    public final synchronized void loadParams() {
        if ((nvData == null) || (nvData.length < BUFFER_OFFSET_510)) {
            LogManager.debug(TAG, "Can not parse UI parameters");
            return;
        }
        if (settings == null) {
            settings = new EffectSettingParameters();
        }
        loadSurround();
        loadGeq();
        loadReverb();
    }

    /**
     * Writes the settings into nvData and re-runs the native init with the last high-res mode. A
     * failed init is only logged and leaves effectInitialized unchanged; fadeCounter 30 gives the
     * new parameters a mute and fade-in.
     */
    public synchronized void onEffectParamsReceived() {
        LogManager.debug(TAG, "Sound effect parameters received!");
        if (settings == null) {
            LogManager.debug(TAG, "Parameter is null, effect has not been configged");
            return;
        }

        if (nvData == null) {
            LogManager.debug(TAG, "NV binary array is null");
            return;
        }

        saveSurround();
        saveGeq();
        saveReverb();

        synchronized (this) {
            fadeCounter = 30;
            int ret = initNativeEffect(nvData, twsConfig, buildModeByte(highResMode), configBin2,
                    configBin3);
            LogManager.debug(TAG, "Customer config histen, return = " + ret);
        }
        dumpNv();
    }

    public final synchronized void saveSurround() {
        LogManager.debug(TAG, "Set SSW");
        setSwitch(1, 2, settings.surround.isEnable);
        nvData[17] = (byte) clamp(settings.surround.modeIndex, 0, 3);
        nvData[14] = (byte) clamp(settings.surround.surroundWidth, 0, 100);
        nvData[16] = (byte) clamp(settings.surround.surroundRelfection, 0, 100);
    }

    /**
     * Band bytes are rewritten only while the GEQ is on; when it is off, the old bytes stay in
     * nvData.
     */
    public final synchronized void saveGeq() {
        LogManager.debug(TAG, "Set GEQ");
        boolean geqEnabeld = settings.graphEQ.isEnable;
        setSwitch(1, 7, geqEnabeld);
        if (!geqEnabeld) {
            LogManager.debug(TAG, "EQ off");
        } else {
            LogManager.debug(TAG, "Set user defined EQ");
            for (int i = 0; i < settings.graphEQ.equlizatorGain.length; i++) {
                float gainf = clamp(settings.graphEQ.equlizatorGain[i], -10.0F, 10.0F);
                gainf += 10.0F;
                gainf /= GEQ_BAND_GAIN_STEP;
                // +10 dB gives 200, which narrows to -56 as a byte; loadGeq masks it back to 200.
                // 0 dB gives 100.
                byte gain = (byte) gainf;
                int offset = 121 + (i << 1);
                nvData[offset] = gain;
                LogManager.debug(TAG, "EQ band " + i + ", offset " + offset + ", gain " + gain
                        + ", UI value " + settings.graphEQ.equlizatorGain[i]);
            }
        }
        setSwitch(1, 14, settings.graphEQ.bassEnhanced);
        // Inverse of loadGeq with integer division; for example, level 47 stores 29, which reads
        // back as 45.
        byte bassStrength = (byte) (20
                + clamp(settings.graphEQ.bassEnhanceLevel, 0, 100) / 5);
        nvData[44] = bassStrength;
        LogManager.debug(TAG, "Set super Super bass level = " + bassStrength);
    }

    public final synchronized void saveReverb() {
        LogManager.debug(TAG, "Set RSI");
        setSwitch(229, 8, settings.reverb.isEnabled);
        nvData[458] = (byte) clamp(settings.reverb.modelIndex, 0, 5);
        float g11a = clamp(settings.reverb.g11a, -15.0F, 15.0F);
        // Inverse of loadReverb; for example, 0 dB gives 120, and the top of each range gives 240,
        // which loadReverb reads unsigned.
        nvData[461] = (byte) ((g11a - -15.0F) / 0.125F);
        float gM1b = clamp(settings.reverb.gM1b, -15.0F, 15.0F);
        nvData[463] = (byte) ((gM1b - -15.0F) / 0.125F);
        float g11w = clamp(settings.reverb.g11w, -30.0F, 0.0F);
        nvData[465] = (byte) ((g11w - -30.0F) / 0.125F);
        float g12f = clamp(settings.reverb.g12f, -30.0F, 0.0F);
        nvData[460] = (byte) ((g12f - -30.0F) / 0.125F);
        float gC = clamp(settings.reverb.gC, -30.0F, 30.0F);
        nvData[462] = (byte) ((gC - -30.0F) / 0.25F);
        float g12w = clamp(settings.reverb.g12w, -30.0F, 0.0F);
        nvData[464] = (byte) ((g12w - -30.0F) / 0.125F);
    }

    /**
     * UI heights 0 to 200 map to -10 to +10 dB; for example, 135 gives 3.5 dB. Extra heights are
     * ignored, and bands with no height keep their value. Settings only, as with the other
     * setters.
     */
    public synchronized int setGraphEq(int[] uiEqBandHeights) {
        if (settings == null) {
            LogManager.debug(TAG, "Can not set graphic EQ because no configed effect");
            return EXCEPTION_CODE - 1;
        }
        settings.graphEQ.isEnable = true;

        for (int i = 0; i < settings.graphEQ.equlizatorGain.length; i++) {
            if (i < uiEqBandHeights.length) {
                int gain = clamp(uiEqBandHeights[i], 0, 200) - 100;
                settings.graphEQ.equlizatorGain[i] = (gain) / 10.0F;
                LogManager.debug(TAG, "UI set GEQ band [" + i + "] = " + uiEqBandHeights[i]);
            }
        }
        return 0;
    }

    /**
     * Scales one channel of interleaved 32-bit little-endian stereo. Negative balance scales
     * channel 1 by 10 / (10 - balance), positive balance scales channel 0 by 10 / (10 + balance);
     * for example, 40 gives 0.2 on channel 0. At ±50 that channel is zeroed.
     */
    public synchronized void applyBalance(byte[] data) {
        int k = 0;
        float mul = 0;

        // Attenuates one channel of the 32-bit interleaved stereo output
        if (balance < 0) {
            k = 1;
            mul = BALANCE_WIDTH / (float) (BALANCE_WIDTH - balance);
        } else {
            k = 0;
            mul = BALANCE_WIDTH / (float) (BALANCE_WIDTH + balance);
        }
        if (balance == RGOT_GET_BALANCK_BASENUM_1 || balance == -(RGOT_GET_BALANCK_BASENUM_1)) {
            mul = 0;
        }

        // i counts 32-bit samples starting at k; stepping by 2 stays on one channel.
        for (int i = k; i < (data.length >> BUFFER_OFFSET_2); i += BUFFER_OFFSET_2) {
            int curr = (data[i << BUFFER_OFFSET_2] & BUFFER_OFFSET_255) | ((data[(i << BUFFER_OFFSET_2) + BUFFER_OFFSET_1] << BITS_IN_BYTE) & BUFFER_OFFSET_65280) | ((data[(i << BUFFER_OFFSET_2) + BUFFER_OFFSET_2]
                    << BUFFER_OFFSET_16) & BUFFER_OFFSET_16711680) | ((data[(i << BUFFER_OFFSET_2) + BUFFER_OFFSET_3]
                    << 24) & BUFFER_OFFSET_4278190080);
            // The compound multiply narrows back to int, truncating toward zero.
            curr *= mul;
            data[i << BUFFER_OFFSET_2] = (byte) (curr & BUFFER_OFFSET_255);
            data[(i << BUFFER_OFFSET_2) + BUFFER_OFFSET_1] = (byte) ((curr >> BITS_IN_BYTE)
                    & BUFFER_OFFSET_255);
            data[(i << BUFFER_OFFSET_2) + BUFFER_OFFSET_2] = (byte) ((curr >> BUFFER_OFFSET_16)
                    & BUFFER_OFFSET_255);
            data[(i << BUFFER_OFFSET_2) + BUFFER_OFFSET_3] = (byte) ((curr >> 24)
                    & BUFFER_OFFSET_255);
        }
    }

    /**
     * Expects "mode,speed,delayFlag", for example "35,0.5,1"; at least three tokens are needed,
     * and 0, 0.0 and the off flag are passed as fallbacks.
     */
    public final void parseExtendParams(String[] thirdparties) {
        if ((thirdparties == null) || (thirdparties.length < BUFFER_OFFSET_3)) {
            LogManager.debug(TAG, "Not found valid extend para strings");
            return;
        }
        int modeExtend = MathUtils.parseInt(thirdparties[0], 0);
        float speedExtend = MathUtils.parseFloat(thirdparties[1], EXTEND_ROTATE_DEFAULT_SPEED);
        int delayFlag = MathUtils.parseInt(thirdparties[2], EXTEND_DELAY_FLAG_OFF);
        LogManager.debug(TAG, "Extend config paras found");
        setExtendMode(modeExtend, speedExtend, delayFlag);
    }

    /**
     * Returns how many bytes of out are PCM. The 7696-byte buffer holds 1924 ints, so four ints
     * are read from byte 7680 and 7680 is returned. The 3840-byte buffer returns 3840 and sets
     * every entry to -1.
     */
    public final synchronized int readExtHeader(byte[] out) {
        int extendable = out.length >> BUFFER_OFFSET_2;
        // Extra ints after the PCM block carry extended header values from the native lib
        if (extendable > ASILIA_MAX_SAMPLES_INPUT_BUFF) {
            if (out.length - ASILIA_MAX_BYTES_PER_REQUEST >= ASILIA_EXTERN_COMMON_HEADER_LENGTH) {
                for (int i = 0; i < extParams.length; i++) {
                    int offset = (i << BUFFER_OFFSET_2) + ASILIA_MAX_BYTES_PER_REQUEST;
                    extParams[i] = (out[offset] & BUFFER_OFFSET_255)
                            | ((out[offset + 1] << BITS_IN_BYTE) & BUFFER_OFFSET_65280)
                            | ((out[offset + BUFFER_OFFSET_2] << BUFFER_OFFSET_16)
                            & BUFFER_OFFSET_16711680) | ((out[offset + BUFFER_OFFSET_3]
                            << 24) & BUFFER_OFFSET_4278190080);
                }
            } else {
                Arrays.fill(extParams, ASILIA_HIGH_RESOLVE_AND_LOW_RESOLVE_A_DELAY_REGULATION);
            }
            extendable = ASILIA_MAX_SAMPLES_INPUT_BUFF;
        } else {
            Arrays.fill(extParams, ASILIA_HIGH_RESOLVE_AND_LOW_RESOLVE_A_DELAY_REGULATION);
        }
        return extendable << BUFFER_OFFSET_2;
    }

    /**
     * Returns a 1-byte array on a missing format or a native error, an empty array when no full
     * block was completed, otherwise 32-bit stereo output for every completed 1920-byte block.
     */
    public final synchronized byte[] processBuffer(byte[] data) {
        if ((data == null) || (inputFormat == null) || (outputFormat == null)) {
            logCounted("Buffer from player is null or length is 0, or format is null", true);
            return new byte[STAGE_COATE_BASE_PARA_LENTH_INITIAL];
        }

        // Vinyl and tube processing alter the caller's array in place, even when the library will
        // be bypassed.
        applyColorEffects(data);
        int dataLen = data.length;

        if (dataLen == 0) {
            logCounted("Input buffer length is 0", false);
            return data;
        }

        logCounted("[100x] Input " + dataLen + " bytes, tail " + tailLength + " bytes", false);
        float factor1 = PcmFormat.getSrcFactor(inputFormat);
        if (factor1 < 0) {
            logThrottled("Get effect block number error, SRC factor < 0", false);
            return new byte[STAGE_COATE_BASE_PARA_LENTH_INITIAL];
        }

        // Only an initial size guess, for example (0 + 3840 × 1.0) / 1920 = 2 blocks; outData
        // grows below if more blocks complete.
        int blockNum = (tailLength + (int) (dataLen * factor1)) / (inBuffer.length);
        int outBlockSize = Math.min(outBuffer.length, ASILIA_MAX_BYTES_PER_REQUEST);
        byte[] outData = new byte[blockNum * outBlockSize];
        outPtr = 0;
        logThrottled("Out buffer block num = " + blockNum + ", out buffer size = " + outBlockSize,
                false);
        inPtr = 0;
        while (fillInputBuffer(data)) {
            // The bypass sets failover, so later blocks keep bypassing even once canRunEffect
            // turns true.
            if ((!canRunEffect()) || failover) {
                logCounted("[100x] Effect disabled, or uninitial, or format error, bypass input "
                        + "stream to out " + inBuffer.length, true);
                failover = true;
                expandToOutBuffer();
            } else {
                // The five blocks with fadeCounter 30 to 26 go in as silence.
                if (fadeCounter > SMOOTH_COEFF) {
                    LogManager.debug(TAG, "Clear in buffer");
                    Arrays.fill(inBuffer, (byte) 0);
                }

                // Runs after zeroing, so the delay buffers also capture the silent blocks.
                if (delayBufferEnabled) {
                    shiftDelayBuffers();
                }

                int ret;
                synchronized (this) {
                    if (backgroundEnabled) {
                        BackgroundSound.addBackground(inBuffer);
                    }

                    ret = runNative(inBuffer, outBuffer, inBuffer.length);
                    if (fadeCounter > 0) {
                        applyFadeIn();
                    }
                }

                logThrottled(
                        "[100x] Histen ret = " + ret + ", in buffer len " + inBuffer.length
                                + ", out buffer len = " + outBuffer.length, false);

                // Output from earlier blocks in this call is discarded, and failover makes later
                // calls bypass.
                if (ret < 0) {
                    LogManager.debug(TAG, "Histen return code = " + ret);
                    frameCounter = 0;
                    failover = true;
                    return new byte[STAGE_COATE_BASE_PARA_LENTH_INITIAL];
                }
            }
            int outOffset = STAGE_COATE_CLEAR_INITIAL;
            int outSize = readExtHeader(outBuffer);
            outOffset = outPtr + outSize;
            logThrottled(
                    "[100x] Out buffer ptr = " + outPtr + ", bytes to write = " + outSize
                            + ", buffer size = " + outData.length, false);
            // The grown array keeps the outPtr bytes written so far.
            if (outOffset > outData.length) {
                LogManager.debug(TAG, "Out buffer extend from " + outData.length + " to " + outOffset);
                byte[] newBuffer = new byte[outOffset];
                System.arraycopy(outData, STAGE_COATE_CLEAR_INITIAL, newBuffer,
                        STAGE_COATE_CLEAR_INITIAL, outPtr);
                outData = newBuffer;
            }
            System.arraycopy(outBuffer, STAGE_COATE_CLEAR_INITIAL, outData, outPtr,
                    outSize);
            outPtr = outOffset;
        }

        if (outPtr == 0) {
            LogManager.debug(TAG, "Total Pcm less than 1 frame, no data can return");
            return new byte[0];
        }

        logThrottled("[100x] Return " + outPtr + " bytes, tail " + tailLength + " bytes", false);

        byte[] resizedBuffer;
        if (outData.length > outPtr) {
            resizedBuffer = new byte[outPtr];
            System.arraycopy(outData, STAGE_COATE_CLEAR_INITIAL, resizedBuffer,
                    STAGE_COATE_CLEAR_INITIAL,
                    outPtr);
        } else {
            resizedBuffer = outData;
        }

        // Balance and rotation act on the whole trimmed output, after all blocks are assembled.
        if (balance != DEFAULT_BALANCE) {
            applyBalance(resizedBuffer);
        }
        rot.moveSound(resizedBuffer);
        return resizedBuffer;
    }

    /**
     * With fadeCounter 30, f runs from 1 down to about 0 across the block. From 29 to 25 f is 0,
     * and from 24 to 1 f is 1 - n/25, for example 0.04 then 0.96. Afterwards processBuffer stops
     * calling it.
     */
    public final void applyFadeIn() {
        float f = 1.0F - (float) fadeCounter / (float) SMOOTH_COEFF;
        if (f < 0.0F) {
            f = 0.0F;
        }
        LogManager.debug(TAG, "Mute and fade-in counting down " + fadeCounter + ", f = " + f);
        if ((f <= 0.00001D) && (fadeCounter == ASWI_FADE_COUNT_TOTAL)) {
            f = 1.0F;
        }
        // Only bytes 2 and 3 of each 32-bit sample are read and rescaled as a 16-bit value.
        for (int i = 3; i < outBuffer.length; i += 4) {
            short sample = (short) (((outBuffer[i] << 8) & BUFFER_OFFSET_65280) | (outBuffer[(i
                    - 1)] & BUFFER_OFFSET_255));
            sample = (short) (sample * f);
            outBuffer[i] = (byte) ((sample >> BITS_IN_BYTE) & BUFFER_OFFSET_255);
            outBuffer[(i - 1)] = (byte) (sample & BUFFER_OFFSET_255);
            if (fadeCounter == ASWI_FADE_COUNT_TOTAL) {
                f -= 4.0F / outBuffer.length;
            }
        }
        fadeCounter -= 1;
    }

    /**
     * In 24-bit mode one input byte is consumed per sample and stored as the high byte, with the
     * low byte left 0 from readFrame. Otherwise two bytes are copied little-endian. inPtr advances
     * in either case.
     */
    public final synchronized void readSample(byte[] pcmData, int where) throws ArrayIndexOutOfBoundsException {
        if (is24Bit) {
            frameBuf[(where + 1)] = pcmData[(inPtr++)];
        } else {
            frameBuf[where] = pcmData[(inPtr++)];
            frameBuf[(where + 1)] = pcmData[(inPtr++)];
        }
    }

    public final synchronized void readFrame(byte[] pcmData) throws ArrayIndexOutOfBoundsException {
        Arrays.fill(frameBuf, (byte) 0);

        readSample(pcmData, 0);

        // Four-channel input takes a single sample per frame and copies it into both halves of the
        // frame.
        if (isFourChannel) {
            frameBuf[2] = frameBuf[0];
            frameBuf[3] = frameBuf[1];
        } else {
            readSample(pcmData, 2);
        }
    }

    /**
     * Returns true each time inBuffer holds a full block, resetting tailLength to 0, and false
     * once the input is used up. For example, with copy 1 and fill 1, every frame is written
     * twice.
     */
    public final synchronized boolean fillInputBuffer(byte[] pcmData) {
        boolean written = false;
        int maxIdx = inBuffer.length - frameBuf.length;

        while (inPtr < pcmData.length) {
            try {
                readFrame(pcmData);
                System.arraycopy(frameBuf, STAGE_COATE_CLEAR_INITIAL, inBuffer, tailLength,
                        frameBuf.length);
                tailLength += frameBuf.length;
                frameCounter += 1;
                if (frameCounter >= srcCopySamples) {
                    frameCounter = 0;
                    for (int i = 0; i < srcFillSamples; i++) {
                        // Repeats that would pass the last frame slot are dropped, so a block
                        // never overflows.
                        if (tailLength > maxIdx) {
                            LogManager.debug(TAG, "Fill sample will make array overflow");
                            break;
                        }
                        System.arraycopy(frameBuf, STAGE_COATE_CLEAR_INITIAL, inBuffer, tailLength,
                                frameBuf.length);
                        tailLength += frameBuf.length;
                    }
                }
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                LogManager.info(TAG, "SRC array operate cause exception", aioobe);
            }

            if (tailLength > maxIdx) {
                tailLength = STAGE_COATE_CLEAR_INITIAL;
                written = true;
                return written;
            }
        }
        return false;
    }

    /**
     * Delays the first 16-bit sample of each frame by two blocks. The first two calls store blocks
     * 1 and 2 and write zeros. The third outputs block 1 from slot 0, stores block 3 there, then
     * swaps the slots so the older buffer is next.
     */
    public final void shiftDelayBuffers() {
        boolean switched = false;
        int i = 0;
        // The stored index saturates at 2; from then on slot 0 is swapped and rotated every call
        int bufIdx = delayIndex;
        if (bufIdx >= 2) {
            bufIdx = 0;
            switched = true;
        } else {
            delayIndex = bufIdx + 1;
            switched = false;
        }
        int len = inBuffer.length >> 2;
        byte hold1 = 0;
        byte hold2 = 0;
        for (i = 0; i < len; i++) {
            if (switched) {
                hold1 = delayBuffers[bufIdx][(i << 1)];
                hold2 = delayBuffers[bufIdx][((i << 1) + 1)];
            }
            delayBuffers[bufIdx][(i << 1)] = inBuffer[(i << BUFFER_OFFSET_2)];
            delayBuffers[bufIdx][((i << 1) + 1)] = inBuffer[(i << BUFFER_OFFSET_2) + 1];
            inBuffer[(i << BUFFER_OFFSET_2)] = hold1;
            inBuffer[(i << BUFFER_OFFSET_2) + 1] = hold2;
        }
        if (switched) {
            byte[] front = delayBuffers[0];
            for (i = 1; i < 2; i++) {
                delayBuffers[(i - 1)] = delayBuffers[i];
            }
            delayBuffers[DOUBLE_BLOCK_SIZE - 1] = front;
        }
    }

    /**
     * Bypass path: each 16-bit sample becomes the upper half of a 32-bit slot. With the 7696-byte
     * buffer each frame is written twice, so 480 frames fill 7680 bytes, against 3840 bytes
     * otherwise.
     */
    public final void expandToOutBuffer() {
        int outPtr = 0;
        int inPtr = 0;
        boolean is24but = outBuffer.length != ASILIA_MAX_OSAMPLES_OUTPUT_BUFF;
        int step = is24but ? ((ASILIA_MONO_CHANNEL_NUM << BUFFER_OFFSET_3)
                * (ASILIA_STEREO_CHANNEL_NUM)) : (ASILIA_STEREO_CHANNEL_NUM << BUFFER_OFFSET_2);
        ArrayUtils.cleanBuffer(outBuffer);
        while (inPtr < inBuffer.length) {
            outBuffer[(outPtr + BUFFER_OFFSET_2)] = inBuffer[inPtr];
            outBuffer[(outPtr + 3)] = inBuffer[(inPtr + 1)];
            outBuffer[(outPtr + 6)] = inBuffer[(inPtr + BUFFER_OFFSET_2)];
            outBuffer[(outPtr + 7)] = inBuffer[(inPtr + 3)];
            if (is24but) {
                outBuffer[(outPtr + 10)] = outBuffer[(outPtr + BUFFER_OFFSET_2)];
                outBuffer[(outPtr + 11)] = outBuffer[(outPtr + 3)];
                outBuffer[(outPtr + 14)] = outBuffer[(outPtr + 6)];
                outBuffer[(outPtr + 15)] = outBuffer[(outPtr + 7)];
            }
            outPtr += step;
            inPtr += 4;
        }
    }

    /**
     * Same word layout as setSwitch; for example, (1, 14) reads bit 6 of byte 3. An out-of-range
     * index reads as false.
     */
    public final synchronized boolean getSwitch(int stage_coat, int index) {
        // Each stage owns a 16-bit switch word, stored little-endian as two bytes
        int basenum = stage_coat << 1;
        int bit = index;

        if ((bit < 0) || (bit >= BUFFER_OFFSET_16) || (basenum >= nvData.length)) {
            LogManager.debug(TAG, "Get switch error: " + stage_coat + ", " + index);
            return false;
        }
        if (bit >= BITS_IN_BYTE) {
            basenum += STAGE_COATE_BASE_PARA_LENTH_INITIAL;
            bit -= BITS_IN_BYTE;
        }

        boolean result = (nvData[basenum] & (1 << bit)) != 0;
        return result;
    }

    /**
     * Logs each little-endian word in hex, for example bytes 0x2C, 0x01 as "0X12c"; nvData must be
     * non-null.
     */
    public final void dumpNv() {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < nvData.length; i += 2) {
            short value = (short) (((nvData[(i + 1)] << BITS_IN_BYTE) & BUFFER_OFFSET_65280) | (nvData[i]
                    & BUFFER_OFFSET_255));
            sb.append("0X");
            sb.append(Integer.toHexString(value & 0xFFFF));
            if (i < (nvData.length)) {
                sb.append(",");
            }
        }
        LogManager.debug(TAG, "NV = " + sb.toString());
    }

    public final byte[] applyColorEffects(byte[] in) {
        if (vinylEnabled) {
            VinylEffector.vinylSimulater(in);
        }
        if (tubeEnabled) {
            TubeEffector.tubeSimulator(in);
        }

        return in;
    }

    /**
     * Keeps bytes 2 and 3 of each 32-bit sample, halving the length (7680 bytes become 3840), then
     * applies the volume gain. The 0- and 1-byte markers pass through unchanged.
     */
    public synchronized byte[] processBytes(byte[] in) {
        byte[] bbs = processBuffer(in);
        if ((bbs.length == 1) || (bbs.length == 0)) {
            return bbs;
        }
        // Keep the upper 16 bits of each 32-bit sample
        int count0 = bbs.length >> BUFFER_OFFSET_2;
        int copySize = count0 << STAGE_COATE_BASE_PARA_LENTH_INITIAL;
        byte[] castout = new byte[copySize];
        for (int i = 0; i < count0; i += STAGE_COATE_BASE_PARA_LENTH_INITIAL) {
            castout[(i << STAGE_COATE_BASE_PARA_LENTH_INITIAL)] = bbs[(i << BUFFER_OFFSET_2)
                    + BUFFER_OFFSET_2];
            castout[((i << STAGE_COATE_BASE_PARA_LENTH_INITIAL) + STAGE_COATE_BASE_PARA_LENTH_INITIAL)] = bbs[((i
                    << BUFFER_OFFSET_2) + BUFFER_OFFSET_3)];
        }
        applyVolume(castout);
        return castout;
    }

    /**
     * Divides each 32-bit little-endian sample by about 2^31, so 0x40000000 gives 0.5. The markers
     * become zero-filled float arrays of length 0 or 1.
     */
    public synchronized float[] processFloats(byte[] in) {
        byte[] retBuf = processBuffer(in);
        if ((retBuf.length == 1) || (retBuf.length == 0)) {
            return new float[retBuf.length];
        }
        int byteLen = retBuf.length >> 2;
        float[] floatBuf = new float[byteLen];
        int count0 = 0;
        for (int trimLoop = 0; trimLoop < byteLen; trimLoop++) {
            floatBuf[trimLoop] = (retBuf[count0] & BUFFER_OFFSET_255 | (retBuf[(count0 + 1)]
                    << BITS_IN_BYTE) & BUFFER_OFFSET_65280 | (retBuf[(count0 + BUFFER_OFFSET_2)]
                    << BUFFER_OFFSET_16) & BUFFER_OFFSET_16711680 | (retBuf[(count0 + BUFFER_OFFSET_3)]
                    << 24) & BUFFER_OFFSET_4278190080) / 2.14748365E9F;
            count0 += 4;
        }
        return floatBuf;
    }

    public final void applyVolume(byte[] byteBuffer) {
        float gain = 0;

        // Only the read of the gain is locked; the scaling works on the caller's array.
        synchronized (this) {
            gain = volumeGain;
        }

        if (gain >= 0.99D) {
            return;
        }
        for (int i = 0; i < (byteBuffer.length / BUFFER_OFFSET_2); i++) {
            // For example, with gain 0.5 a sample of 1000 becomes 500, truncated toward zero.
            short sample = (short) ((byteBuffer[(i * BUFFER_OFFSET_2)] & BUFFER_OFFSET_255)
                    | (((byteBuffer[(i * BUFFER_OFFSET_2 + 1)] << BITS_IN_BYTE)) & BUFFER_OFFSET_65280));
            sample = (short) (sample * gain);
            byteBuffer[(i * BUFFER_OFFSET_2 + 1)] = (byte) ((sample >> BITS_IN_BYTE)
                    & BUFFER_OFFSET_255);
            byteBuffer[(i * BUFFER_OFFSET_2)] = (byte) (sample & BUFFER_OFFSET_255);
        }
    }

    /**
     * Builds damping factors down from the top volume. With maxVolume 15 and step 0.85 the top
     * three are 0.63, about 0.741 and about 0.872, and everything below is 1. With fewer than 10
     * steps the 0.7 step leaves only 0.63 and 0.9.
     */
    public final void initVolumeClamp() {
        LogManager.debug(TAG, "Init volume clamp...");
        if (audioManager == null) {
            LogManager.debug(TAG, "AudioManager is null, can not initial damped factors");
            return;
        }
        this.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LogManager.debug(TAG, "Max volume = " + maxVolume);

        this.dampingStep = (this.maxVolume < 10) ? 0.7f : DEFAULT_DAMPING_STEP;
        if (dampingFactors.length <= this.maxVolume) {
            dampingFactors = new float[this.maxVolume + 1];
        }

        float alpha = dampingBase;
        for (int i = this.maxVolume; i >= 0; i--) {
            dampingFactors[i] = alpha;
            alpha /= dampingStep;
            if (alpha > 1) {
                alpha = 1;
            }
        }
    }

    /**
     * Does not touch the counters, so it logs only while logCounted has left a counter at its
     * peak: 101 for high, 100 for low.
     */
    public final void logThrottled(String msg, boolean isHigh) {
        if ((isHigh) && (highWarnCount > LOG_FREQ100)) {
            LogManager.debug(TAG, msg);
        } else if ((!isHigh) && (lowWarnCount > LOG_FREQ99)) {
            LogManager.debug(TAG, msg);
        }
    }

    /**
     * Logs once a counter passes its limit and then resets it, so high messages appear once every
     * 102 calls and low ones once every 101.
     */
    public final void logCounted(String msg, boolean isHigh) {
        if (isHigh) {
            if (highWarnCount++ > LOG_FREQ100) {
                LogManager.debug(TAG, msg);
                highWarnCount = 0;
            }
        } else if (lowWarnCount++ > LOG_FREQ99) {
            LogManager.debug(TAG, msg);
            lowWarnCount = 0;
        }
    }

    public final void registerVolumeReceiver() {
        BroadcastRegistrar.Builder builder = BroadcastRegistrar.builder();
        // Subscribes volumeReceiver to the platform's volume-change broadcast on the application
        // context.
        builder.addAction("android.media.VOLUME_CHANGED_ACTION");
        builder.register(Environment.getApplicationContext(), volumeReceiver);
    }

    static {
        // On a load failure libLoaded stays false, so every native entry point returns -3 instead
        // of throwing.
        try {
            System.loadLibrary(HISTEN_LIB_NAME);
            libLoaded = true;
            LogManager.debug(TAG, "libhisten.so is loaded successfully");
        } catch (UnsatisfiedLinkError e) {
            libLoaded = false;
            LogManager.error(TAG, "libhisten.so is loaded fail with exception", e);
        }
    }
}
