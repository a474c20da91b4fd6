/*
 * Simulates record playback on 16-bit little-endian stereo buffers in place. A looped table of
 * random hiss is added with slight cross-feed between channels, and each time the table position
 * wraps, a loud click may be added. initial must run to fill the noise tables; until then they
 * hold zeros, and only cross-feed and clicks apply. noiseCounter is static, so the hiss loop
 * continues from one call to the next.
 */
package com.huawei.hms.soundeffect.utils;

import app.logging.LogManager;

import java.util.Random;

public class VinylEffector {
    public static final String TAG = "VinylEffect";

    public static final int MAX_CLICK_AMP = 25000;
    public static final int MAX_NOISE_AMP = 300;

    public static final float CROSS_FEED_RATIO = 0.01f;//only for the noise, not for click

    public static final int CLICK_DURRATION = 882;     //20ms @ 44.1khz = 882 samples
    public static final int CLICK_PERECNT = 50;        //chance in percent of a click each time the noise loop wraps

    public static short[] noiseSourceLeft;
    public static int noiseCounter = 0;
    public static short[] noiseSourceRight;
    /**
     * 58800 samples is a loop of about 1.33 seconds at the 44.1 kHz rate noted for
     * CLICK_DURRATION.
     */
    public static int noiseLength = (58800);
    public static Random rnd = new Random();

    static {
        noiseSourceLeft = new short[noiseLength];
        noiseSourceRight = new short[noiseLength];
    }

    public static void initial() {
        for (int i = 0; i < noiseLength; i++) {
            // Values fall in [-300, 299], since nextInt(600) returns 0 to 599.
            noiseSourceLeft[i] = (short) (rnd.nextInt(MAX_NOISE_AMP * 2) - MAX_NOISE_AMP);
            noiseSourceRight[i] = (short) (rnd.nextInt(MAX_NOISE_AMP * 2) - MAX_NOISE_AMP);
        }
    }

    /*
     * Vinyl simulator, cross noises will interact between channels.
     * Each time the noise loop wraps, a click is added with a 50 percent chance.
     */
    public static void vinylSimulater(byte[] data) {
        if (data == null) {
            return;
        }

        int smpNum = data.length / 4;
        int dataIndex;
        int clickAmp = 0;
        int clickCounter = 0;
        for (dataIndex = 0; dataIndex < smpNum * 4; dataIndex += 4) {
            int leftChannel = (data[dataIndex] & 0xFF) | ((data[dataIndex + 1] << 8) & ~0xFF);
            int rightChannel = (data[dataIndex + 2] & 0xFF) | ((data[dataIndex + 3] << 8) & ~0xFF);

            //cross noise
            leftChannel += (noiseSourceLeft[noiseCounter] + rightChannel * CROSS_FEED_RATIO);
            // The right channel is fed from the already updated left value, which includes the
            // left noise and 1 percent of the right.
            rightChannel += (noiseSourceRight[noiseCounter] + leftChannel * CROSS_FEED_RATIO);

            noiseCounter++;
            noiseCounter = noiseCounter % noiseLength;

            if (noiseCounter == 0) {
                // The amplitude is drawn whether or not a click follows.
                clickAmp = rnd.nextInt(MAX_CLICK_AMP);
                if (rnd.nextInt(100) < CLICK_PERECNT) {
                    LogManager.debug(TAG, "Click + " + clickAmp);

                    leftChannel += clickAmp;
                    rightChannel += clickAmp;
                    // A click is a square pulse: +clickAmp on the wrap frame and the next 882
                    // frames, then -clickAmp for 882 frames, after which clickCounter is back at
                    // 0.
                    clickCounter = -CLICK_DURRATION;
                } else {
                    LogManager.debug(TAG, "【No click】 " + clickAmp);
                }
            } else if (clickCounter != 0) {
                if (clickCounter < 0) {
                    leftChannel += clickAmp;
                    rightChannel += clickAmp;
                    clickCounter++;
                    if (clickCounter == 0) {
                        clickCounter = CLICK_DURRATION;
                    }
                } else {
                    clickCounter--;
                    leftChannel -= clickAmp;
                    rightChannel -= clickAmp;
                }
            }
            // Clamped to the signed 16-bit range before being written back low byte first.
            leftChannel = Math.min(0x7fff, Math.max(-0x8000, leftChannel));
            rightChannel = Math.min(0x7fff, Math.max(-0x8000, rightChannel));
            data[dataIndex] = (byte) (leftChannel & 0xff);//low 8
            data[dataIndex + 1] = (byte) ((leftChannel >> 8) & 0xff);//high 8
            data[dataIndex + 2] = (byte) (rightChannel & 0xff);
            data[dataIndex + 3] = (byte) ((rightChannel >> 8) & 0xff);

        }

    }
}
