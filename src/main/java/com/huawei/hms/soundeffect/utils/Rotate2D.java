/*
 * Pans a 32-bit stereo buffer by scaling left and right with complementary gains taken from an
 * offset that sweeps back and forth between OFFSET_MIN and OFFSET_MAX. Each moveSound call applies
 * the current gains to the whole buffer, then advances the offset once by moveStep, so the sweep
 * rate depends on how often buffers arrive. setSpeed and getSpeed convert between that step and a
 * speed value. Nothing is changed until isEnabled is set.
 */
package com.huawei.hms.soundeffect.utils;

import app.logging.LogManager;

public class Rotate2D {
    public static final String TAG = "Rotate2D";
    public static final float FRAME_PERIOD_IN_SECONDS = 0.010884354f;
    public static final int BITS_IN_BYTE = 8;
    public static final int MASK_BYTE_LOW = 0xff;
    public static final int MASK_HIGH_24BIT = 0xffffff00;

    public boolean isEnabled = false;
    public float offsetValue;
    public float moveStep;
    public boolean isIncreasing;
    public static final float OFFSET_MIN = 0.1f;
    public static final float OFFSET_MAX = 1.0f;
    public static final float MOVE_SPEED = 2f;

    public Rotate2D() {
        LogManager.debug(TAG, "new rotater");
        offsetValue = OFFSET_MIN;
        moveStep = 0.019591836f;
        isIncreasing = true;
    }

    /**
     * Maps the step back to a speed between 1 and 11. The constructor's default step of
     * 0.019591836 is clamped to 0.009795918, so getSpeed reports 1.
     */
    public float getSpeed() {
        float speed;
        float step = moveStep;
        // step is clamped to [0.009795918 / 11, 0.009795918]
        if (moveStep < 0.00089053804f) {
            step = 0.00089053804f;
        }
        if (step > 0.009795918f) {
            step = 0.009795918f;
        }
        speed = 0.009795918f / step;
        return speed;
    }

    /**
     * The direction flips only after the offset passes a bound, so it can overshoot by up to one
     * step. Starting at 0.1 with the default step, it takes 46 calls to exceed 1.0.
     */
    public void moveOffset() {
        if (isIncreasing) {
            offsetValue += moveStep;
            if (offsetValue > OFFSET_MAX) {
                isIncreasing = false;
            }
        } else {
            offsetValue -= moveStep;
            if (offsetValue < OFFSET_MIN) {
                isIncreasing = true;
            }
        }
        return;
    }

    public void moveSound(byte[] inputStream) {
        if (inputStream == null || inputStream.length == 0) {
            LogManager.debug(TAG, "Input stream is null or 0-length");
            return;
        }

        if (isEnabled == false) {
            return;
        }

        // each frame holds two 32-bit samples (left, right)
        int frameNum = inputStream.length / BITS_IN_BYTE;
        int leftChannel = 0, rightChannel = 0;
        // The two gains always sum to 1.1: offset 0.1 gives left 0.1 and right 1.0, and offset 1.0
        // gives the reverse.
        float leftGain = offsetValue, rightGain = 1.0f + OFFSET_MIN - offsetValue;       //Gain changes along with offset value

        for (int i = 0; i < frameNum; i++) {
            // Four bytes are assembled little-endian into a signed int, scaled by the float gain,
            // truncated back to int, and written over the same bytes.
            leftChannel = (int) (((inputStream[i * BITS_IN_BYTE] & MASK_BYTE_LOW) |
                    ((inputStream[i * BITS_IN_BYTE + 1] << BITS_IN_BYTE) & 0xff00) |
                    ((inputStream[i * BITS_IN_BYTE + 2] << (2 * BITS_IN_BYTE)) & 0xff0000) |
                    ((inputStream[i * BITS_IN_BYTE + 3] << (3 * BITS_IN_BYTE)) & MASK_HIGH_24BIT)) * leftGain);
            inputStream[i * 8] = (byte) (leftChannel & 0xff);
            inputStream[i * BITS_IN_BYTE + 1] = (byte) ((leftChannel >> BITS_IN_BYTE) & 0xff);
            inputStream[i * BITS_IN_BYTE + 2] = (byte) ((leftChannel >> (2 * BITS_IN_BYTE)) & 0xff);
            inputStream[i * BITS_IN_BYTE + 3] = (byte) ((leftChannel >> (3 * BITS_IN_BYTE)) & 0xff);

            rightChannel = (int) (((inputStream[i * BITS_IN_BYTE + 4] & MASK_BYTE_LOW) |
                    ((inputStream[i * BITS_IN_BYTE + 5] << BITS_IN_BYTE) & 0xff00) |
                    ((inputStream[i * BITS_IN_BYTE + 6] << (2 * BITS_IN_BYTE)) & 0xff0000) |
                    ((inputStream[i * BITS_IN_BYTE + 7] << (3 * BITS_IN_BYTE)) & MASK_HIGH_24BIT)) * rightGain);
            inputStream[i * BITS_IN_BYTE + 4] = (byte) (rightChannel & 0xff);
            inputStream[i * BITS_IN_BYTE + 5] = (byte) ((rightChannel >> 8) & 0xff);
            inputStream[i * BITS_IN_BYTE + 6] = (byte) ((rightChannel >> 16) & 0xff);
            inputStream[i * BITS_IN_BYTE + 7] = (byte) ((rightChannel >> 24) & 0xff);
        }
        // The offset advances once per buffer, not once per frame.
        moveOffset();
        return;
    }

    /**
     * Non-positive speeds fall back to 1. A speed of 2 gives a step of 0.009795918, half the
     * default, so the offset sweeps more slowly.
     */
    public void setSpeed(float speed) {
        if (speed <= 0.0f) {
            speed = 1.0f;
        }
        moveStep = 0.019591836f / speed;
    }

}
