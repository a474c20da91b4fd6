/*
 * Describes a PCM stream by sample rate, channel code, sample-bits code and float flag, and
 * decides whether the sound effect can process it. Static helpers derive the fixed format the
 * effect outputs, the size ratio between output and input data, and how many input bytes fill one
 * output frame of HISTEN_FRAME_BYTES. srcInputBytes calls getSrcFactor, which calls
 * effectOutputFormat, which rejects any format that fails canRunEffect. The table getters return
 * copies made with Arrays.copyOf.
 */
package com.huawei.hms.soundeffect.manager.setting;

import app.logging.LogManager;

import java.util.Arrays;

public class PcmFormat {
    public static final String TAG = "PcmFormat";

    // 16bits
    public static final int SAMPLE_BITS_DEFAULT = 2;

    // 8bits
    public static final int SAMPLE_BITS_8BITS = 3;

    public static final int SAMPLE_BITS_FLOAT = 4;

    // 音效默认采样率
    public static final int SAMPLE_RATE_DEFAULT = 44100;

    public static final int SAMPLE_RATE_48K = 48000;

    // 音效支持的采样率
    public static final int[] VALID_SAMPLE_RATES = {8000, 11025, 16000, 22050, 24000, 32000, 44100, 48000};

    // 支持的声道配置
    public static final int CHANNELS_STEREO = 12;

    public static final int CHANNEL_MONO = 4;

    public static final int[] SRC_COPY_SAMPLES = {1, 1, 1, 1, 1, 2, 1, 1};

    public static final int[] SRC_FILL_SAMPLES = {5, 3, 2, 1, 1, 1, 0, 0};

    public static final int HISTEN_FRAME_LENGTH = 480;

    public static final int HISTEN_FRAME_BYTES = 1920;

    public int sampleRate;

    public int channels;

    public int sampleBits;

    public boolean isFloat;

    /**
     * Defaults are 44100 Hz, the stereo channel code, the default sample-bits code and non-float.
     */
    public PcmFormat() {
        sampleBits = SAMPLE_BITS_DEFAULT;
        sampleRate = SAMPLE_RATE_DEFAULT;
        channels = CHANNELS_STEREO;
        isFloat = false;
    }

    public PcmFormat(int sampleRate, int channels, int sampleBits, boolean isFloat) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.sampleBits = sampleBits;
        this.isFloat = isFloat;
    }

    /**
     * The rate must appear in VALID_SAMPLE_RATES, the channels must be the stereo or mono code,
     * and the bits must be the default or 8-bit code. SAMPLE_BITS_FLOAT is therefore rejected,
     * while isFloat is never checked.
     */
    public static boolean canRunEffect(int sampleRate, int sampleBits, int channels) {
        boolean schdSampleRate = false;
        for (int validSampleRate : VALID_SAMPLE_RATES) {
            if (sampleRate == validSampleRate) {
                schdSampleRate = true;
                break;
            }
        }
        boolean schdChannels =
            (channels == CHANNELS_STEREO || channels == CHANNEL_MONO)
                && (sampleBits == SAMPLE_BITS_DEFAULT || sampleBits == SAMPLE_BITS_8BITS);
        return schdSampleRate && schdChannels;
    }

    /**
     * Returns null for an unsupported input; a null inputFmt throws a NullPointerException. The
     * output rate is 44100 when 44100 is a whole multiple of the input rate, otherwise 48000, and
     * it is doubled on request. For example, 22050 gives 44100, while 16000 gives 48000, or 96000
     * when doubled.
     */
    public static PcmFormat effectOutputFormat(PcmFormat inputFmt, boolean needDoubleSample) {
        if (!inputFmt.canRunEffect()) {
            return null;
        }
        int baseSample = SAMPLE_RATE_DEFAULT;
        if ((baseSample % inputFmt.sampleRate) != 0) {
            baseSample = SAMPLE_RATE_48K;
        }
        int outputSample = needDoubleSample ? baseSample + baseSample : baseSample;
        return new PcmFormat(outputSample, CHANNELS_STEREO, SAMPLE_BITS_DEFAULT, false);
    }

    public static int[] getSrcCopySamples() {
        return Arrays.copyOf(SRC_COPY_SAMPLES, SRC_COPY_SAMPLES.length);
    }

    /**
     * Returns -1 for an unsupported input. Otherwise the result is 2 for 8-bit, times 2 for mono,
     * times outRate/inRate. For example, mono 8-bit at 24000 Hz goes to 48000, giving 2 * 2 * 2 =
     * 8.
     */
    public static float getSrcFactor(PcmFormat inputFmt) {
        PcmFormat outPutFmt = effectOutputFormat(inputFmt, false);
        if (outPutFmt == null) {
            LogManager.debug(TAG, "Input format can not run histen, can not get SRC frame bytes");
            return -1f;
        }
        float factor = 1f;
        if (inputFmt.sampleBits == SAMPLE_BITS_8BITS) {
            factor *= 2f;
        }
        if (inputFmt.channels == CHANNEL_MONO) {
            factor *= 2f;
        }
        factor *= (float) outPutFmt.sampleRate / (float) inputFmt.sampleRate;
        if (factor <= 0f) {
            factor = -1f;
        }
        return factor;
    }

    public static int[] getSrcFillSamples() {
        return Arrays.copyOf(SRC_FILL_SAMPLES, SRC_FILL_SAMPLES.length);
    }

    public static int[] getValidSampleRates() {
        return Arrays.copyOf(VALID_SAMPLE_RATES, VALID_SAMPLE_RATES.length);
    }

    /**
     * Returns -1 for a null or rejected input. Otherwise divides 1920 by the factor, so stereo
     * 16-bit at 44100 gives 1920 and a factor of 8 gives 240. Adding 0.2 lifts results that fall
     * just under a whole number, such as float error, before the cast truncates them.
     */
    public static int srcInputBytes(PcmFormat inputFmt) {
        float factor;
        if (inputFmt == null || (factor = getSrcFactor(inputFmt)) < 0f) {
            LogManager.debug(TAG, "Input format is null or error");
            return -1;
        }
        double outBytes = HISTEN_FRAME_BYTES / factor;
        return (int) (outBytes + 0.2d);
    }

    public boolean canRunEffect() {
        return canRunEffect(sampleRate, sampleBits, channels);
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleBits() {
        return sampleBits;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public boolean isFloat() {
        return isFloat;
    }

    /**
     * Returns true only when all four fields match exactly, and logs the outcome either way.
     */
    public boolean isSame(int comSampleRate, int comChannels, int comSampleBits, boolean comIsFloat) {
        if (comSampleRate == sampleRate
            && comChannels == channels
            && comSampleBits == sampleBits
            && comIsFloat == isFloat) {
            LogManager.debug(TAG, "Same format");
            return true;
        } else {
            LogManager.debug(TAG, "Different format");
            return false;
        }
    }
}
