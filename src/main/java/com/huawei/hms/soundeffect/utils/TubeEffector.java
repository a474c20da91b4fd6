/*
 * Adds a square-root harmonic to 16-bit little-endian stereo samples in place, blending each
 * channel's original value with curve2order's output.
 */
package com.huawei.hms.soundeffect.utils;

public class TubeEffector {
    public static final String TAG = "TubeEffect";

    public static final int HARMONIC_PERCENT = 14;

    public static void tubeSimulator(byte[] data) {

        if (data == null) {
            return;
        }

        int smpNum = data.length / 4;
        int outputSample = 0;

        for (int index = 0; index < smpNum * 4; index += 4) {
            int leftChannel = (data[index] & 0xFF) | ((data[index + 1] << 8) & ~0xFF);
            int rightChannel = (data[index + 2] & 0xFF) | ((data[index + 3] << 8) & ~0xFF);

            // dry signal weighted 86/101, harmonic curve weighted 14/101
            int curveChAmp = curve2order(leftChannel);
            // The blend stays within 16 bits without a clamp: 32767 maps to about 32442 and -32768
            // to about -32443. For example, 8192 gives 6975 + 2270, which is written as 9246.
            outputSample = (int) (leftChannel * 0.85148513f + curveChAmp * 0.13861386f);
            leftChannel = outputSample;
            data[index] = (byte) (leftChannel & 0xFF);
            data[index + 1] = (byte) ((leftChannel >> 8) & 0xFF);

            curveChAmp = curve2order(rightChannel);
            outputSample = (int) (rightChannel * 0.85148513f + curveChAmp * 0.13861386f);
            rightChannel = outputSample;
            data[index + 2] = (byte) (rightChannel & 0xFF);
            data[index + 3] = (byte) ((rightChannel >> 8) & 0xFF);
        }
    }

    /**
     * Maps a sample to sign * 32767 * sqrt(|x| / 32768), so quiet samples are boosted most: 8192
     * becomes 16383, and 0 stays 0.
     */
    public static int curve2order(int currentSample) {
        int sign;

        sign = Integer.signum(currentSample);
        double curve_domain = (float) currentSample / 32768;
        curve_domain = Math.abs(curve_domain);
        currentSample = (int) (sign * 32767 * Math.sqrt(curve_domain));
        return currentSample;
    }
}
