/*
 * Holds a PCM audio format as four public, mutable fields: sample rate, channel count, bits per
 * sample, and whether samples are float rather than int or short. SoundEffectHelper.getAudioFormat
 * returns one of these, either built by the service or as a fixed fallback when no service is
 * registered.
 */
package com.huawei.hms.soundeffectapi.data.bean;

/**
 * The bean of Pcm
 */
public class PcmBean {

    /**
     * Sample rate
     */
    public int sampleRate;

    /**
     * Channel count
     */
    public int channels;

    /**
     * Number of sampling bits
     */
    public int sampleBits;

    /**
     * Whether the floating point number，true：float, false：int or short
     */
    public boolean isFloat;

    /**
     * Arguments go straight into the fields in this order without checks, so zero or negative
     * values are kept as given.
     */
    public PcmBean(int sampleRate, int channels, int sampleBits, boolean isFloat) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.sampleBits = sampleBits;
        this.isFloat = isFloat;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleBits() {
        return sampleBits;
    }

    public boolean isFloat() {
        return isFloat;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setSampleBits(int sampleBits) {
        this.sampleBits = sampleBits;
    }

    public void setFloat(boolean aFloat) {
        isFloat = aFloat;
    }
}
